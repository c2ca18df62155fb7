package cs.android.voip.comms.tcp;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Control$NewConversationPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    public static final int MEMBER_UUID_BYTES_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final Control$NewConversationPayload DEFAULT_INSTANCE;
    private ByteString data_;
    private Internal.ProtobufList memberUuidBytes_;

    public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public List<ByteString> getMemberUuidBytesList() {
            return Collections.unmodifiableList(((Control$NewConversationPayload) this.instance).getMemberUuidBytesList());
        }

        private Builder() {
            super(Control$NewConversationPayload.DEFAULT_INSTANCE);
        }

        public Builder addAllMemberUuidBytes(Iterable<? extends ByteString> iterable) {
            copyOnWrite();
            ((Control$NewConversationPayload) this.instance).addAllMemberUuidBytes(iterable);
            return this;
        }
    }

    private void addAllMemberUuidBytes(Iterable<? extends ByteString> iterable) {
        ensureMemberUuidBytesIsMutable();
        AbstractMessageLite.addAll(iterable, this.memberUuidBytes_);
    }

    private void addMemberUuidBytes(ByteString value) {
        Objects.requireNonNull(value);
        ensureMemberUuidBytesIsMutable();
        this.memberUuidBytes_.add(value);
    }

    private void clearData() {
        this.data_ = getDefaultInstance().getData();
    }

    private void clearMemberUuidBytes() {
        this.memberUuidBytes_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureMemberUuidBytesIsMutable() {
        Internal.ProtobufList list = this.memberUuidBytes_;
        if (!list.isModifiable()) {
            this.memberUuidBytes_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static Control$NewConversationPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Control$NewConversationPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(ByteString value) {
        Objects.requireNonNull(value);
        this.data_ = value;
    }

    private void setMemberUuidBytes(int i, ByteString value) {
        Objects.requireNonNull(value);
        ensureMemberUuidBytesIsMutable();
        this.memberUuidBytes_.set(i, value);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$NewConversationPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names paired with the lite runtime's encoded field layout
                Object[] objects = {"memberUuidBytes_", "data_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001c\u0002\n", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Control$NewConversationPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (Control$NewConversationPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ByteString getData() {
        return this.data_;
    }

    public ByteString getMemberUuidBytes(int i) {
        return (ByteString) this.memberUuidBytes_.get(i);
    }

    public int getMemberUuidBytesCount() {
        return this.memberUuidBytes_.size();
    }

    public List<ByteString> getMemberUuidBytesList() {
        return this.memberUuidBytes_;
    }

    static {
        Control$NewConversationPayload defaultInstance = new Control$NewConversationPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Control$NewConversationPayload.class, defaultInstance);
    }

    private Control$NewConversationPayload() {
        this.memberUuidBytes_ = GeneratedMessageLite.emptyProtobufList();
        this.data_ = ByteString.EMPTY;
    }

    public static Builder newBuilder(Control$NewConversationPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control$NewConversationPayload parseDelimitedFrom(InputStream inputStream) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control$NewConversationPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$NewConversationPayload parseFrom(ByteString data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$NewConversationPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$NewConversationPayload parseFrom(byte[] data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$NewConversationPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$NewConversationPayload parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control$NewConversationPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$NewConversationPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$NewConversationPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$NewConversationPayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Control$NewConversationPayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }
}
