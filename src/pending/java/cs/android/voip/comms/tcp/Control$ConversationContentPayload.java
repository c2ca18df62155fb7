package cs.android.voip.comms.tcp;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$ConversationContentPayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
    private static final Control$ConversationContentPayload DEFAULT_INSTANCE = new Control$ConversationContentPayload();
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private String name_ = "";

    public static final class ConversationContentPayloadBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private ConversationContentPayloadBuilder() {
            super(Control$ConversationContentPayload.DEFAULT_INSTANCE);
        }
    }

    static {
        registerDefaultInstance(Control$ConversationContentPayload.class, DEFAULT_INSTANCE);
    }

    public static ConversationContentPayloadBuilder newBuilder() {
        return (ConversationContentPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control$ConversationContentPayload parseDelimitedFrom(InputStream input) {
        return (Control$ConversationContentPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$ConversationContentPayload parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConversationContentPayloadBuilder newBuilder(Control$ConversationContentPayload prototype) {
        return (ConversationContentPayloadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control$ConversationContentPayload parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$ConversationContentPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$ConversationContentPayload parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$ConversationContentPayload parseFrom(com.google.protobuf.ByteString data) {
        return (Control$ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$ConversationContentPayload parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$ConversationContentPayload parseFrom(byte[] data) {
        return (Control$ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$ConversationContentPayload parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$ConversationContentPayload parseFrom(InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$ConversationContentPayload parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$ConversationContentPayload parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$ConversationContentPayload parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private Control$ConversationContentPayload() {
    }

    public static Control$ConversationContentPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getName() {
        return this.name_;
    }

    public com.google.protobuf.ByteString getNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.name_);
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    // Answers the reflective requests made by the protobuf runtime.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$ConversationContentPayload();
            case NEW_BUILDER:
                return new ConversationContentPayloadBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"name_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Control$ConversationContentPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser parser2 = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            parser = parser2;
                            PARSER = parser2;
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
}
