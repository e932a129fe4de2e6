/*
 * Defines the wire messages for one drawn path: a ProtoSketchPath holds an ordered list of
 * ProtoOffset points, each an x/y float pair, plus an optional ProtoPathProperties record with
 * stroke width, color and three enum-coded settings (cap, join, tool). Each message keeps private
 * mutators that only its nested Builder calls, and the Builder copies its working instance before
 * each change, so a message already handed out does not change under its holder. Output goes
 * through writeTo and a cached getSerializedSize. Parsing runs through the MERGE_FROM_STREAM loop
 * in dynamicMethod, which the static parseFrom overloads reach through the protobuf-lite runtime,
 * starting from each type's shared immutable default instance.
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
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

/**
 * Root message of one path: field 1 is the repeated point list, field 2 the single properties
 * record, whose presence is tracked by a null reference rather than a bit.
 */
public final class ProtoSketchPath extends GeneratedMessageLite<ProtoSketchPath, ProtoSketchPath.Builder> implements ProtoSketchPathOrBuilder
{
    /**
     * Wire field number of the point list; it must match the 1 used in writeTo, getSerializedSize
     * and tag 10 in the parse loop, or written data would not read back.
     */
    public static final int ACTIONS_FIELD_NUMBER = 1;
    /**
     * Shared empty instance built and frozen in the static block; every parseFrom, newBuilder,
     * parser() and Builder starts from it, so nothing may write to it after makeImmutable.
     */
    private static final ProtoSketchPath DEFAULT_INSTANCE;
    /**
     * Wire field number of the properties record; it must stay in step with the 2 in writeTo,
     * getSerializedSize and tag 18 in the parse loop.
     */
    public static final int PATHPROPERTIES_FIELD_NUMBER = 2;
    /**
     * Built lazily in the GET_PARSER case; volatile so a thread that sees a non-null value outside
     * the lock also sees a fully built parser.
     */
    private static volatile Parser<ProtoSketchPath> PARSER;
    /**
     * Read or written only in the VISIT case, where a merge ORs in the other message's bits; no
     * other method in this class sets or tests it.
     */
    private int bitField0_;
    /**
     * Points in drawing order. It starts as the shared immutable empty list and is swapped for a
     * private mutable copy on the first write, so empty messages all share one list.
     */
    private Internal.ProtobufList<ProtoOffset> actions_;
    /**
     * Null means field 2 is absent; hasPathProperties tests exactly that, and getPathProperties
     * hands back the default record instead of null.
     */
    private ProtoPathProperties pathProperties_;
    
    /**
     * Only dynamicMethod (NEW_MUTABLE_INSTANCE) and the static block call this, so every instance
     * begins with the shared empty list and no properties.
     */
    private ProtoSketchPath() {
        this.actions_ = emptyProtobufList();
    }
    
    /**
     * Returns the stored list itself, not a copy; on a built message it has been frozen by
     * MAKE_IMMUTABLE, so a caller's attempt to modify it fails instead of changing the message.
     */
    @Override
    public List<ProtoOffset> getActionsList() {
        return this.actions_;
    }
    
    /**
     * Same list as getActionsList, typed through the read-only view so callers can treat a point
     * and its builder form alike.
     */
    public List<? extends ProtoOffsetOrBuilder> getActionsOrBuilderList() {
        return this.actions_;
    }
    
    @Override
    public int getActionsCount() {
        // Zero for a new or cleared message, since both hold the shared empty list.
        return this.actions_.size();
    }
    
    @Override
    public ProtoOffset getActions(final int index) {
        return this.actions_.get(index);
    }
    
    /**
     * Plain list lookup under the read-only view type, with the same index range as getActions.
     */
    public ProtoOffsetOrBuilder getActionsOrBuilder(final int index) {
        return this.actions_.get(index);
    }
    
    /**
     * Copies the list only when it is frozen (the shared empty list or a list frozen by
     * MAKE_IMMUTABLE); once the copy is in place, later writes reuse it without copying again.
     */
    private void ensureActionsIsMutable() {
        if (!this.actions_.isModifiable()) {
            this.actions_ = GeneratedMessageLite.mutableCopy(this.actions_);
        }
    }
    
    /**
     * Replaces the point at index. Null is rejected before the copy step, so a failed call leaves
     * the list as it was.
     */
    private void setActions(final int index, final ProtoOffset value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.ensureActionsIsMutable();
        this.actions_.set(index, value);
    }
    
    /**
     * Stores a freshly built point; a null builder fails on build() after the list has already
     * been made mutable, with its contents unchanged.
     */
    private void setActions(final int index, final ProtoOffset.Builder builderForValue) {
        this.ensureActionsIsMutable();
        this.actions_.set(index, builderForValue.build());
    }
    
    /**
     * Appends one point at the end of the path; null is refused before any copy is made.
     */
    private void addActions(final ProtoOffset value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.ensureActionsIsMutable();
        this.actions_.add(value);
    }
    
    /**
     * Inserts at index and shifts the point there and all later ones up by one; index may range
     * from 0 to the current count, where count means append.
     */
    private void addActions(final int index, final ProtoOffset value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.ensureActionsIsMutable();
        this.actions_.add(index, value);
    }
    
    /**
     * Appends the point built from the given builder at the time of the call; later changes to
     * that builder do not reach this list.
     */
    private void addActions(final ProtoOffset.Builder builderForValue) {
        this.ensureActionsIsMutable();
        this.actions_.add(builderForValue.build());
    }
    
    /**
     * Inserts the built point at index with the same 0..count range and shifting as the value
     * form.
     */
    private void addActions(final int index, final ProtoOffset.Builder builderForValue) {
        this.ensureActionsIsMutable();
        this.actions_.add(index, builderForValue.build());
    }
    
    /**
     * Appends every element of values in iteration order after making sure the list can be
     * written, so three offsets added to an empty path become indices 0, 1 and 2.
     */
    private void addAllActions(final Iterable<? extends ProtoOffset> values) {
        this.ensureActionsIsMutable();
        AbstractMessageLite.addAll(values, this.actions_);
    }
    
    /**
     * Points the field back at the shared empty list instead of calling clear(), so a list already
     * held by another message is never emptied under it.
     */
    private void clearActions() {
        this.actions_ = emptyProtobufList();
    }
    
    /**
     * Deletes the point at index; later points shift down by one, so removing index 0 from three
     * points leaves the old indices 1 and 2 at 0 and 1.
     */
    private void removeActions(final int index) {
        this.ensureActionsIsMutable();
        this.actions_.remove(index);
    }
    
    /**
     * True as soon as a record has been set, even one whose values all equal the defaults, because
     * only the null reference counts as absent.
     */
    @Override
    public boolean hasPathProperties() {
        return this.pathProperties_ != null;
    }
    
