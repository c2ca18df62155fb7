package cs.android.voip.comms.tcp;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$MessageContentPayload extends GeneratedMessageLite<Control$MessageContentPayload, Control$MessageContentPayload.Builder> implements MessageLiteOrBuilder {

    private static final Control$MessageContentPayload DEFAULT_INSTANCE;
    private static volatile Parser<Control$MessageContentPayload> PARSER;
    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<Control$MessageContentPayload, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Control$MessageContentPayload.DEFAULT_INSTANCE);
        }

        public Builder setText(String value) {
            copyOnWrite();
            ((Control$MessageContentPayload) this.instance).setText(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$MessageContentPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"text_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Control$MessageContentPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (Control$MessageContentPayload.class) {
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

    static {
        Control$MessageContentPayload defaultInstance = new Control$MessageContentPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Control$MessageContentPayload.class, defaultInstance);
    }

    private Control$MessageContentPayload() {}

    public static Control$MessageContentPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getText() {
        return this.text_;
    }

    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }

    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }

    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    private void setTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.text_ = value.toStringUtf8();
    }

    public static Control$MessageContentPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Control$MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$MessageContentPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$MessageContentPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Control$MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$MessageContentPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$MessageContentPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control$MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$MessageContentPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$MessageContentPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control$MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$MessageContentPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$MessageContentPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control$MessageContentPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$MessageContentPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$MessageContentPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$MessageContentPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Control$MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$MessageContentPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Control$MessageContentPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Control$MessageContentPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
