/*
 * Read-only view shared by a sketch path message and its builder: optional path properties, plus
 * an ordered list of offset actions read by index.
 */
package alvovan.kids.learning.games.sketch;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ProtoSketchPathOrBuilder extends MessageLiteOrBuilder {
  boolean hasPathProperties();
  ProtoSketchPath.ProtoPathProperties getPathProperties();
  List<ProtoSketchPath.ProtoOffset> getActionsList();
  ProtoSketchPath.ProtoOffset getActions(int index);
  int getActionsCount();
}