    @Override
    public ProtoPathProperties getPathProperties() {
        if (this.pathProperties_ == null) {
            return ProtoPathProperties.getDefaultInstance();
        }
        return this.pathProperties_;
    }
    
    /**
     * Stores the given record as is; null is refused so that clearing goes only through
     * clearPathProperties.
     */
    private void setPathProperties(final ProtoPathProperties value) {
        if (value == null) {
            throw new NullPointerException();
        }
        this.pathProperties_ = value;
    }
    
    /**
     * Builds the record once at call time and keeps that result, so later edits to the builder
     * have no effect here.
     */
    private void setPathProperties(final ProtoPathProperties.Builder builderForValue) {
        this.pathProperties_ = builderForValue.build();
    }
    
    /**
     * Merges field by field when a real record is present, otherwise adopts value. Example: stored
     * width 4.0 with color 5, merged with a record holding only color 9, gives width 4.0 and color
     * 9, because a zero field in value counts as unset and leaves the stored one in place.
     */
    private void mergePathProperties(final ProtoPathProperties value) {
        if (this.pathProperties_ != null && this.pathProperties_ != ProtoPathProperties.getDefaultInstance()) {
            // buildPartial is enough here because this message type has no required fields that
            // build() could reject.
            this.pathProperties_ = ProtoPathProperties.newBuilder(this.pathProperties_).mergeFrom(value).buildPartial();
        }
        else {
            this.pathProperties_ = value;
        }
    }
    
    /**
     * Setting the field to null makes hasPathProperties false and getPathProperties fall back to
     * the default record.
     */
    private void clearPathProperties() {
        this.pathProperties_ = null;
    }
    
