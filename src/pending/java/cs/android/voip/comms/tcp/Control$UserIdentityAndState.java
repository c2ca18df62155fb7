package cs.android.voip.comms.tcp;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code UserIdentityAndState}
 */
public final class Control$UserIdentityAndState extends
        GeneratedMessageLite<
                Control$UserIdentityAndState, Control$UserIdentityAndState.Builder> implements
        ControlOrBuilder {
    private Control$UserIdentityAndState() {
        uuidBytes_ = ByteString.EMPTY;
        identityBytes_ = ByteString.EMPTY;
        stateBytes_ = ByteString.EMPTY;
    }

    public static final int UUID_BYTES_FIELD_NUMBER = 1;
    private ByteString uuidBytes_;
    /**
     * <code>bytes uuid_bytes = 1;</code>
     * @return The uuidBytes.
     */
    public ByteString getUuidBytes() {
        return uuidBytes_;
    }
    /**
     * <code>bytes uuid_bytes = 1;</code>
     * @param value The uuidBytes to set.
     */
    private void setUuidBytes(ByteString value) {
        value.getClass();
        uuidBytes_ = value;
    }
    /**
     * <code>bytes uuid_bytes = 1;</code>
     */
    private void clearUuidBytes() {

        uuidBytes_ = getDefaultInstance().getUuidBytes();
    }

    public static final int IDENTITY_BYTES_FIELD_NUMBER = 2;
    private ByteString identityBytes_;
    /**
     * <code>bytes identity_bytes = 2;</code>
     * @return The identityBytes.
     */
    public ByteString getIdentityBytes() {
        return identityBytes_;
    }
    /**
     * <code>bytes identity_bytes = 2;</code>
     * @param value The identityBytes to set.
     */
    private void setIdentityBytes(ByteString value) {
        value.getClass();
        identityBytes_ = value;
    }
    /**
     * <code>bytes identity_bytes = 2;</code>
     */
    private void clearIdentityBytes() {

        identityBytes_ = getDefaultInstance().getIdentityBytes();
    }

    public static final int STATE_BYTES_FIELD_NUMBER = 3;
    private ByteString stateBytes_;
    /**
     * <code>bytes state_bytes = 3;</code>
     * @return The stateBytes.
     */
    public ByteString getStateBytes() {
        return stateBytes_;
    }
    /**
     * <code>bytes state_bytes = 3;</code>
     * @param value The stateBytes to set.
     */
    private void setStateBytes(ByteString value) {
        value.getClass();
        stateBytes_ = value;
    }
    /**
     * <code>bytes state_bytes = 3;</code>
     */
    private void clearStateBytes() {

        stateBytes_ = getDefaultInstance().getStateBytes();
    }

    public static Control$UserIdentityAndState parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Control$UserIdentityAndState parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Control$UserIdentityAndState parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Control$UserIdentityAndState parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Control$UserIdentityAndState parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Control$UserIdentityAndState parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Control$UserIdentityAndState parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Control$UserIdentityAndState parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Control$UserIdentityAndState parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Control$UserIdentityAndState parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Control$UserIdentityAndState parseFrom(ByteBuffer buf)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf);
    }
    public static Control$UserIdentityAndState parseFrom(
            ByteBuffer buf,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, buf, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Control$UserIdentityAndState prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code UserIdentityAndState}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Control$UserIdentityAndState, Builder> implements
            ControlOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>bytes uuid_bytes = 1;</code>
         * @param value The bytes to set.
         * @return This builder for chaining.
         */
        public Builder setUuidBytes(ByteString value) {
            copyOnWrite();
            instance.setUuidBytes(value);
            return this;
        }

        /**
         * <code>bytes identity_bytes = 2;</code>
         * @param value The bytes to set.
         * @return This builder for chaining.
         */
        public Builder setIdentityBytes(ByteString value) {
            copyOnWrite();
            instance.setIdentityBytes(value);
            return this;
        }

        /**
         * <code>bytes state_bytes = 3;</code>
         * @param value The bytes to set.
         * @return This builder for chaining.
         */
        public Builder setStateBytes(ByteString value) {
            copyOnWrite();
            instance.setStateBytes(value);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Control$UserIdentityAndState();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "uuidBytes_",
                        "identityBytes_",
                        "stateBytes_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\n\u0003" +
                                "\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Control$UserIdentityAndState> parser = PARSER;
                if (parser == null) {
                    synchronized (Control$UserIdentityAndState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Control$UserIdentityAndState>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return Byte.valueOf((byte) 1);
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final Control$UserIdentityAndState DEFAULT_INSTANCE;
    static {
        Control$UserIdentityAndState defaultInstance = new Control$UserIdentityAndState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Control$UserIdentityAndState.class, defaultInstance);
    }

    public static Control$UserIdentityAndState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Control$UserIdentityAndState> PARSER;

    public static Parser<Control$UserIdentityAndState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
