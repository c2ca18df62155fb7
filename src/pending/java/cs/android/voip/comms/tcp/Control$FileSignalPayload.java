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

public final class Control$FileSignalPayload extends GeneratedMessageLite<Control$FileSignalPayload, Control$FileSignalPayload.Builder> implements MessageLiteOrBuilder {
    public static final int ACTION_FIELD_NUMBER = 2;
    private static final Control$FileSignalPayload DEFAULT_INSTANCE;
    public static final int PART_NUMBER_FIELD_NUMBER = 3;
    private static volatile Parser<Control$FileSignalPayload> PARSER = null;
    public static final int UUID_BYTES_FIELD_NUMBER = 1;
    private int action_;
    private int partNumber_;
    private ByteString uuidBytes_ = ByteString.EMPTY;

    private Control$FileSignalPayload() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Control$FileSignalPayload, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Control$FileSignalPayload.DEFAULT_INSTANCE);
        }

        public Builder setAction(int value) {
            copyOnWrite();
            ((Control$FileSignalPayload) instance).setAction(value);
            return this;
        }

        public Builder setPartNumber(int value) {
            copyOnWrite();
            ((Control$FileSignalPayload) instance).setPartNumber(value);
            return this;
        }

        public Builder setUuidBytes(ByteString value) {
            copyOnWrite();
            ((Control$FileSignalPayload) instance).setUuidBytes(value);
            return this;
        }
    }

    // Runtime hook the protobuf library uses to create instances, builders, parsers and schema info.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$FileSignalPayload();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\u000b\u0003\u000b", new Object[]{"uuidBytes_", "action_", "partNumber_"});
            case GET_MEMOIZED_IS_INITIALIZED:
                break;
            case GET_PARSER:
                Parser<Control$FileSignalPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (Control$FileSignalPayload.class) {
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
        Control$FileSignalPayload defaultInstance = new Control$FileSignalPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Control$FileSignalPayload.class, defaultInstance);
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

    public int getAction() {
        return this.action_;
    }

    private void setAction(int value) {
        this.action_ = value;
    }

    private void clearAction() {
        this.action_ = 0;
    }

    public int getPartNumber() {
        return this.partNumber_;
    }

    private void setPartNumber(int value) {
        this.partNumber_ = value;
    }

    private void clearPartNumber() {
        this.partNumber_ = 0;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Control$FileSignalPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control$FileSignalPayload parseDelimitedFrom(InputStream stream) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Control$FileSignalPayload parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Control$FileSignalPayload parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Control$FileSignalPayload parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static Control$FileSignalPayload parseFrom(ByteString data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$FileSignalPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$FileSignalPayload parseFrom(byte[] data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$FileSignalPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$FileSignalPayload parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static Control$FileSignalPayload parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Control$FileSignalPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$FileSignalPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$FileSignalPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Control$FileSignalPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
