package cs.android.voip.comms.tcp;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$ProxiedPayload extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    private static final Control$ProxiedPayload DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString data_;
    private int type_;

    static {
        DEFAULT_INSTANCE = new Control$ProxiedPayload();
        GeneratedMessageLite.registerDefaultInstance(Control$ProxiedPayload.class, DEFAULT_INSTANCE);
    }

    private Control$ProxiedPayload() {
        this.data_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static Control$ProxiedPayload.ProxiedPayloadBuilder newBuilder() {
        return (Control$ProxiedPayload.ProxiedPayloadBuilder) Control$ProxiedPayload.DEFAULT_INSTANCE.createBuilder();
    }

    public static Control$ProxiedPayload parseDelimitedFrom(InputStream inputStream) {
        return (Control$ProxiedPayload) GeneratedMessageLite.parseDelimitedFrom(Control$ProxiedPayload.DEFAULT_INSTANCE, inputStream);
    }

    public static Control$ProxiedPayload parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$ProxiedPayload) GeneratedMessageLite.parseFrom(Control$ProxiedPayload.DEFAULT_INSTANCE, byteBuffer);
    }

    public static Control$ProxiedPayload.ProxiedPayloadBuilder newBuilder(Control$ProxiedPayload prototype) {
        return (Control$ProxiedPayload.ProxiedPayloadBuilder) Control$ProxiedPayload.DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control$ProxiedPayload parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$ProxiedPayload) GeneratedMessageLite.parseDelimitedFrom(Control$ProxiedPayload.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$ProxiedPayload parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$ProxiedPayload) GeneratedMessageLite.parseFrom(Control$ProxiedPayload.DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Control$ProxiedPayload parseFrom(com.google.protobuf.ByteString byteString) {
        return (Control$ProxiedPayload) GeneratedMessageLite.parseFrom(Control$ProxiedPayload.DEFAULT_INSTANCE, byteString);
    }

    public static Control$ProxiedPayload parseFrom(com.google.protobuf.ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$ProxiedPayload) GeneratedMessageLite.parseFrom(Control$ProxiedPayload.DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Control$ProxiedPayload parseFrom(byte[] data) {
        return (Control$ProxiedPayload) GeneratedMessageLite.parseFrom(Control$ProxiedPayload.DEFAULT_INSTANCE, data);
    }

    public static Control$ProxiedPayload parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$ProxiedPayload) GeneratedMessageLite.parseFrom(Control$ProxiedPayload.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$ProxiedPayload parseFrom(InputStream inputStream) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$ProxiedPayload) GeneratedMessageLite.parseFrom(Control$ProxiedPayload.DEFAULT_INSTANCE, inputStream);
    }

    public static Control$ProxiedPayload parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$ProxiedPayload) GeneratedMessageLite.parseFrom(Control$ProxiedPayload.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$ProxiedPayload parseFrom(com.google.protobuf.CodedInputStream codedInputStream)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$ProxiedPayload) GeneratedMessageLite.parseFrom(Control$ProxiedPayload.DEFAULT_INSTANCE, codedInputStream);
    }

    public static Control$ProxiedPayload parseFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$ProxiedPayload) GeneratedMessageLite.parseFrom(Control$ProxiedPayload.DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    private void clearData() {
        this.data_ = getDefaultInstance().getData();
    }

    private void clearType() {
        this.type_ = 0;
    }

    public static Control$ProxiedPayload getDefaultInstance() {
        return Control$ProxiedPayload.DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return Control$ProxiedPayload.DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(com.google.protobuf.ByteString bytes) {
        bytes.getClass();
        this.data_ = bytes;
    }

    private void setType(int n) {
        this.type_ = n;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object object, Object object2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Control$ProxiedPayload();
            }
            case NEW_BUILDER: {
                return new Control$ProxiedPayload.ProxiedPayloadBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = new Object[]{"type_", "data_"};
                return GeneratedMessageLite.newMessageInfo(Control$ProxiedPayload.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\n", objArr);
            }
            case GET_DEFAULT_INSTANCE: {
                return Control$ProxiedPayload.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = Control$ProxiedPayload.PARSER;
                if (parser == null) {
                    Class cls = Control$ProxiedPayload.class;
                    synchronized (cls) {
                        parser = Control$ProxiedPayload.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Control$ProxiedPayload.DEFAULT_INSTANCE);
                            Control$ProxiedPayload.PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public com.google.protobuf.ByteString getData() {
        return this.data_;
    }

    public int getType() {
        return this.type_;
    }

    public static final class ProxiedPayloadBuilder extends GeneratedMessageLite.Builder
            implements MessageLiteOrBuilder {
        private ProxiedPayloadBuilder() {
            super(Control$ProxiedPayload.DEFAULT_INSTANCE);
        }

        public Control$ProxiedPayload.ProxiedPayloadBuilder setType(int n) {
            copyOnWrite();
            ((Control$ProxiedPayload) this.instance).setType(n);
            return this;
        }

        public Control$ProxiedPayload.ProxiedPayloadBuilder setData(com.google.protobuf.ByteString bytes) {
            copyOnWrite();
            ((Control$ProxiedPayload) this.instance).setData(bytes);
            return this;
        }
    }

}
