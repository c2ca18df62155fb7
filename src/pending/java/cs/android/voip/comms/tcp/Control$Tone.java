package cs.android.voip.comms.tcp;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$Tone extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int FROM_UUID_BYTES_FIELD_NUMBER = 1;
    public static final int TONETYPE_FIELD_NUMBER = 2;
    private static final Control$Tone DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private com.google.protobuf.ByteString fromUuidBytes_;
    private int toneType_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        public Builder setFromUuidBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Control$Tone) instance).setFromUuidBytes(value);
            return this;
        }

        public Builder setToneType(int i) {
            copyOnWrite();
            ((Control$Tone) instance).setToneType(i);
            return this;
        }

        private Builder() {
            super(Control$Tone.DEFAULT_INSTANCE);
        }
    }

    static {
        Control$Tone instance = new Control$Tone();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Control$Tone.class, instance);
    }

    private Control$Tone() {
        this.fromUuidBytes_ = com.google.protobuf.ByteString.EMPTY;
    }

    private void clearFromUuidBytes() {
        this.fromUuidBytes_ = getDefaultInstance().getFromUuidBytes();
    }

    private void clearToneType() {
        this.toneType_ = 0;
    }

    public static Control$Tone getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control$Tone parseDelimitedFrom(InputStream inputStream) {
        return (Control$Tone) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control$Tone parseFrom(ByteBuffer byteBuffer)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    private void setFromUuidBytes(com.google.protobuf.ByteString value) {
        value.getClass();
        this.fromUuidBytes_ = value;
    }

    private void setToneType(int i) {
        this.toneType_ = i;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$Tone();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\n\u0002\u000b", new Object[]{"fromUuidBytes_", "toneType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Control$Tone.class) {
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

    public int getToneType() {
        return this.toneType_;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Control$Tone parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$Tone) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$Tone parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Control$Tone parseFrom(com.google.protobuf.ByteString data) {
        return (Control$Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(Control$Tone prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control$Tone parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$Tone parseFrom(byte[] data) {
        return (Control$Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$Tone parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$Tone parseFrom(InputStream inputStream)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control$Tone parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$Tone parseFrom(CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$Tone parseFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
