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

public final class Control$ServerDetails extends GeneratedMessageLite<Control$ServerDetails, Control$ServerDetails.ServerDetailsBuilder> implements MessageLiteOrBuilder {
    public static final int CONFIGURATION_FLAGS_FIELD_NUMBER = 6;
    public static final int FT_ACK_INTERVAL_FIELD_NUMBER = 9;
    public static final int FT_CHUNK_SIZE_FIELD_NUMBER = 8;
    public static final int KEEP_ALIVE_OPTIONS_FIELD_NUMBER = 10;
    public static final int MESSAGE_FIELD_NUMBER = 4;
    public static final int PROTOCOL_VERSION_CODE_FIELD_NUMBER = 3;
    public static final int UDP_PORT_FIELD_NUMBER = 5;
    public static final int USER_PERMISSION_FLAGS_FIELD_NUMBER = 7;
    public static final int VARIANT_FIELD_NUMBER = 2;
    public static final int VERSION_CODE_FIELD_NUMBER = 1;
    private static final Control$ServerDetails DEFAULT_INSTANCE = new Control$ServerDetails();
    private static volatile Parser PARSER;
    private int bitField0_;
    private int configurationFlags_;
    private int ftAckInterval_;
    private int ftChunkSize_;
    private Control$KeepAliveOptions keepAliveOptions_;
    private String message_ = "";
    private int protocolVersionCode_;
    private int udpPort_;
    private int userPermissionFlags_;
    private int variant_;
    private int versionCode_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Control$ServerDetails.class, DEFAULT_INSTANCE);
    }

    private Control$ServerDetails() {
    }

    public boolean hasKeepAliveOptions() {
        return (this.bitField0_ & 1) != 0;
    }

    public static final class ServerDetailsBuilder extends GeneratedMessageLite.Builder<Control$ServerDetails, ServerDetailsBuilder> implements MessageLiteOrBuilder {
        private ServerDetailsBuilder() {
            super(Control$ServerDetails.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$ServerDetails();
            case NEW_BUILDER:
                return new ServerDetailsBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "versionCode_", "variant_", "protocolVersionCode_", "message_", "udpPort_", "configurationFlags_", "userPermissionFlags_", "ftChunkSize_", "ftAckInterval_", "keepAliveOptions_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\u0001\u0001\n\n\0\0\0\u0001\u000b\u0002\u000b\u0003\u000b\u0004\u0208\u0005\u000b\u0006\u000b\u0007\u000b\b\u000b\t\u000b\n\u1009\0", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Control$ServerDetails.class) {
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

    public int getVersionCode() {
        return this.versionCode_;
    }

    private void setVersionCode(int value) {
        this.versionCode_ = value;
    }

    private void clearVersionCode() {
        this.versionCode_ = 0;
    }

    public int getVariant() {
        return this.variant_;
    }

    private void setVariant(int value) {
        this.variant_ = value;
    }

    private void clearVariant() {
        this.variant_ = 0;
    }

    public int getProtocolVersionCode() {
        return this.protocolVersionCode_;
    }

    private void setProtocolVersionCode(int value) {
        this.protocolVersionCode_ = value;
    }

    private void clearProtocolVersionCode() {
        this.protocolVersionCode_ = 0;
    }

    public String getMessage() {
        return this.message_;
    }

    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(this.message_);
    }

    private void setMessage(String value) {
        value.getClass();
        this.message_ = value;
    }

    private void clearMessage() {
        this.message_ = getDefaultInstance().getMessage();
    }

    private void setMessageBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.message_ = value.toStringUtf8();
    }

    public int getUdpPort() {
        return this.udpPort_;
    }

    private void setUdpPort(int value) {
        this.udpPort_ = value;
    }

    private void clearUdpPort() {
        this.udpPort_ = 0;
    }

    public int getConfigurationFlags() {
        return this.configurationFlags_;
    }

    private void setConfigurationFlags(int value) {
        this.configurationFlags_ = value;
    }

    private void clearConfigurationFlags() {
        this.configurationFlags_ = 0;
    }

    public int getUserPermissionFlags() {
        return this.userPermissionFlags_;
    }

    private void setUserPermissionFlags(int value) {
        this.userPermissionFlags_ = value;
    }

    private void clearUserPermissionFlags() {
        this.userPermissionFlags_ = 0;
    }

    public int getFtChunkSize() {
        return this.ftChunkSize_;
    }

    private void setFtChunkSize(int value) {
        this.ftChunkSize_ = value;
    }

    private void clearFtChunkSize() {
        this.ftChunkSize_ = 0;
    }

    public int getFtAckInterval() {
        return this.ftAckInterval_;
    }

    private void setFtAckInterval(int value) {
        this.ftAckInterval_ = value;
    }

    private void clearFtAckInterval() {
        this.ftAckInterval_ = 0;
    }

    public Control$KeepAliveOptions getKeepAliveOptions() {
        Control$KeepAliveOptions current = this.keepAliveOptions_;
        return current == null ? Control$KeepAliveOptions.getDefaultInstance() : current;
    }

    private void setKeepAliveOptions(Control$KeepAliveOptions value) {
        value.getClass();
        this.keepAliveOptions_ = value;
        this.bitField0_ |= 1;
    }

    private void clearKeepAliveOptions() {
        this.keepAliveOptions_ = null;
        this.bitField0_ &= -2;
    }

    private void mergeKeepAliveOptions(Control$KeepAliveOptions value) {
        value.getClass();
        Control$KeepAliveOptions current = this.keepAliveOptions_;
        if (current == null || current == Control$KeepAliveOptions.getDefaultInstance()) {
            this.keepAliveOptions_ = value;
        } else {
            this.keepAliveOptions_ = (Control$KeepAliveOptions) ((Control$KeepAliveOptions.KeepAliveOptionsBuilder) Control$KeepAliveOptions.newBuilder(this.keepAliveOptions_).mergeFrom(value)).i();
        }
        this.bitField0_ |= 1;
    }

    public static Control$ServerDetails parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Control$ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$ServerDetails parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$ServerDetails parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Control$ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$ServerDetails parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$ServerDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control$ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$ServerDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$ServerDetails parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control$ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$ServerDetails parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$ServerDetails parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control$ServerDetails) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$ServerDetails parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$ServerDetails) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$ServerDetails parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Control$ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$ServerDetails parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ServerDetailsBuilder newBuilder() {
        return (ServerDetailsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ServerDetailsBuilder newBuilder(Control$ServerDetails prototype) {
        return (ServerDetailsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control$ServerDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
