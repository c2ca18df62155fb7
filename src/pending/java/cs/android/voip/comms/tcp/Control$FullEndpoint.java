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

public final class Control$FullEndpoint extends GeneratedMessageLite<Control$FullEndpoint, Control$FullEndpoint.Builder> implements MessageLiteOrBuilder {
    private static final Control$FullEndpoint DEFAULT_INSTANCE;
    private static volatile Parser<Control$FullEndpoint> PARSER = null;
    public static final int PRIVATE_IP_ADDRESS_FIELD_NUMBER = 2;
    public static final int PRIVATE_PORT_FIELD_NUMBER = 3;
    public static final int PUBLIC_IP_ADDRESS_FIELD_NUMBER = 4;
    public static final int PUBLIC_PORT_FIELD_NUMBER = 5;
    public static final int UUID_BYTES_FIELD_NUMBER = 1;
    private int privatePort_;
    private int publicPort_;
    private ByteString uuidBytes_ = ByteString.EMPTY;
    private String privateIpAddress_ = "";
    private String publicIpAddress_ = "";

    private Control$FullEndpoint() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Control$FullEndpoint, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Control$FullEndpoint.DEFAULT_INSTANCE);
        }
    }

    // Runtime hook the protobuf library uses to create instances, builders, parsers and schema info.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$FullEndpoint();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\n\u0002\u0208\u0003\u0004\u0004\u0208\u0005\u0004", new Object[]{"uuidBytes_", "privateIpAddress_", "privatePort_", "publicIpAddress_", "publicPort_"});
            case GET_MEMOIZED_IS_INITIALIZED:
                break;
            case GET_PARSER:
                Parser<Control$FullEndpoint> parser = PARSER;
                if (parser == null) {
                    synchronized (Control$FullEndpoint.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
        return (byte) 1;
    }

    static {
        Control$FullEndpoint defaultInstance = new Control$FullEndpoint();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Control$FullEndpoint.class, defaultInstance);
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

    public String getPrivateIpAddress() {
        return this.privateIpAddress_;
    }

    public ByteString getPrivateIpAddressBytes() {
        return ByteString.copyFromUtf8(this.privateIpAddress_);
    }

    private void setPrivateIpAddress(String value) {
        value.getClass();
        this.privateIpAddress_ = value;
    }

    private void setPrivateIpAddressBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.privateIpAddress_ = value.toStringUtf8();
    }

    private void clearPrivateIpAddress() {
        this.privateIpAddress_ = getDefaultInstance().getPrivateIpAddress();
    }

    public int getPrivatePort() {
        return this.privatePort_;
    }

    private void setPrivatePort(int value) {
        this.privatePort_ = value;
    }

    private void clearPrivatePort() {
        this.privatePort_ = 0;
    }

    public String getPublicIpAddress() {
        return this.publicIpAddress_;
    }

    public ByteString getPublicIpAddressBytes() {
        return ByteString.copyFromUtf8(this.publicIpAddress_);
    }

    private void setPublicIpAddress(String value) {
        value.getClass();
        this.publicIpAddress_ = value;
    }

    private void setPublicIpAddressBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.publicIpAddress_ = value.toStringUtf8();
    }

    private void clearPublicIpAddress() {
        this.publicIpAddress_ = getDefaultInstance().getPublicIpAddress();
    }

    public int getPublicPort() {
        return this.publicPort_;
    }

    private void setPublicPort(int value) {
        this.publicPort_ = value;
    }

    private void clearPublicPort() {
        this.publicPort_ = 0;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Control$FullEndpoint prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control$FullEndpoint parseDelimitedFrom(InputStream stream) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Control$FullEndpoint parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Control$FullEndpoint parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Control$FullEndpoint parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static Control$FullEndpoint parseFrom(ByteString data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$FullEndpoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$FullEndpoint parseFrom(byte[] data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$FullEndpoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$FullEndpoint parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static Control$FullEndpoint parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Control$FullEndpoint parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$FullEndpoint parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$FullEndpoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Control$FullEndpoint> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
