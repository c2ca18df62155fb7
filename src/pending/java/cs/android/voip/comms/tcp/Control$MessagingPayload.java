package cs.android.voip.comms.tcp;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$MessagingPayload extends GeneratedMessageLite<Control$MessagingPayload, Control$MessagingPayload.Builder> implements MessageLiteOrBuilder {

    public static final int DATA_FIELD_NUMBER = 3;
    private static final Control$MessagingPayload DEFAULT_INSTANCE;
    private static volatile Parser<Control$MessagingPayload> PARSER;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int UUID_BYTES_FIELD_NUMBER = 1;
    private ByteString data_;
    private int type_;
    private ByteString uuidBytes_;

    public static final class Builder extends GeneratedMessageLite.Builder<Control$MessagingPayload, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Control$MessagingPayload.DEFAULT_INSTANCE);
        }

        public Builder setType(int value) {
            copyOnWrite();
            ((Control$MessagingPayload) this.instance).setType(value);
            return this;
        }

        public Builder setUuidBytes(ByteString value) {
            copyOnWrite();
            ((Control$MessagingPayload) this.instance).setUuidBytes(value);
            return this;
        }

        public Builder setData(ByteString value) {
            copyOnWrite();
            ((Control$MessagingPayload) this.instance).setData(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$MessagingPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\u000b\u0003\n", new Object[]{"uuidBytes_", "type_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Control$MessagingPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (Control$MessagingPayload.class) {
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
        Control$MessagingPayload defaultInstance = new Control$MessagingPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Control$MessagingPayload.class, defaultInstance);
    }

    private Control$MessagingPayload() {
        ByteString empty = ByteString.EMPTY;
        this.uuidBytes_ = empty;
        this.data_ = empty;
    }

    public static Control$MessagingPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ByteString getUuidBytes() {
        return this.uuidBytes_;
    }

    private void setUuidBytes(ByteString value) {
        value.getClass();
        this.uuidBytes_ = value;
    }

    private void clearUuidBytes() {
        this.uuidBytes_ = getDefaultInstance().getUuidBytes();
    }

    public int getType() {
        return this.type_;
    }

    private void setType(int value) {
        this.type_ = value;
    }

    private void clearType() {
        this.type_ = 0;
    }

    public ByteString getData() {
        return this.data_;
    }

    private void setData(ByteString value) {
        value.getClass();
        this.data_ = value;
    }

    private void clearData() {
        this.data_ = getDefaultInstance().getData();
    }

    public static Control$MessagingPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Control$MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$MessagingPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$MessagingPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Control$MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$MessagingPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$MessagingPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control$MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$MessagingPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$MessagingPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control$MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$MessagingPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$MessagingPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control$MessagingPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$MessagingPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$MessagingPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$MessagingPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Control$MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$MessagingPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Control$MessagingPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Control$MessagingPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
