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

/**
 * Protobuf type {@code UserIdentity}
 */
public final class Control$UserIdentity extends
        GeneratedMessageLite<
                Control$UserIdentity, Control$UserIdentity.Builder> implements
        MessageLiteOrBuilder {
    private Control$UserIdentity() {
        uuidBytes_ = ByteString.EMPTY;
        name_ = "";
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

    public static final int NAME_FIELD_NUMBER = 2;
    private String name_;
    /**
     * <code>string name = 2;</code>
     * @return The name.
     */
    public String getName() {
        return name_;
    }
    /**
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    public ByteString
    getNameBytes() {
        return ByteString.copyFromUtf8(name_);
    }
    /**
     * <code>string name = 2;</code>
     * @param value The name to set.
     */
    private void setName(
            String value) {
        value.getClass();

        name_ = value;
    }
    /**
     * <code>string name = 2;</code>
     */
    private void clearName() {

        name_ = getDefaultInstance().getName();
    }
    /**
     * <code>string name = 2;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        name_ = value.toStringUtf8();
    }

    public static final int COLOR_FIELD_NUMBER = 3;
    private int color_;
    /**
     * <code>uint32 color = 3;</code>
     * @return The color.
     */
    public int getColor() {
        return color_;
    }
    /**
     * <code>uint32 color = 3;</code>
     * @param value The color to set.
     */
    private void setColor(int value) {

        color_ = value;
    }
    /**
     * <code>uint32 color = 3;</code>
     */
    private void clearColor() {

        color_ = 0;
    }

    public static final int AVATAR_FIELD_NUMBER = 4;
    private int avatar_;
    /**
     * <code>uint32 avatar = 4;</code>
     * @return The avatar.
     */
    public int getAvatar() {
        return avatar_;
    }
    /**
     * <code>uint32 avatar = 4;</code>
     * @param value The avatar to set.
     */
    private void setAvatar(int value) {

        avatar_ = value;
    }
    /**
     * <code>uint32 avatar = 4;</code>
     */
    private void clearAvatar() {

        avatar_ = 0;
    }

    public static Control$UserIdentity parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Control$UserIdentity parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Control$UserIdentity parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Control$UserIdentity parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Control$UserIdentity parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Control$UserIdentity parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Control$UserIdentity parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Control$UserIdentity parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Control$UserIdentity parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Control$UserIdentity parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Control$UserIdentity parseFrom(ByteBuffer buf)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf);
    }
    public static Control$UserIdentity parseFrom(
            ByteBuffer buf,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, buf, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Control$UserIdentity prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code UserIdentity}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Control$UserIdentity, Builder> implements
            MessageLiteOrBuilder {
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
         * <code>string name = 2;</code>
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                String value) {
            copyOnWrite();
            instance.setName(value);
            return this;
        }

        /**
         * <code>uint32 color = 3;</code>
         * @param value The color to set.
         * @return This builder for chaining.
         */
        public Builder setColor(int value) {
            copyOnWrite();
            instance.setColor(value);
            return this;
        }

        /**
         * <code>uint32 avatar = 4;</code>
         * @param value The avatar to set.
         * @return This builder for chaining.
         */
        public Builder setAvatar(int value) {
            copyOnWrite();
            instance.setAvatar(value);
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
                return new Control$UserIdentity();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "uuidBytes_",
                        "name_",
                        "color_",
                        "avatar_",
                };
                String info =
                        "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n\u0002\u0208" +
                                "\u0003\u000b\u0004\u000b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Control$UserIdentity> parser = PARSER;
                if (parser == null) {
                    synchronized (Control$UserIdentity.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Control$UserIdentity>(DEFAULT_INSTANCE);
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


    private static final Control$UserIdentity DEFAULT_INSTANCE;
    static {
        Control$UserIdentity defaultInstance = new Control$UserIdentity();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Control$UserIdentity.class, defaultInstance);
    }

    public static Control$UserIdentity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Control$UserIdentity> PARSER;

    public static Parser<Control$UserIdentity> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
