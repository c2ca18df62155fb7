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

public final class Control$ManagementCommand extends GeneratedMessageLite<Control$ManagementCommand, Control$ManagementCommand.Builder> implements MessageLiteOrBuilder {

    public static final int DATA_FIELD_NUMBER = 2;
    private static final Control$ManagementCommand DEFAULT_INSTANCE;
    private static volatile Parser<Control$ManagementCommand> PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    private ByteString data_ = ByteString.EMPTY;
    private int type_;

    public static final class Builder extends GeneratedMessageLite.Builder<Control$ManagementCommand, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Control$ManagementCommand.DEFAULT_INSTANCE);
        }

        public Builder setType(int value) {
            copyOnWrite();
            ((Control$ManagementCommand) this.instance).setType(value);
            return this;
        }

        public Builder setData(ByteString value) {
            copyOnWrite();
            ((Control$ManagementCommand) this.instance).setData(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$ManagementCommand();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\n", new Object[]{"type_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Control$ManagementCommand> parser = PARSER;
                if (parser == null) {
                    synchronized (Control$ManagementCommand.class) {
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
        Control$ManagementCommand defaultInstance = new Control$ManagementCommand();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Control$ManagementCommand.class, defaultInstance);
    }

    private Control$ManagementCommand() {}

    public static Control$ManagementCommand getDefaultInstance() {
        return DEFAULT_INSTANCE;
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

    public static Control$ManagementCommand parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Control$ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$ManagementCommand parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$ManagementCommand parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Control$ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$ManagementCommand parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$ManagementCommand parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control$ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$ManagementCommand parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$ManagementCommand parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control$ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$ManagementCommand parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$ManagementCommand parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control$ManagementCommand) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$ManagementCommand parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$ManagementCommand) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$ManagementCommand parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Control$ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$ManagementCommand parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Control$ManagementCommand prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Control$ManagementCommand> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
