/*
 * Read-only accessors for the ordered path list, shared by ProtoSketchPaths and its Builder.
 */
package alvovan.kids.learning.games.sketch;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ProtoSketchPathsOrBuilder extends MessageLiteOrBuilder {
  List<ProtoSketchPath> getPathsList();
  ProtoSketchPath getPaths(int index);
  int getPathsCount();
}
