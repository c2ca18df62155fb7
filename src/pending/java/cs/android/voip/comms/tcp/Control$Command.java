package cs.android.voip.comms.tcp;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$Command extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final int COMMAND_TYPE_FIELD_NUMBER = 2;
    private static final Control$Command DEFAULT_INSTANCE = new Control$Command();
    public static final int FROM_UUID_BYTES_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int commandType_;
    private com.google.protobuf.ByteString fromUuidBytes_ = com.google.protobuf.ByteString.EMPTY;

    public static final class CommandBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
        private CommandBuilder() {
            super(Control$Command.DEFAULT_INSTANCE);
        }

        public CommandBuilder setFromUuidBytes2(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Control$Command) this.instance).setFromUuidBytes(value);
            return this;
        }

        public CommandBuilder setCommandType2(CommandType value) {
            copyOnWrite();
            ((Control$Command) this.instance).setCommandType(value);
            return this;
        }
    }

    static {
        registerDefaultInstance(Control$Command.class, DEFAULT_INSTANCE);
    }

    public static CommandBuilder newBuilder() {
        return (CommandBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control$Command parseDelimitedFrom(InputStream input) {
        return (Control$Command) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$Command parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandBuilder newBuilder(Control$Command prototype) {
        return (CommandBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control$Command parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$Command) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$Command parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$Command parseFrom(com.google.protobuf.ByteString data) {
        return (Control$Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$Command parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$Command parseFrom(byte[] data) {
        return (Control$Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$Command parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return (Control$Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$Command parseFrom(InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$Command parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$Command parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$Command parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control$Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private Control$Command() {
    }

    public static Control$Command getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public com.google.protobuf.ByteString getFromUuidBytes() {
        return this.fromUuidBytes_;
    }

    private void clearFromUuidBytes() {
        this.fromUuidBytes_ = getDefaultInstance().getFromUuidBytes();
    }

    private void setFromUuidBytes(com.google.protobuf.ByteString value) {
        value.getClass();
        this.fromUuidBytes_ = value;
    }

    private void clearCommandType() {
        this.commandType_ = 0;
    }

    public int getCommandTypeValue() {
        return this.commandType_;
    }

    private void setCommandTypeValue(int value) {
        this.commandType_ = value;
    }

    public CommandType getCommandType() {
        CommandType result = CommandType.forNumber(this.commandType_);
        return result == null ? CommandType.UNRECOGNIZED : result;
    }

    private void setCommandType(CommandType value) {
        this.commandType_ = value.getNumber();
    }

    // Answers the reflective requests made by the protobuf runtime.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$Command();
            case NEW_BUILDER:
                return new CommandBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"fromUuidBytes_", "commandType_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\n\u0002\f", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Control$Command.class) {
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