    /**
     * Writes each point as its own field-1 record in list order, so parsing restores the same
     * drawing order; field 2 is written last and only when present.
     */
    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.actions_.size(); ++i) {
            output.writeMessage(1, this.actions_.get(i));
        }
        if (this.pathProperties_ != null) {
            output.writeMessage(2, this.getPathProperties());
        }
    }
    
    @Override
    public int getSerializedSize() {
        // -1 marks that no size has been cached yet; the cached value holds because mutators are
        // private and reached only through a Builder, which copies its instance first.
        final int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // Each point costs one tag byte, a length varint and its body. Example: three points with
        // both coordinates nonzero have 10-byte bodies, so 3 × (1 + 1 + 10) = 36 bytes.
        for (int i = 0; i < this.actions_.size(); ++i) {
            size2 += CodedOutputStream.computeMessageSize(1, this.actions_.get(i));
        }
        if (this.pathProperties_ != null) {
            size2 += CodedOutputStream.computeMessageSize(2, this.getPathProperties());
        }
        return this.memoizedSerializedSize = size2;
    }
    
    /**
     * Parses a whole buffer as one path; malformed input raises InvalidProtocolBufferException
     * rather than returning a partial message.
     */
    public static ProtoSketchPath parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtoSketchPath.DEFAULT_INSTANCE, data);
    }
    
    /**
     * Same as the single-argument form; the registry is passed on to the runtime, although no
     * extensions are read by this message's parse loop.
     */
    public static ProtoSketchPath parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtoSketchPath.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    /**
     * Byte-array entry point with the same behavior and error reporting as the ByteString form.
     */
    public static ProtoSketchPath parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtoSketchPath.DEFAULT_INSTANCE, data);
    }
    
    public static ProtoSketchPath parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(ProtoSketchPath.DEFAULT_INSTANCE, data, extensionRegistry);
    }
    
    /**
     * Reads the stream to its end as one message, so it cannot separate several paths written back
     * to back; use parseDelimitedFrom for that.
     */
    public static ProtoSketchPath parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtoSketchPath.DEFAULT_INSTANCE, input);
    }
    
    public static ProtoSketchPath parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtoSketchPath.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several paths can share
     * one stream; at clean end of stream the protobuf runtime returns null instead of a message.
     */
    public static ProtoSketchPath parseDelimitedFrom(final InputStream input) throws IOException {
        return parseDelimitedFrom(ProtoSketchPath.DEFAULT_INSTANCE, input);
    }
    
    public static ProtoSketchPath parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(ProtoSketchPath.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    /**
     * Parses from an already positioned CodedInputStream, going through the same MERGE_FROM_STREAM
     * loop as every other entry point.
     */
    public static ProtoSketchPath parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtoSketchPath.DEFAULT_INSTANCE, input);
    }
    
    public static ProtoSketchPath parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(ProtoSketchPath.DEFAULT_INSTANCE, input, extensionRegistry);
    }
    
    /**
     * Starts from the empty default instance; the builder copies it before the first change, so
     * the default itself is never touched.
     */
    public static Builder newBuilder() {
        return ProtoSketchPath.DEFAULT_INSTANCE.toBuilder();
    }
    
    /**
     * Merges prototype into an empty builder, which amounts to a copy of all its points and its
     * properties record.
     */
    public static Builder newBuilder(final ProtoSketchPath prototype) {
        return ProtoSketchPath.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    
    /**
     * Single dispatch point the protobuf-lite runtime calls for creation, freezing, merging,
     * parsing and parser lookup; any request this class does not handle ends in
     * UnsupportedOperationException.
     */
    @Override
    protected final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ProtoSketchPath();
            }
            // The runtime counts any non-null result as initialized; no field of this message is
            // required, so the check always passes.
            case IS_INITIALIZED: {
                return ProtoSketchPath.DEFAULT_INSTANCE;
            }
            // Freezes the point list so the built message's list refuses writes; the properties
            // field needs nothing more because it holds a built record or null.
            case MAKE_IMMUTABLE: {
                this.actions_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            // Merge or copy driven by the runtime's visitor: the list step combines the two point
            // lists, and the message step combines the two properties records, taking the other's
            // record when this one is null.
            case VISIT: {
                final Visitor visitor = (Visitor)arg0;
                final ProtoSketchPath other = (ProtoSketchPath)arg1;
                this.actions_ = visitor.visitList(this.actions_, other.actions_);
                this.pathProperties_ = visitor.visitMessage(this.pathProperties_, other.pathProperties_);
                // The bit mask is combined only for a merge; other visitors leave it as it is.
                if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                    this.bitField0_ |= other.bitField0_;
                }
                return this;
            }
            // Reads tags until end of input, appending points and merging properties into this
            // instance; unknown fields are skipped and not kept, so a later writeTo drops them.
            case MERGE_FROM_STREAM: {
                final CodedInputStream input = (CodedInputStream)arg0;
                final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // readTag yields 0 at end of input, which the case below turns into loop
                        // exit.
                        final int tag = input.readTag();
                        switch (tag) {
                            case 0: {
                                done = true;
                                continue;
                            }
                            default: {
                                // skipField returns false on an end-group tag, which also stops
                                // the loop; any other unknown field is skipped whole.
                                if (!input.skipField(tag)) {
                                    done = true;
                                    continue;
                                }
                                continue;
                            }
                            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited
                            // point; each occurrence appends one point in stream order.
                            case 10: {
                                // The list may still be the frozen shared empty list, so it is
                                // copied before the first append.
                                if (!this.actions_.isModifiable()) {
                                    this.actions_ = GeneratedMessageLite.mutableCopy(this.actions_);
                                }
                                this.actions_.add(input.readMessage(ProtoOffset.parser(), extensionRegistry));
                                continue;
                            }
                            // Tag 18 is field 2 with wire type 2 (2 << 3 | 2). A second occurrence
                            // is merged onto the first rather than replacing it, so later nonzero
                            // values win field by field.
                            case 18: {
                                ProtoPathProperties.Builder subBuilder = null;
                                if (this.pathProperties_ != null) {
                                    subBuilder = this.pathProperties_.toBuilder();
                                }
                                this.pathProperties_ = input.readMessage(ProtoPathProperties.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.pathProperties_);
                                    this.pathProperties_ = subBuilder.buildPartial();
                                    continue;
                                }
                                continue;
                            }
                        }
                    }
                    catch (InvalidProtocolBufferException e2) {
                        // The checked error is wrapped so it can leave dynamicMethod; the partly
                        // filled message is attached so a caller can see what was read before the
                        // failure.
                        throw new RuntimeException(e2.setUnfinishedMessage(this));
                    }
                    catch (IOException e) {
                        // Any other I/O failure is turned into a protocol error in the same
                        // wrapped form, carrying the original message text.
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
            }
            // Reached by falling out of the parse loop as well as by direct request; after a parse
            // the data lives in this instance and the returned default is just a non-null result.
            case GET_DEFAULT_INSTANCE: {
                return ProtoSketchPath.DEFAULT_INSTANCE;
            }
            // Double-checked locking: the outer test skips the lock once the parser exists, the
            // inner test stops two threads that both saw null from building two parsers.
            case GET_PARSER: {
                if (ProtoSketchPath.PARSER == null) {
                    synchronized (ProtoSketchPath.class) {
                        if (ProtoSketchPath.PARSER == null) {
                            ProtoSketchPath.PARSER = new DefaultInstanceBasedParser<>(ProtoSketchPath.DEFAULT_INSTANCE);
                        }
                    }
                }
                return ProtoSketchPath.PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }
    
    /**
     * The same frozen empty instance the parse entry points start from.
     */
    public static ProtoSketchPath getDefaultInstance() {
        return ProtoSketchPath.DEFAULT_INSTANCE;
    }
    
    /**
     * Asks the default instance, which leads to the GET_PARSER case and its lazily built parser.
     */
    public static Parser<ProtoSketchPath> parser() {
        return ProtoSketchPath.DEFAULT_INSTANCE.getParserForType();
    }
    
    static {
        // Created and frozen while the class loads, before any static method can hand it out.
        DEFAULT_INSTANCE = new ProtoSketchPath();
        ProtoSketchPath.DEFAULT_INSTANCE.makeImmutable();
    }
    
    /**
     * One point of a path as a pair of floats; under proto3 rules 0.0 counts as unset, so an
     * all-zero point is written with no bytes at all.
     */
    public static final class ProtoOffset extends GeneratedMessageLite<ProtoOffset, ProtoOffset.Builder> implements ProtoOffsetOrBuilder
    {
        private static final ProtoOffset DEFAULT_INSTANCE;
        /**
         * Field numbers for x and y; they must agree with the tags 13 and 21 in the parse loop and
         * the numbers used when writing.
         */
        public static final int X_FIELD_NUMBER = 1;
        public static final int Y_FIELD_NUMBER = 2;
        /**
         * Lazily built parser, published through the volatile field in the same double-checked way
         * as the outer message.
         */
        private static volatile Parser<ProtoOffset> PARSER;
        /**
         * Zero means not written; any other float, including NaN, is stored and written as is.
         */
        private float x_;
        private float y_;
        
        private ProtoOffset() {
        }
        
        @Override
        public float getX() {
            return this.x_;
        }
        
        /**
         * No range check, so any float, infinities and NaN included, can be stored.
         */
        private void setX(final float value) {
            this.x_ = value;
        }
        
        /**
         * Resets to 0.0, which writeTo then leaves out entirely.
         */
        private void clearX() {
            this.x_ = 0.0f;
        }
        
        @Override
        public float getY() {
            return this.y_;
        }
        
        /**
         * Accepts any float without checks, the same as setX.
         */
        private void setY(final float value) {
            this.y_ = value;
        }
        
        /**
         * Resets y to 0.0, which writeTo then leaves out.
         */
        private void clearY() {
            this.y_ = 0.0f;
        }
        
        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            // The test uses float !=, so -0.0f equals 0.0f and is not written; it reads back as
            // +0.0. NaN is unequal to 0 and is written.
            if (this.x_ != 0.0f) {
                output.writeFloat(1, this.x_);
            }
            if (this.y_ != 0.0f) {
                output.writeFloat(2, this.y_);
            }
        }
        
        @Override
        public int getSerializedSize() {
            // Each nonzero coordinate costs one tag byte plus a 4-byte float: x = 1.5 with y = 0
            // gives 5 bytes, both nonzero give 10.
            final int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (this.x_ != 0.0f) {
                size2 += CodedOutputStream.computeFloatSize(1, this.x_);
            }
            if (this.y_ != 0.0f) {
                size2 += CodedOutputStream.computeFloatSize(2, this.y_);
            }
            return this.memoizedSerializedSize = size2;
        }
        
        /**
         * Parses one bare point; the parse entry points below differ only in input source,
         * registry and length prefix.
         */
        public static ProtoOffset parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ProtoOffset.DEFAULT_INSTANCE, data);
        }
        
        public static ProtoOffset parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ProtoOffset.DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        public static ProtoOffset parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ProtoOffset.DEFAULT_INSTANCE, data);
        }
        
        public static ProtoOffset parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ProtoOffset.DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        public static ProtoOffset parseFrom(final InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(ProtoOffset.DEFAULT_INSTANCE, input);
        }
        
        public static ProtoOffset parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(ProtoOffset.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        /**
         * Reads a varint length prefix before the point, so points written one after another can
         * be read back one at a time.
         */
        public static ProtoOffset parseDelimitedFrom(final InputStream input) throws IOException {
            return parseDelimitedFrom(ProtoOffset.DEFAULT_INSTANCE, input);
        }
        
        public static ProtoOffset parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(ProtoOffset.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        public static ProtoOffset parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(ProtoOffset.DEFAULT_INSTANCE, input);
        }
        
        public static ProtoOffset parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(ProtoOffset.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        public static Builder newBuilder() {
            return ProtoOffset.DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(final ProtoOffset prototype) {
            return ProtoOffset.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        
        /**
         * Same dispatch scheme as the outer message, with only two float fields to handle.
         */
        @Override
        protected final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ProtoOffset();
                }
                case IS_INITIALIZED: {
                    return ProtoOffset.DEFAULT_INSTANCE;
                }
                // Nothing to freeze: the message holds only primitives.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    final Visitor visitor = (Visitor)arg0;
                    final ProtoOffset other = (ProtoOffset)arg1;
                    // A nonzero flag marks a value as present; for a merge, a nonzero other.x_
                    // replaces this one while zero leaves the current value.
                    this.x_ = visitor.visitFloat(this.x_ != 0.0f, this.x_, other.x_ != 0.0f, other.x_);
                    this.y_ = visitor.visitFloat(this.y_ != 0.0f, this.y_, other.y_ != 0.0f, other.y_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    final CodedInputStream input = (CodedInputStream)arg0;
                    final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tag 13 is field 1 with wire type 5 (1 << 3 | 5), a 4-byte float; 21
                            // is field 2 the same way. A repeated tag overwrites, so the last
                            // value in the stream wins.
                            final int tag = input.readTag();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    continue;
                                }
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                        continue;
                                    }
                                    continue;
                                }
                                case 13: {
                                    this.x_ = input.readFloat();
                                    continue;
                                }
                                case 21: {
                                    this.y_ = input.readFloat();
                                    continue;
                                }
                            }
                        }
                        catch (InvalidProtocolBufferException e2) {
                            // Wraps the protocol error with the partly read point attached, as in
                            // the outer message.
                            throw new RuntimeException(e2.setUnfinishedMessage(this));
                        }
                        catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also reached by falling out of the parse loop, in which case the returned
                // default is only a non-null result.
                case GET_DEFAULT_INSTANCE: {
                    return ProtoOffset.DEFAULT_INSTANCE;
                }
                // Lazy, double-checked creation of the shared parser for points.
                case GET_PARSER: {
                    if (ProtoOffset.PARSER == null) {
                        synchronized (ProtoOffset.class) {
                            if (ProtoOffset.PARSER == null) {
                                ProtoOffset.PARSER = new DefaultInstanceBasedParser<>(ProtoOffset.DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return ProtoOffset.PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }
        
        public static ProtoOffset getDefaultInstance() {
            return ProtoOffset.DEFAULT_INSTANCE;
        }
        
        public static Parser<ProtoOffset> parser() {
            return ProtoOffset.DEFAULT_INSTANCE.getParserForType();
        }
        
        static {
            // Frozen while the class loads so parsers and builders can share it.
            DEFAULT_INSTANCE = new ProtoOffset();
            ProtoOffset.DEFAULT_INSTANCE.makeImmutable();
        }
        
        /**
         * Mutable front for a point; each setter copies the working instance first, so a point
         * already built from this builder keeps its values.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ProtoOffset, Builder> implements ProtoOffsetOrBuilder
        {
            private Builder() {
                // The runtime takes the default instance as the starting template and copies it
                // before the first write.
                super(ProtoOffset.DEFAULT_INSTANCE);
            }
            
            @Override
            public float getX() {
                // Reads go straight to the working instance and need no copy.
                return ((ProtoOffset)this.instance).getX();
            }
            
            /**
             * Returns this so calls can be chained, such as setX(1f).setY(2f).
             */
            public Builder setX(final float value) {
                this.copyOnWrite();
                ((ProtoOffset)this.instance).setX(value);
                return this;
            }
            
            /**
             * Clearing to 0.0 means x is left out of the encoding.
             */
            public Builder clearX() {
                this.copyOnWrite();
                ((ProtoOffset)this.instance).clearX();
                return this;
            }
            
            @Override
            public float getY() {
                return ((ProtoOffset)this.instance).getY();
            }
            
            /**
             * Copies the working instance first, then stores y; returns this for chaining.
             */
            public Builder setY(final float value) {
                this.copyOnWrite();
                ((ProtoOffset)this.instance).setY(value);
                return this;
            }
            
            /**
             * Resets y to 0.0 so it is not encoded.
             */
            public Builder clearY() {
                this.copyOnWrite();
                ((ProtoOffset)this.instance).clearY();
                return this;
            }
        }
    }
    
    /**
     * Read view shared by a point and its builder, so code can accept either.
     */
    public interface ProtoOffsetOrBuilder extends MessageLiteOrBuilder
    {
        float getX();
        
        float getY();
    }
    
    /**
     * Per-path drawing settings; each of its five fields is left out of the output when it holds
     * its zero value, and the three enum fields keep their raw numbers.
     */
    public static final class ProtoPathProperties extends GeneratedMessageLite<ProtoPathProperties, ProtoPathProperties.Builder> implements ProtoPathPropertiesOrBuilder
    {
        /**
         * Field numbers 1 to 5; each must match the tag in the parse loop, where tag = number << 3
         * | wire type (width 13, color 16, cap 24, join 32, tool 40).
         */
        public static final int COLOR_FIELD_NUMBER = 2;
        private static final ProtoPathProperties DEFAULT_INSTANCE;
        private static volatile Parser<ProtoPathProperties> PARSER;
        public static final int STROKECAP_FIELD_NUMBER = 3;
        public static final int STROKEJOIN_FIELD_NUMBER = 4;
        public static final int STROKEWIDTH_FIELD_NUMBER = 1;
        public static final int TOOL_FIELD_NUMBER = 5;
        /**
         * Any 32-bit int; zero is the unset value and is not written.
         */
        private int color_;
        /**
         * Raw wire number, kept even when it names no known constant, so it is written back
         * unchanged.
         */
        private int strokeCap_;
        private int strokeJoin_;
        /**
         * Zero means unset and is not written, the same rule as the point coordinates.
         */
        private float strokeWidth_;
        /**
         * Raw number of the selected tool; 0 (Pencil) is the default and is not written.
         */
        private int tool_;
        
        private ProtoPathProperties() {
        }
        
        @Override
        public float getStrokeWidth() {
            return this.strokeWidth_;
        }
        
        private void setStrokeWidth(final float value) {
            this.strokeWidth_ = value;
        }
        
        private void clearStrokeWidth() {
            this.strokeWidth_ = 0.0f;
        }
        
        @Override
        public int getColor() {
            return this.color_;
        }
        
        /**
         * Any int is accepted; negative values are legal.
         */
        private void setColor(final int value) {
            this.color_ = value;
        }
        
        private void clearColor() {
            this.color_ = 0;
        }
        
        @Override
        public int getStrokeCapValue() {
            return this.strokeCap_;
        }
        
        @Override
        public ProtoStrokeCap getStrokeCap() {
            // Numbers with no constant come back as UNRECOGNIZED, while getStrokeCapValue still
            // reports the stored number.
            final ProtoStrokeCap result = ProtoStrokeCap.forNumber(this.strokeCap_);
            return (result == null) ? ProtoStrokeCap.UNRECOGNIZED : result;
        }
        
        /**
         * Stores the number without checking it, so values outside 0..2 are kept and written out.
         */
        private void setStrokeCapValue(final int value) {
            this.strokeCap_ = value;
        }
        
        /**
         * Stores the constant's wire number; null is refused.
         */
        private void setStrokeCap(final ProtoStrokeCap value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.strokeCap_ = value.getNumber();
        }
        
        /**
         * Zero is the Butt constant, the default that writeTo leaves out.
         */
        private void clearStrokeCap() {
            this.strokeCap_ = 0;
        }
        
        @Override
        public int getStrokeJoinValue() {
            return this.strokeJoin_;
        }
        
        @Override
        public ProtoStrokeJoin getStrokeJoin() {
            // Maps the stored number to a constant, falling back to UNRECOGNIZED for numbers
            // outside 0..2.
            final ProtoStrokeJoin result = ProtoStrokeJoin.forNumber(this.strokeJoin_);
            return (result == null) ? ProtoStrokeJoin.UNRECOGNIZED : result;
        }
        
        /**
         * Stores any int unchecked, so unknown join numbers are kept and written back.
         */
        private void setStrokeJoinValue(final int value) {
            this.strokeJoin_ = value;
        }
        
        private void setStrokeJoin(final ProtoStrokeJoin value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.strokeJoin_ = value.getNumber();
        }
        
        /**
         * Zero is the Miter constant, the default that writeTo leaves out.
         */
        private void clearStrokeJoin() {
            this.strokeJoin_ = 0;
        }
        
        @Override
        public int getToolValue() {
            return this.tool_;
        }
        
        @Override
        public ProtoMainToolSelectedState getTool() {
            // Numbers outside 0..3 come back as UNRECOGNIZED; getToolValue still returns the raw
            // number.
            final ProtoMainToolSelectedState result = ProtoMainToolSelectedState.forNumber(this.tool_);
            return (result == null) ? ProtoMainToolSelectedState.UNRECOGNIZED : result;
        }
        
        /**
         * Stores any int unchecked, like the other raw-value setters.
         */
        private void setToolValue(final int value) {
            this.tool_ = value;
        }
        
        private void setTool(final ProtoMainToolSelectedState value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.tool_ = value.getNumber();
        }
        
        /**
         * Zero is Pencil, so clearing makes the tool the default and drops it from the output.
         */
        private void clearTool() {
            this.tool_ = 0;
        }
        
        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            // Fields go out in field-number order, width first even though color's constant is
            // listed first; each is skipped when it holds its default.
            if (this.strokeWidth_ != 0.0f) {
                output.writeFloat(1, this.strokeWidth_);
            }
            if (this.color_ != 0) {
                // Written as a varint int32, so a negative color such as -1 takes the tag byte
                // plus 10 bytes, while small positive values take far fewer.
                output.writeInt32(2, this.color_);
            }
            // The comparison is against each enum's zero-numbered constant, so Butt, Miter and
            // Pencil produce no bytes.
            if (this.strokeCap_ != ProtoStrokeCap.StrokeCapButt.getNumber()) {
                output.writeEnum(3, this.strokeCap_);
            }
            if (this.strokeJoin_ != ProtoStrokeJoin.StrokeJoinMiter.getNumber()) {
                output.writeEnum(4, this.strokeJoin_);
            }
            if (this.tool_ != ProtoMainToolSelectedState.Pencil.getNumber()) {
                output.writeEnum(5, this.tool_);
            }
        }
        
        @Override
        public int getSerializedSize() {
            final int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Example: width 2.0 and cap Round (1) with the rest default gives 5 bytes for the
            // float plus 2 for the enum, so 7 bytes in all.
            int size2 = 0;
            if (this.strokeWidth_ != 0.0f) {
                size2 += CodedOutputStream.computeFloatSize(1, this.strokeWidth_);
            }
            if (this.color_ != 0) {
                size2 += CodedOutputStream.computeInt32Size(2, this.color_);
            }
            if (this.strokeCap_ != ProtoStrokeCap.StrokeCapButt.getNumber()) {
                size2 += CodedOutputStream.computeEnumSize(3, this.strokeCap_);
            }
            if (this.strokeJoin_ != ProtoStrokeJoin.StrokeJoinMiter.getNumber()) {
                size2 += CodedOutputStream.computeEnumSize(4, this.strokeJoin_);
            }
            if (this.tool_ != ProtoMainToolSelectedState.Pencil.getNumber()) {
                size2 += CodedOutputStream.computeEnumSize(5, this.tool_);
            }
            return this.memoizedSerializedSize = size2;
        }
        
        /**
         * Parses a bare record; the overloads below differ only in input source, registry and
         * length prefix.
         */
        public static ProtoPathProperties parseFrom(final ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ProtoPathProperties.DEFAULT_INSTANCE, data);
        }
        
        public static ProtoPathProperties parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ProtoPathProperties.DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        public static ProtoPathProperties parseFrom(final byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ProtoPathProperties.DEFAULT_INSTANCE, data);
        }
        
        public static ProtoPathProperties parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(ProtoPathProperties.DEFAULT_INSTANCE, data, extensionRegistry);
        }
        
        public static ProtoPathProperties parseFrom(final InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(ProtoPathProperties.DEFAULT_INSTANCE, input);
        }
        
        public static ProtoPathProperties parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(ProtoPathProperties.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        /**
         * Reads a varint length prefix first, so several records can be read from one stream in
         * turn.
         */
        public static ProtoPathProperties parseDelimitedFrom(final InputStream input) throws IOException {
            return parseDelimitedFrom(ProtoPathProperties.DEFAULT_INSTANCE, input);
        }
        
        public static ProtoPathProperties parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(ProtoPathProperties.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        public static ProtoPathProperties parseFrom(final CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(ProtoPathProperties.DEFAULT_INSTANCE, input);
        }
        
        public static ProtoPathProperties parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(ProtoPathProperties.DEFAULT_INSTANCE, input, extensionRegistry);
        }
        
        public static Builder newBuilder() {
            return ProtoPathProperties.DEFAULT_INSTANCE.toBuilder();
        }
        
        public static Builder newBuilder(final ProtoPathProperties prototype) {
            return ProtoPathProperties.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }
        
        /**
         * Same dispatch scheme as the other messages, covering one float, one int and three enum
         * numbers.
         */
        @Override
        protected final Object dynamicMethod(final MethodToInvoke method, final Object arg0, final Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ProtoPathProperties();
                }
                case IS_INITIALIZED: {
                    return ProtoPathProperties.DEFAULT_INSTANCE;
                }
                // Nothing to freeze, as every field is a primitive.
                case MAKE_IMMUTABLE: {
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    final Visitor visitor = (Visitor)arg0;
                    final ProtoPathProperties other = (ProtoPathProperties)arg1;
                    // A nonzero flag marks a field as present; for a merge each nonzero field of
                    // other replaces this one's, and zero fields leave the current values.
                    this.strokeWidth_ = visitor.visitFloat(this.strokeWidth_ != 0.0f, this.strokeWidth_, other.strokeWidth_ != 0.0f, other.strokeWidth_);
                    this.color_ = visitor.visitInt(this.color_ != 0, this.color_, other.color_ != 0, other.color_);
                    // The enum fields use 0 as "unset", in line with their zero constants being
                    // the defaults that writeTo leaves out.
                    this.strokeCap_ = visitor.visitInt(this.strokeCap_ != 0, this.strokeCap_, other.strokeCap_ != 0, other.strokeCap_);
                    this.strokeJoin_ = visitor.visitInt(this.strokeJoin_ != 0, this.strokeJoin_, other.strokeJoin_ != 0, other.strokeJoin_);
                    this.tool_ = visitor.visitInt(this.tool_ != 0, this.tool_, other.tool_ != 0, other.tool_);
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    final CodedInputStream input = (CodedInputStream)arg0;
                    final ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite)arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Tag 13 is width (field 1, wire type 5); 16, 24, 32 and 40 are fields
                            // 2 to 5 with wire type 0 (varint). A repeated tag overwrites, so the
                            // last value wins.
                            final int tag = input.readTag();
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    continue;
                                }
                                default: {
                                    if (!input.skipField(tag)) {
                                        done = true;
                                        continue;
                                    }
                                    continue;
                                }
                                case 13: {
                                    this.strokeWidth_ = input.readFloat();
                                    continue;
                                }
                                case 16: {
                                    this.color_ = input.readInt32();
                                    continue;
                                }
                                case 24: {
                                    // readEnum returns the raw number, so values this code has no
                                    // constant for are kept, not dropped.
                                    this.strokeCap_ = input.readEnum();
                                    continue;
                                }
                                case 32: {
                                    this.strokeJoin_ = input.readEnum();
                                    continue;
                                }
                                case 40: {
                                    this.tool_ = input.readEnum();
                                    continue;
                                }
                            }
                        }
                        catch (InvalidProtocolBufferException e2) {
                            // Wraps the protocol error with the partly read record attached, as in
                            // the other messages.
                            throw new RuntimeException(e2.setUnfinishedMessage(this));
                        }
                        catch (IOException e) {
                            throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                        }
                    }
                }
                // Also reached by falling out of the parse loop, where the returned default is
                // only a non-null result.
                case GET_DEFAULT_INSTANCE: {
                    return ProtoPathProperties.DEFAULT_INSTANCE;
                }
                // Lazy, double-checked creation of the shared parser for this record.
                case GET_PARSER: {
                    if (ProtoPathProperties.PARSER == null) {
                        synchronized (ProtoPathProperties.class) {
                            if (ProtoPathProperties.PARSER == null) {
                                ProtoPathProperties.PARSER = new DefaultInstanceBasedParser<>(ProtoPathProperties.DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return ProtoPathProperties.PARSER;
                }
                default: {
                    throw new UnsupportedOperationException();
                }
            }
        }
        
        public static ProtoPathProperties getDefaultInstance() {
            return ProtoPathProperties.DEFAULT_INSTANCE;
        }
        
        public static Parser<ProtoPathProperties> parser() {
            return ProtoPathProperties.DEFAULT_INSTANCE.getParserForType();
        }
        
        static {
            // Frozen while the class loads; getPathProperties of the outer message returns this
            // instance when no record is set.
            DEFAULT_INSTANCE = new ProtoPathProperties();
            ProtoPathProperties.DEFAULT_INSTANCE.makeImmutable();
        }
        
        /**
         * Mutable front for the settings record; each setter copies the working instance before
         * writing, and every setter returns this for chaining.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<ProtoPathProperties, Builder> implements ProtoPathPropertiesOrBuilder
        {
            private Builder() {
                super(ProtoPathProperties.DEFAULT_INSTANCE);
            }
            
            @Override
            public float getStrokeWidth() {
                return ((ProtoPathProperties)this.instance).getStrokeWidth();
            }
            
            public Builder setStrokeWidth(final float value) {
                // Copies the working instance, then stores the width; a record already built from
                // this builder keeps its old width.
                this.copyOnWrite();
                ((ProtoPathProperties)this.instance).setStrokeWidth(value);
                return this;
            }
            
            public Builder clearStrokeWidth() {
                this.copyOnWrite();
                ((ProtoPathProperties)this.instance).clearStrokeWidth();
                return this;
            }
            
            @Override
            public int getColor() {
                return ((ProtoPathProperties)this.instance).getColor();
            }
            
            public Builder setColor(final int value) {
                // Copies the working instance, then stores the color unchecked.
                this.copyOnWrite();
                ((ProtoPathProperties)this.instance).setColor(value);
                return this;
            }
            
            public Builder clearColor() {
                this.copyOnWrite();
                ((ProtoPathProperties)this.instance).clearColor();
                return this;
            }
            
            @Override
            public int getStrokeCapValue() {
                return ((ProtoPathProperties)this.instance).getStrokeCapValue();
            }
            
            /**
             * Escape hatch for numbers with no enum constant; they are stored and written as is.
             */
            public Builder setStrokeCapValue(final int value) {
                this.copyOnWrite();
                ((ProtoPathProperties)this.instance).setStrokeCapValue(value);
                return this;
            }
            
            @Override
            public ProtoStrokeCap getStrokeCap() {
                return ((ProtoPathProperties)this.instance).getStrokeCap();
            }
            
            /**
             * Stores the constant's number; a null argument throws after the copy has been made,
             * leaving the values unchanged.
             */
            public Builder setStrokeCap(final ProtoStrokeCap value) {
                this.copyOnWrite();
                ((ProtoPathProperties)this.instance).setStrokeCap(value);
                return this;
            }
            
            /**
             * Resets the cap to Butt (0), which is then left out of the output.
             */
            public Builder clearStrokeCap() {
                this.copyOnWrite();
                ((ProtoPathProperties)this.instance).clearStrokeCap();
                return this;
            }
            
            @Override
            public int getStrokeJoinValue() {
                return ((ProtoPathProperties)this.instance).getStrokeJoinValue();
            }
            
            /**
             * Stores any join number unchecked, after copying the working instance.
             */
            public Builder setStrokeJoinValue(final int value) {
                this.copyOnWrite();
                ((ProtoPathProperties)this.instance).setStrokeJoinValue(value);
                return this;
            }
            
            @Override
            public ProtoStrokeJoin getStrokeJoin() {
                return ((ProtoPathProperties)this.instance).getStrokeJoin();
            }
            
            /**
             * Stores the constant's number; null throws with the values unchanged.
             */
            public Builder setStrokeJoin(final ProtoStrokeJoin value) {
                this.copyOnWrite();
                ((ProtoPathProperties)this.instance).setStrokeJoin(value);
                return this;
            }
            
            /**
             * Resets the join to Miter (0), which is then left out of the output.
             */
            public Builder clearStrokeJoin() {
                this.copyOnWrite();
                ((ProtoPathProperties)this.instance).clearStrokeJoin();
                return this;
            }
            
            @Override
            public int getToolValue() {
                return ((ProtoPathProperties)this.instance).getToolValue();
            }
            
            /**
             * Stores any tool number unchecked, after copying the working instance.
             */
            public Builder setToolValue(final int value) {
                this.copyOnWrite();
                ((ProtoPathProperties)this.instance).setToolValue(value);
                return this;
            }
            
            @Override
            public ProtoMainToolSelectedState getTool() {
                return ((ProtoPathProperties)this.instance).getTool();
            }
            
            /**
             * Stores the chosen tool's number; null throws with the values unchanged.
             */
            public Builder setTool(final ProtoMainToolSelectedState value) {
                this.copyOnWrite();
                ((ProtoPathProperties)this.instance).setTool(value);
                return this;
            }
            
            /**
             * Resets the tool to Pencil (0), which is then left out of the output.
             */
            public Builder clearTool() {
                this.copyOnWrite();
                ((ProtoPathProperties)this.instance).clearTool();
                return this;
            }
        }
    }
    
    /**
     * Read view shared by the settings record and its builder; each enum field is offered both as
     * a raw number and as a constant.
     */
    public interface ProtoPathPropertiesOrBuilder extends MessageLiteOrBuilder
    {
        float getStrokeWidth();
        
        int getColor();
        
        int getStrokeCapValue();
        
        ProtoStrokeCap getStrokeCap();
        
        int getStrokeJoinValue();
        
        ProtoStrokeJoin getStrokeJoin();
        
        int getToolValue();
        
        ProtoMainToolSelectedState getTool();
    }
    
    /**
     * Tool choices by wire number; Pencil at 0 is the default value. UNRECOGNIZED is only a
     * reading result for unknown numbers and has no wire number of its own.
     */
    public enum ProtoMainToolSelectedState implements Internal.EnumLite
    {
        Pencil(0), 
        Pen(1), 
        Marker(2), 
        Eraser(3), 
        UNRECOGNIZED(-1);
        
        /**
         * Wire numbers as compile-time constants, usable in switch labels; they must equal the
         * numbers passed to the constants above.
         */
        public static final int Eraser_VALUE = 3;
        public static final int Marker_VALUE = 2;
        public static final int Pen_VALUE = 1;
        public static final int Pencil_VALUE = 0;
        /**
         * Lookup object handed to the protobuf runtime; it defers to forNumber.
         */
        private static final Internal.EnumLiteMap<ProtoMainToolSelectedState> internalValueMap;
        private final int value;
        
        @Override
        public final int getNumber() {
            return this.value;
        }
        
        /**
         * Kept only as an alias of forNumber; it returns null for unknown numbers rather than
         * throwing.
         */
        @Deprecated
        public static ProtoMainToolSelectedState valueOf(final int value) {
            return forNumber(value);
        }
        
        /**
         * Returns null for any number outside 0..3, such as 7; the record's getTool turns that
         * null into UNRECOGNIZED.
         */
        public static ProtoMainToolSelectedState forNumber(final int value) {
            switch (value) {
                case 0: {
                    return ProtoMainToolSelectedState.Pencil;
                }
                case 1: {
                    return ProtoMainToolSelectedState.Pen;
                }
                case 2: {
                    return ProtoMainToolSelectedState.Marker;
                }
                case 3: {
                    return ProtoMainToolSelectedState.Eraser;
                }
                default: {
                    return null;
                }
            }
        }
        
        /**
         * Exposes the lookup object to the protobuf runtime.
         */
        public static Internal.EnumLiteMap<ProtoMainToolSelectedState> internalGetValueMap() {
            return ProtoMainToolSelectedState.internalValueMap;
        }
        
        private ProtoMainToolSelectedState(final int value) {
            this.value = value;
        }
        
        static {
            // Built once while the enum loads; every lookup goes through forNumber, so the two
            // never disagree.
            internalValueMap = new Internal.EnumLiteMap<ProtoMainToolSelectedState>() {
                @Override
                public ProtoMainToolSelectedState findValueByNumber(final int number) {
                    return ProtoMainToolSelectedState.forNumber(number);
                }
            };
        }
    }
    
    /**
     * Line-end cap styles by wire number; Butt at 0 is the default that writeTo leaves out.
     */
    public enum ProtoStrokeCap implements Internal.EnumLite
    {
        StrokeCapButt(0), 
        StrokeCapRound(1), 
        StrokeCapSquare(2), 
        UNRECOGNIZED(-1);
        
        /**
         * Wire numbers as compile-time constants; they must match the constants' numbers.
         */
        public static final int StrokeCapButt_VALUE = 0;
        public static final int StrokeCapRound_VALUE = 1;
        public static final int StrokeCapSquare_VALUE = 2;
        /**
         * Lookup object for the protobuf runtime, backed by forNumber.
         */
        private static final Internal.EnumLiteMap<ProtoStrokeCap> internalValueMap;
        private final int value;
        
        @Override
        public final int getNumber() {
            return this.value;
        }
        
        /**
         * Alias of forNumber, giving null for unknown numbers.
         */
        @Deprecated
        public static ProtoStrokeCap valueOf(final int value) {
            return forNumber(value);
        }
        
        /**
         * Numbers outside 0..2 give null; getStrokeCap maps that to UNRECOGNIZED.
         */
        public static ProtoStrokeCap forNumber(final int value) {
            switch (value) {
                case 0: {
                    return ProtoStrokeCap.StrokeCapButt;
                }
                case 1: {
                    return ProtoStrokeCap.StrokeCapRound;
                }
                case 2: {
                    return ProtoStrokeCap.StrokeCapSquare;
                }
                default: {
                    return null;
                }
            }
        }
        
        public static Internal.EnumLiteMap<ProtoStrokeCap> internalGetValueMap() {
            return ProtoStrokeCap.internalValueMap;
        }
        
        private ProtoStrokeCap(final int value) {
            this.value = value;
        }
        
        static {
            // Built once while the enum loads and defers to forNumber.
            internalValueMap = new Internal.EnumLiteMap<ProtoStrokeCap>() {
                @Override
                public ProtoStrokeCap findValueByNumber(final int number) {
                    return ProtoStrokeCap.forNumber(number);
                }
            };
        }
    }
    
    /**
     * Corner join styles by wire number; Miter at 0 is the default that writeTo leaves out.
     */
    public enum ProtoStrokeJoin implements Internal.EnumLite
    {
        StrokeJoinMiter(0), 
        StrokeJoinRound(1), 
        StrokeJoinBevel(2), 
        UNRECOGNIZED(-1);
        
        /**
         * Wire numbers as compile-time constants, listed out of numeric order; each must equal its
         * constant's number.
         */
        public static final int StrokeJoinBevel_VALUE = 2;
        public static final int StrokeJoinMiter_VALUE = 0;
        public static final int StrokeJoinRound_VALUE = 1;
        /**
         * Lookup object for the protobuf runtime, backed by forNumber.
         */
        private static final Internal.EnumLiteMap<ProtoStrokeJoin> internalValueMap;
        private final int value;
        
        @Override
        public final int getNumber() {
            return this.value;
        }
        
        /**
         * Alias of forNumber, giving null for unknown numbers.
         */
        @Deprecated
        public static ProtoStrokeJoin valueOf(final int value) {
            return forNumber(value);
        }
        
        /**
         * Numbers outside 0..2 give null; getStrokeJoin maps that to UNRECOGNIZED.
         */
        public static ProtoStrokeJoin forNumber(final int value) {
            switch (value) {
                case 0: {
                    return ProtoStrokeJoin.StrokeJoinMiter;
                }
                case 1: {
                    return ProtoStrokeJoin.StrokeJoinRound;
                }
                case 2: {
                    return ProtoStrokeJoin.StrokeJoinBevel;
                }
                default: {
                    return null;
                }
            }
        }
        
        public static Internal.EnumLiteMap<ProtoStrokeJoin> internalGetValueMap() {
            return ProtoStrokeJoin.internalValueMap;
        }
        
        private ProtoStrokeJoin(final int value) {
            this.value = value;
        }
        
        static {
            // Built once while the enum loads and defers to forNumber.
            internalValueMap = new Internal.EnumLiteMap<ProtoStrokeJoin>() {
                @Override
                public ProtoStrokeJoin findValueByNumber(final int number) {
                    return ProtoStrokeJoin.forNumber(number);
                }
            };
        }
    }
    
    /**
     * Mutable front for a whole path; every change first copies the working instance, then calls
     * the matching private mutator, and returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ProtoSketchPath, Builder> implements ProtoSketchPathOrBuilder
    {
        private Builder() {
            // Starts from the empty default instance, which is copied before the first write.
            super(ProtoSketchPath.DEFAULT_INSTANCE);
        }
        
        @Override
        public List<ProtoOffset> getActionsList() {
            // Wrapped read-only so callers cannot edit the working list directly and skip the copy
            // step that keeps built messages unchanged.
            return Collections.unmodifiableList(((ProtoSketchPath)this.instance).getActionsList());
        }
        
        @Override
        public int getActionsCount() {
            return ((ProtoSketchPath)this.instance).getActionsCount();
        }
        
        @Override
        public ProtoOffset getActions(final int index) {
            // Reads the working instance directly; the index range is the same as on the message.
            return ((ProtoSketchPath)this.instance).getActions(index);
        }
        
        /**
         * Copies the working instance first, so a path built earlier from this builder keeps its
         * old point at index.
         */
        public Builder setActions(final int index, final ProtoOffset value) {
            this.copyOnWrite();
            ((ProtoSketchPath)this.instance).setActions(index, value);
            return this;
        }
        
        public Builder setActions(final int index, final ProtoOffset.Builder builderForValue) {
            this.copyOnWrite();
            ((ProtoSketchPath)this.instance).setActions(index, builderForValue);
            return this;
        }
        
        /**
         * Appends at the end of the working list; null throws after the copy, with the points
         * unchanged.
         */
        public Builder addActions(final ProtoOffset value) {
            this.copyOnWrite();
            ((ProtoSketchPath)this.instance).addActions(value);
            return this;
        }
        
        public Builder addActions(final int index, final ProtoOffset value) {
            this.copyOnWrite();
            ((ProtoSketchPath)this.instance).addActions(index, value);
            return this;
        }
        
        public Builder addActions(final ProtoOffset.Builder builderForValue) {
            this.copyOnWrite();
            ((ProtoSketchPath)this.instance).addActions(builderForValue);
            return this;
        }
        
        public Builder addActions(final int index, final ProtoOffset.Builder builderForValue) {
            this.copyOnWrite();
            ((ProtoSketchPath)this.instance).addActions(index, builderForValue);
            return this;
        }
        
        /**
         * Appends every given point in iteration order to the working instance's list.
         */
        public Builder addAllActions(final Iterable<? extends ProtoOffset> values) {
            this.copyOnWrite();
            ((ProtoSketchPath)this.instance).addAllActions(values);
            return this;
        }
        
        /**
         * The working instance goes back to the shared empty list; paths built earlier keep their
         * own lists.
         */
        public Builder clearActions() {
            this.copyOnWrite();
            ((ProtoSketchPath)this.instance).clearActions();
            return this;
        }
        
        /**
         * Removes the point at index from the working list and shifts later points down by one.
         */
        public Builder removeActions(final int index) {
            this.copyOnWrite();
            ((ProtoSketchPath)this.instance).removeActions(index);
            return this;
        }
        
        @Override
        public boolean hasPathProperties() {
            // Reports whether a record has been set on the working instance, defaults included.
            return ((ProtoSketchPath)this.instance).hasPathProperties();
        }
        
        @Override
        public ProtoPathProperties getPathProperties() {
            return ((ProtoSketchPath)this.instance).getPathProperties();
        }
        
        /**
         * Replaces the whole record; null is refused after the working instance has been copied.
         */
        public Builder setPathProperties(final ProtoPathProperties value) {
            this.copyOnWrite();
            ((ProtoSketchPath)this.instance).setPathProperties(value);
            return this;
        }
        
        public Builder setPathProperties(final ProtoPathProperties.Builder builderForValue) {
            this.copyOnWrite();
            ((ProtoSketchPath)this.instance).setPathProperties(builderForValue);
            return this;
        }
        
        /**
         * Combines with any record already set (nonzero fields of value win), or adopts value when
         * none is set.
         */
        public Builder mergePathProperties(final ProtoPathProperties value) {
            this.copyOnWrite();
            ((ProtoSketchPath)this.instance).mergePathProperties(value);
            return this;
        }
        
        /**
         * Afterwards hasPathProperties is false and getPathProperties returns the default record.
         */
        public Builder clearPathProperties() {
            this.copyOnWrite();
            ((ProtoSketchPath)this.instance).clearPathProperties();
            return this;
        }
    }
}
