package cs.android.voip.comms.tcp;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$TextToSpeechMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int FROM_UUID_BYTES_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static final Control$TextToSpeechMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private com.google.protobuf.ByteString fromUuidBytes_;
    private String message_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public Builder setFromUuidBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Control$TextToSpeechMessage) instance).setFromUuidBytes(value);
            return this;
        }

        public Builder setMessage(String value) {
            copyOnWrite();
            ((Control$TextToSpeechMessage) instance).setMessage(value);
            return this;
        }

        private Builder() {
            super(Control$TextToSpeechMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        Control$TextToSpeechMessage instance = new Control$TextToSpeechMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Control$TextToSpeechMessage.class, instance);
    }

    private Control$TextToSpeechMessage() {
        this.fromUuidBytes_ = com.google.protobuf.ByteString.EMPTY;
        this.message_ = "";
    }

    private void clearFromUuidBytes() {
        this.fromUuidBytes_ = getDefaultInstance().getFromUuidBytes();
    }

    private void clearMessage() {
        this.message_ = getDefaultInstance().getMessage();
    }

    public static Control$TextToSpeechMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control$TextToSpeechMessage parseDelimitedFrom(InputStream inputStream) {
        return (Control$TextToSpeechMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control$TextToSpeechMessage parseFrom(ByteBuffer byteBuffer)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    private void setFromUuidBytes(com.google.protobuf.ByteString value) {
        value.getClass();
        this.fromUuidBytes_ = value;
    }

    private void setMessage(String value) {
        value.getClass();
        this.message_ = value;
    }

    private void setMessageBytes(com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.message_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$TextToSpeechMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\n\u0002\u0208", new Object[]{"fromUuidBytes_", "message_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Control$TextToSpeechMessage.class) {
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

    public com.google.protobuf.ByteString getFromUuidBytes() {
        return this.fromUuidBytes_;
    }

    public String getMessage() {
        return this.message_;
    }

    public com.google.protobuf.ByteString getMessageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.message_);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Control$TextToSpeechMessage parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$TextToSpeechMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$TextToSpeechMessage parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Control$TextToSpeechMessage parseFrom(com.google.protobuf.ByteString data) {
        return (Control$TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(Control$TextToSpeechMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control$TextToSpeechMessage parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$TextToSpeechMessage parseFrom(byte[] data) {
        return (Control$TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$TextToSpeechMessage parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$TextToSpeechMessage parseFrom(InputStream inputStream)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control$TextToSpeechMessage parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$TextToSpeechMessage parseFrom(CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$TextToSpeechMessage parseFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
