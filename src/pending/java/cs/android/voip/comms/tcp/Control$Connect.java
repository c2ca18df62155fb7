package cs.android.voip.comms.tcp;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$Connect extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int CLIENT_TYPE_FIELD_NUMBER = 2;
    public static final int CLIENT_VERSION_CODE_FIELD_NUMBER = 5;
    private static final Control$Connect DEFAULT_INSTANCE = new Control$Connect();
    public static final int INSTANCE_UUID_BYTES_FIELD_NUMBER = 1;
    public static final int TIME_SYNC_FIELD_NUMBER = 4;
    public static final int VERSION_CODE_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    private int clientType_;
    private int clientVersionCode_;
    private com.google.protobuf.ByteString instanceUuidBytes_ = com.google.protobuf.ByteString.EMPTY;
    private long timeSync_;
    private int versionCode_;

    public static final class ConnectBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private ConnectBuilder() {
            super(Control$Connect.DEFAULT_INSTANCE);
        }

        public ConnectBuilder setClientVersionCode2(int value) {
            copyOnWrite();
            ((Control$Connect) this.instance).setClientVersionCode(value);
            return this;
        }

        public ConnectBuilder setInstanceUuidBytes2(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Control$Connect) this.instance).setInstanceUuidBytes(value);
            return this;
        }

        public ConnectBuilder setTimeSync2(long value) {
            copyOnWrite();
            ((Control$Connect) this.instance).setTimeSync(value);
            return this;
        }

        public ConnectBuilder setVersionCode2(int value) {
            copyOnWrite();
            ((Control$Connect) this.instance).setVersionCode(value);
            return this;
        }

        public ConnectBuilder setClientType2(ClientType value) {
            copyOnWrite();
            ((Control$Connect) this.instance).setClientType(value);
            return this;
        }
    }

    static {
        registerDefaultInstance(Control$Connect.class, DEFAULT_INSTANCE);
    }

    public static ConnectBuilder newBuilder() {
        return (ConnectBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control$Connect parseDelimitedFrom(InputStream input) {
        return (Control$Connect) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$Connect parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConnectBuilder newBuilder(Control$Connect prototype) {
        return (ConnectBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control$Connect parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$Connect) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$Connect parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$Connect parseFrom(com.google.protobuf.ByteString data) {
        return (Control$Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$Connect parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$Connect parseFrom(byte[] data) {
        return (Control$Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$Connect parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$Connect parseFrom(InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$Connect parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$Connect parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$Connect parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private Control$Connect() {
    }

    public static Control$Connect getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public com.google.protobuf.ByteString getInstanceUuidBytes() {
        return this.instanceUuidBytes_;
    }

    private void clearInstanceUuidBytes() {
        this.instanceUuidBytes_ = getDefaultInstance().getInstanceUuidBytes();
    }

    private void setInstanceUuidBytes(com.google.protobuf.ByteString value) {
        value.getClass();
        this.instanceUuidBytes_ = value;
    }

    private void clearClientType() {
        this.clientType_ = 0;
    }

    public int getClientTypeValue() {
        return this.clientType_;
    }

    private void setClientTypeValue(int value) {
        this.clientType_ = value;
    }

    public ClientType getClientType() {
        ClientType result = ClientType.forNumber(this.clientType_);
        return result == null ? ClientType.UNRECOGNIZED : result;
    }

    private void setClientType(ClientType value) {
        this.clientType_ = value.getNumber();
    }

    public int getVersionCode() {
        return this.versionCode_;
    }

    private void clearVersionCode() {
        this.versionCode_ = 0;
    }

    private void setVersionCode(int value) {
        this.versionCode_ = value;
    }

    public long getTimeSync() {
        return this.timeSync_;
    }

    private void clearTimeSync() {
        this.timeSync_ = 0;
    }

    private void setTimeSync(long value) {
        this.timeSync_ = value;
    }

    public int getClientVersionCode() {
        return this.clientVersionCode_;
    }

    private void clearClientVersionCode() {
        this.clientVersionCode_ = 0;
    }

    private void setClientVersionCode(int value) {
        this.clientVersionCode_ = value;
    }

    // Answers the reflective requests made by the protobuf runtime.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$Connect();
            case NEW_BUILDER:
                return new ConnectBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"instanceUuidBytes_", "clientType_", "versionCode_", "timeSync_",
                        "clientVersionCode_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\n\u0002\f\u0003\u000b\u0004\u0003\u0005\u000b",
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Control$Connect.class) {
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
