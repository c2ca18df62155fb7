package cs.android.voip.comms.tcp;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$TypingInConversationContentPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Control$TypingInConversationContentPayload DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int USER_UUID_BYTES_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString userUuidBytes_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public Builder setUserUuidBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Control$TypingInConversationContentPayload) instance).setUserUuidBytes(value);
            return this;
        }

        private Builder() {
            super(Control$TypingInConversationContentPayload.DEFAULT_INSTANCE);
        }
    }

    static {
        Control$TypingInConversationContentPayload instance = new Control$TypingInConversationContentPayload();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Control$TypingInConversationContentPayload.class, instance);
    }

    private Control$TypingInConversationContentPayload() {
        this.userUuidBytes_ = com.google.protobuf.ByteString.EMPTY;
    }

    private void clearUserUuidBytes() {
        this.userUuidBytes_ = getDefaultInstance().getUserUuidBytes();
    }

    public static Control$TypingInConversationContentPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control$TypingInConversationContentPayload parseDelimitedFrom(InputStream inputStream) {
        return (Control$TypingInConversationContentPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control$TypingInConversationContentPayload parseFrom(ByteBuffer byteBuffer)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    private void setUserUuidBytes(com.google.protobuf.ByteString value) {
        value.getClass();
        this.userUuidBytes_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$TypingInConversationContentPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0002\u0002\u0001\0\0\0\u0002\n", new Object[]{"userUuidBytes_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Control$TypingInConversationContentPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public com.google.protobuf.ByteString getUserUuidBytes() {
        return this.userUuidBytes_;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Control$TypingInConversationContentPayload parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$TypingInConversationContentPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$TypingInConversationContentPayload parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Control$TypingInConversationContentPayload parseFrom(com.google.protobuf.ByteString data) {
        return (Control$TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(Control$TypingInConversationContentPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control$TypingInConversationContentPayload parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$TypingInConversationContentPayload parseFrom(byte[] data) {
        return (Control$TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$TypingInConversationContentPayload parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$TypingInConversationContentPayload parseFrom(InputStream inputStream)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control$TypingInConversationContentPayload parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$TypingInConversationContentPayload parseFrom(CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$TypingInConversationContentPayload parseFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
