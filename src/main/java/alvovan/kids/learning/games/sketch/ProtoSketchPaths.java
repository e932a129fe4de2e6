/*
 * Holds an ordered, repeated list of ProtoSketchPath messages and encodes it as protobuf field 1.
 * Reads go straight to the list. Writes go only through Builder, which calls copyOnWrite before
 * each change and then a private mutator, and each mutator first makes the list modifiable.
 * Parsing runs through the MERGE_FROM_STREAM case of dynamicMethod and appends each decoded path
 * in stream order. writeTo and getSerializedSize walk the same list, so the encoded bytes and the
 * computed size agree. A frozen shared DEFAULT_INSTANCE seeds builders and parsers.
 */
package alvovan.kids.learning.games.sketch;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class ProtoSketchPaths extends
        GeneratedMessageLite<ProtoSketchPaths,
                ProtoSketchPaths.Builder> implements
        ProtoSketchPathsOrBuilder {
  /**
   * Starts with the shared empty list; the first write replaces it with a modifiable copy via
   * ensurePathsIsMutable.
   */
  private ProtoSketchPaths() {
    paths_ = emptyProtobufList();
  }
  public static final int PATHS_FIELD_NUMBER = 1;
  /**
   * May be an immutable list, either the shared empty one or one frozen by MAKE_IMMUTABLE, so
   * every mutator must check isModifiable before changing it.
   */
  private Internal.ProtobufList<ProtoSketchPath> paths_;
  /**
   * Returns the backing list itself, not a copy; Builder wraps it in an unmodifiable view before
   * handing it out.
   */
  public List<ProtoSketchPath> getPathsList() {
    return paths_;
  }
  public List<? extends ProtoSketchPathOrBuilder>
      getPathsOrBuilderList() {
    return paths_;
  }
  public int getPathsCount() {
    return paths_.size();
  }
  public ProtoSketchPath getPaths(int index) {
    return paths_.get(index);
  }
  public ProtoSketchPathOrBuilder getPathsOrBuilder(
      int index) {
    return paths_.get(index);
  }
  /**
   * Swaps in a modifiable copy only when needed, so repeated edits on a list that is already
   * mutable copy nothing.
   */
  private void ensurePathsIsMutable() {
    if (!paths_.isModifiable()) {
      paths_ = GeneratedMessageLite.mutableCopy(paths_);
    }
  }
  /**
   * Private mutators are reachable only through Builder, which calls copyOnWrite first. A null
   * value is rejected before the list is touched, so the list is left unchanged; an out-of-range
   * index throws from the list itself.
   */
  private void setPaths(
      int index, ProtoSketchPath value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePathsIsMutable();
    paths_.set(index, value);
  }
  /**
   * Builds the value when called; later edits to that builder do not change the element stored
   * here.
   */
  private void setPaths(
      int index, ProtoSketchPath.Builder builderForValue) {
    ensurePathsIsMutable();
    paths_.set(index, builderForValue.build());
  }
  private void addPaths(ProtoSketchPath value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePathsIsMutable();
    paths_.add(value);
  }
  /**
   * Inserts at index and shifts later paths right; index may equal the size, which appends.
   */
  private void addPaths(
      int index, ProtoSketchPath value) {
    if (value == null) {
      throw new NullPointerException();
    }
    ensurePathsIsMutable();
    paths_.add(index, value);
  }
  private void addPaths(
      ProtoSketchPath.Builder builderForValue) {
    ensurePathsIsMutable();
    paths_.add(builderForValue.build());
  }
  private void addPaths(
      int index, ProtoSketchPath.Builder builderForValue) {
    ensurePathsIsMutable();
    paths_.add(index, builderForValue.build());
  }
  /**
   * Appends the elements of values in iteration order after the existing paths.
   */
  private void addAllPaths(
      Iterable<? extends ProtoSketchPath> values) {
    ensurePathsIsMutable();
    AbstractMessageLite.addAll(
        values, paths_);
  }
  /**
   * Drops the reference instead of clearing in place, so a frozen list shared with a built message
   * is left intact.
   */
  private void clearPaths() {
    paths_ = emptyProtobufList();
  }
  private void removePaths(int index) {
    ensurePathsIsMutable();
    paths_.remove(index);
  }

  /**
   * Writes each path as a length-delimited field 1 in list order; an empty list writes zero bytes.
   */
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    for (int i = 0; i < paths_.size(); i++) {
      output.writeMessage(1, paths_.get(i));
    }
  }

  /**
   * A value of -1 marks a size not yet computed; later calls return the cached sum. The sum must
   * mirror writeTo: with two paths it is computeMessageSize(1, ...) for each, tag and length
   * prefix included.
   */
  public int getSerializedSize() {
    int size = memoizedSerializedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < paths_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(1, paths_.get(i));
    }
    memoizedSerializedSize = size;
    return size;
  }

  public static ProtoSketchPaths parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ProtoSketchPaths parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProtoSketchPaths parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static ProtoSketchPaths parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ProtoSketchPaths parseFrom(
      InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ProtoSketchPaths parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first, so several messages can be read one after another from one
   * stream.
   */
  public static ProtoSketchPaths parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ProtoSketchPaths parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ProtoSketchPaths parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static ProtoSketchPaths parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Merges prototype into a fresh builder; merging a repeated field appends, so the builder starts
   * with the prototype's paths in order.
   */
  public static Builder newBuilder(ProtoSketchPaths prototype) {
    return (Builder) ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
  }

  /**
   * Single dispatch point that the protobuf lite runtime calls for creating, freezing, parsing and
   * merging messages; arg0 and arg1 mean different things in each case.
   */
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new ProtoSketchPaths();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      // Creates the parser lazily with double-checked locking on the volatile PARSER; the re-read
      // inside the lock stops two threads from each installing their own parser.
      case GET_PARSER: {
        com.google.protobuf.Parser<ProtoSketchPaths> parser = PARSER;
        if (parser == null) {
          synchronized (ProtoSketchPaths.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<ProtoSketchPaths>(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    // Freezes the list, so any later change must go through mutableCopy.
    case MAKE_IMMUTABLE: {
      paths_.makeImmutable();
      return null;
    }
    case IS_INITIALIZED: {
      return DEFAULT_INSTANCE;
    }
    // Reads tags until the end of input, which yields tag 0, or until an end-group tag, for which
    // skipField returns false.
    case MERGE_FROM_STREAM: {
      com.google.protobuf.CodedInputStream input =
          (com.google.protobuf.CodedInputStream) arg0;
      com.google.protobuf.ExtensionRegistryLite extensionRegistry =
          (com.google.protobuf.ExtensionRegistryLite) arg1;
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
         // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10. Each occurrence appends
         // one decoded path, so repeated entries keep stream order and duplicates are kept.
         case 10: {
              if (!paths_.isModifiable()) {
                paths_ = GeneratedMessageLite.mutableCopy(paths_);
              }
              paths_.add(
                  input.readMessage(ProtoSketchPath.parser(), extensionRegistry));
              break;
            }
            // Unknown fields are skipped rather than rejected, so input carrying extra fields
            // still parses.
            default: {
              if (!input.skipField(tag)) {
                done = true;
              }
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Parse failures are rethrown unchecked with the partly filled message attached; plain I/O
        // errors are first wrapped as InvalidProtocolBufferException.
        throw new RuntimeException(e.setUnfinishedMessage(this));
      } catch (IOException e) {
        throw new RuntimeException(
            new InvalidProtocolBufferException(
                e.getMessage()).setUnfinishedMessage(this));
      }
      return DEFAULT_INSTANCE;
    }
    // Hands both lists to the visitor; for a merge it adds the other message's paths to this
    // one's.
    case VISIT: {
      Visitor visitor = (Visitor) arg0;
   ProtoSketchPaths other = (ProtoSketchPaths) arg1;
      paths_= visitor.visitList(paths_, other.paths_);
      if (visitor == GeneratedMessageLite.MergeFromVisitor
          .INSTANCE) {
      }
      return this;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Shared empty message that builders and parsers start from, so it is frozen right after
   * construction.
   */
  private static final ProtoSketchPaths DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new ProtoSketchPaths();
    // After freezing, any write to a copy made from it has to copy the list first.
    DEFAULT_INSTANCE.makeImmutable();
  }

  public static ProtoSketchPaths getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<ProtoSketchPaths> PARSER;

  public static com.google.protobuf.Parser<ProtoSketchPaths> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  /**
   * Every mutator calls copyOnWrite before delegating to the wrapped instance, so messages already
   * built from this builder keep their contents; each returns this for chaining.
   */
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ProtoSketchPaths, Builder> implements
      ProtoSketchPathsOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * Wraps the list so callers cannot edit the instance directly and bypass copyOnWrite.
     */
    public List<ProtoSketchPath> getPathsList() {
      return Collections.unmodifiableList(
          instance.getPathsList());
    }
    public int getPathsCount() {
      return instance.getPathsCount();
    }
    public ProtoSketchPath getPaths(int index) {
      return instance.getPaths(index);
    }
    public Builder setPaths(
        int index, ProtoSketchPath value) {
      copyOnWrite();
      instance.setPaths(index, value);
      return this;
    }
    public Builder setPaths(
        int index, ProtoSketchPath.Builder builderForValue) {
      copyOnWrite();
      instance.setPaths(index, builderForValue);
      return this;
    }
    public Builder addPaths(ProtoSketchPath value) {
      copyOnWrite();
      instance.addPaths(value);
      return this;
    }
    public Builder addPaths(
        int index, ProtoSketchPath value) {
      copyOnWrite();
      instance.addPaths(index, value);
      return this;
    }
    public Builder addPaths(
        ProtoSketchPath.Builder builderForValue) {
      copyOnWrite();
      instance.addPaths(builderForValue);
      return this;
    }
    public Builder addPaths(
        int index, ProtoSketchPath.Builder builderForValue) {
      copyOnWrite();
      instance.addPaths(index, builderForValue);
      return this;
    }
    public Builder addAllPaths(
        Iterable<? extends ProtoSketchPath> values) {
      copyOnWrite();
      instance.addAllPaths(values);
      return this;
    }
    public Builder clearPaths() {
      copyOnWrite();
      instance.clearPaths();
      return this;
    }
    public Builder removePaths(int index) {
      copyOnWrite();
      instance.removePaths(index);
      return this;
    }
  }
}
