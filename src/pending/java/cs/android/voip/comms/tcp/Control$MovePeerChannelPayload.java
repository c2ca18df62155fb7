package cs.android.voip.comms.tcp;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class Control$MovePeerChannelPayload extends
 GeneratedMessageLite<
        Control$MovePeerChannelPayload, Control$MovePeerChannelPayload.Builder> implements
        MessageLiteOrBuilder {
    private Control$MovePeerChannelPayload() {
        peerUuidBytes_ = ByteString.EMPTY;
        fromChannelUuidBytes_ = ByteString.EMPTY;
        toChannelUuidBytes_ = ByteString.EMPTY;
        originatorUuidBytes_ = ByteString.EMPTY;
    }
    public static final int PEER_UUID_BYTES_FIELD_NUMBER = 1;
    private ByteString peerUuidBytes_;
    /**
     * <code>bytes peer_uuid_bytes = 1;</code>
     */
    public ByteString getPeerUuidBytes() {
        return peerUuidBytes_;
    }

    /**
     * <code>bytes peer_uuid_bytes = 1;</code>
     */
    private void setPeerUuidBytes(ByteString value) {
        value.getClass();
        peerUuidBytes_ = value;
    }
    /**
     * <code>bytes peer_uuid_bytes = 1;</code>
     */
    private void clearPeerUuidBytes() {

        peerUuidBytes_ = getDefaultInstance().getPeerUuidBytes();
    }

    public static final int FROM_CHANNEL_UUID_BYTES_FIELD_NUMBER = 2;
    private ByteString fromChannelUuidBytes_;
    /**
     * <code>bytes from_channel_uuid_bytes = 2;</code>
     */
    public ByteString getFromChannelUuidBytes() {
        return fromChannelUuidBytes_;
    }

    /**
     * <code>bytes from_channel_uuid_bytes = 2;</code>
     */
    private void setFromChannelUuidBytes(ByteString value) {
        value.getClass();
        fromChannelUuidBytes_ = value;
    }
    /**
     * <code>bytes from_channel_uuid_bytes = 2;</code>
     */
    private void clearFromChannelUuidBytes() {

        fromChannelUuidBytes_ = getDefaultInstance().getFromChannelUuidBytes();
    }

    public static final int TO_CHANNEL_UUID_BYTES_FIELD_NUMBER = 3;
    private ByteString toChannelUuidBytes_;
    /**
     * <code>bytes to_channel_uuid_bytes = 3;</code>
     */
    public ByteString getToChannelUuidBytes() {
        return toChannelUuidBytes_;
    }

    /**
     * <code>bytes to_channel_uuid_bytes = 3;</code>
     */
    private void setToChannelUuidBytes(ByteString value) {
        value.getClass();
        toChannelUuidBytes_ = value;
    }
    /**
     * <code>bytes to_channel_uuid_bytes = 3;</code>
     */
    private void clearToChannelUuidBytes() {

        toChannelUuidBytes_ = getDefaultInstance().getToChannelUuidBytes();
    }

    public static final int ORIGINATOR_UUID_BYTES_FIELD_NUMBER = 4;
    private ByteString originatorUuidBytes_;
    /**
     * <code>bytes originator_uuid_bytes = 4;</code>
     */
    public ByteString getOriginatorUuidBytes() {
        return originatorUuidBytes_;
    }

    /**
     * <code>bytes originator_uuid_bytes = 4;</code>
     */
    private void setOriginatorUuidBytes(ByteString value) {
        value.getClass();
        originatorUuidBytes_ = value;
    }
    /**
     * <code>bytes originator_uuid_bytes = 4;</code>
     */
    private void clearOriginatorUuidBytes() {

        originatorUuidBytes_ = getDefaultInstance().getOriginatorUuidBytes();
    }

    public static Control$MovePeerChannelPayload parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Control$MovePeerChannelPayload parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$MovePeerChannelPayload parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Control$MovePeerChannelPayload parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$MovePeerChannelPayload parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Control$MovePeerChannelPayload parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$MovePeerChannelPayload parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Control$MovePeerChannelPayload parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$MovePeerChannelPayload parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$MovePeerChannelPayload parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$MovePeerChannelPayload parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Control$MovePeerChannelPayload parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Control$MovePeerChannelPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
         Control$MovePeerChannelPayload, Builder> implements
            MessageLiteOrBuilder {
        public Builder setOriginatorUuidBytes2(
                ByteString value) {
            copyOnWrite();
            ((Control$MovePeerChannelPayload) instance).setOriginatorUuidBytes(value);
            return this;
        }

        public Builder setPeerUuidBytes2(ByteString value) {
            copyOnWrite();
            ((Control$MovePeerChannelPayload) instance).setPeerUuidBytes(value);
            return this;
        }

        public Builder setToChannelUuidBytes2(
                ByteString value) {
            copyOnWrite();
            ((Control$MovePeerChannelPayload) instance).setToChannelUuidBytes(value);
            return this;
        }

        public Builder setFromChannelUuidBytes2(
                ByteString value) {
            copyOnWrite();
            ((Control$MovePeerChannelPayload) instance).setFromChannelUuidBytes(value);
            return this;
        }

        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, 
            Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Control$MovePeerChannelPayload();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "peerUuidBytes_",
                        "fromChannelUuidBytes_",
                        "toChannelUuidBytes_",
                        "originatorUuidBytes_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n" +
                                "\u0002\n" +
                                "\u0003\n" +
                                "\u0004\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Control$MovePeerChannelPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (Control$MovePeerChannelPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<
                                            Control$MovePeerChannelPayload>(DEFAULT_INSTANCE);
                            PARSER = parser;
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

    private static final Control$MovePeerChannelPayload DEFAULT_INSTANCE;
    static {
        Control$MovePeerChannelPayload defaultInstance = new Control$MovePeerChannelPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Control$MovePeerChannelPayload.class, defaultInstance);
    }

    public static Control$MovePeerChannelPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Control$MovePeerChannelPayload> PARSER;

    public static Parser<Control$MovePeerChannelPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
