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

public final class Control$TcpKeepAlive extends GeneratedMessageLite<Control$TcpKeepAlive, Control$TcpKeepAlive.TcpKeepAliveBuilder> implements MessageLiteOrBuilder {
    private static final Control$TcpKeepAlive DEFAULT_INSTANCE = new Control$TcpKeepAlive();
    public static final int PADDING_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int UDP_LATENCY_FIELD_NUMBER = 1;
    private ByteString padding_ = ByteString.EMPTY;
    private int udpLatency_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Control$TcpKeepAlive.class, DEFAULT_INSTANCE);
    }

    private Control$TcpKeepAlive() {
    }

    public static final class TcpKeepAliveBuilder extends GeneratedMessageLite.Builder<Control$TcpKeepAlive, TcpKeepAliveBuilder> implements MessageLiteOrBuilder {
        private TcpKeepAliveBuilder() {
            super(Control$TcpKeepAlive.DEFAULT_INSTANCE);
        }

        public TcpKeepAliveBuilder setUdpLatency2(int value) {
            p();
            ((Control$TcpKeepAlive) instance).setUdpLatency(value);
            return this;
        }

        public TcpKeepAliveBuilder setPadding2(ByteString value) {
            p();
            ((Control$TcpKeepAlive) instance).setPadding(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$TcpKeepAlive();
            case NEW_BUILDER:
                return new TcpKeepAliveBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\n", new Object[]{"udpLatency_", "padding_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Control$TcpKeepAlive.class) {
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

    public int getUdpLatency() {
        return this.udpLatency_;
    }

    private void setUdpLatency(int value) {
        this.udpLatency_ = value;
    }

    private void clearUdpLatency() {
        this.udpLatency_ = 0;
    }

    public ByteString getPadding() {
        return this.padding_;
    }

    private void setPadding(ByteString value) {
        value.getClass();
        this.padding_ = value;
    }

    private void clearPadding() {
        this.padding_ = getDefaultInstance().getPadding();
    }

    public static Control$TcpKeepAlive parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Control$TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$TcpKeepAlive parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$TcpKeepAlive parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Control$TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$TcpKeepAlive parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$TcpKeepAlive parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control$TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$TcpKeepAlive parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$TcpKeepAlive parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control$TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$TcpKeepAlive parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$TcpKeepAlive parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control$TcpKeepAlive) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$TcpKeepAlive parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$TcpKeepAlive) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control$TcpKeepAlive parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Control$TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$TcpKeepAlive parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control$TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TcpKeepAliveBuilder newBuilder() {
        return (TcpKeepAliveBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TcpKeepAliveBuilder newBuilder(Control$TcpKeepAlive prototype) {
        return (TcpKeepAliveBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control$TcpKeepAlive getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
