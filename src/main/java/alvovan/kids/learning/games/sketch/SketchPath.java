/*
 * Non-instantiable holder whose extension registration adds nothing to the registry.
 */
package alvovan.kids.learning.games.sketch;

import com.google.protobuf.ExtensionRegistryLite;

public final class SketchPath {
  private SketchPath() {}
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
