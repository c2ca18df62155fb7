package cs.android.voip.comms.tcp;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$CallResponse extends GeneratedMessageLite<Control$CallResponse, Control$CallResponse.CallResponseBuilder> implements MessageLiteOrBuilder {
    public static final int ACCEPTED_FIELD_NUMBER = 4;
    public static final int CALL_DESTINATION_UUID_BYTES_FIELD_NUMBER = 3;
    public static final int CALL_ORIGINATOR_UUID_BYTES_FIELD_NUMBER = 2;
    public static final int CALL_UUID_BYTES_FIELD_NUMBER = 1;
    private static final Control$CallResponse DEFAULT_INSTANCE;
    private static volatile Parser<Control$CallResponse> PARSER;
    public static final int RECEIVERENDPOINT_FIELD_NUMBER = 5;
    private boolean accepted_;
    private int bitField0_;
    private com.google.protobuf.ByteString callDestinationUuidBytes_;
    private com.google.protobuf.ByteString callOriginatorUuidBytes_;
    private com.google.protobuf.ByteString callUuidBytes_;
    private Control$FullEndpoint receiverEndpoint_;

    private Control$CallResponse() {
        com.google.protobuf.ByteString empty = com.google.protobuf.ByteString.EMPTY;
         this.callUuidBytes_ = empty;
         this.callOriginatorUuidBytes_ = empty;
         this.callDestinationUuidBytes_ = empty;
    }

    private void clearAccepted() {
         this.accepted_ = false;
    }

    private void clearCallDestinationUuidBytes() {
         this.callDestinationUuidBytes_ = getDefaultInstance().getCallDestinationUuidBytes();
    }

    private void clearCallOriginatorUuidBytes() {
         this.callOriginatorUuidBytes_ = getDefaultInstance().getCallOriginatorUuidBytes();
    }

    private void clearCallUuidBytes() {
         this.callUuidBytes_ = getDefaultInstance().getCallUuidBytes();
    }

    private void clearReceiverEndpoint() {
         receiverEndpoint_ = null;
         this.bitField0_ &= -2;
    }

    public static Control$CallResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeReceiverEndpoint(Control$FullEndpoint value) {
        value.getClass();
        Control$FullEndpoint current = this.receiverEndpoint_;
        if (current == null || current == Control$FullEndpoint.getDefaultInstance()) {
             this.receiverEndpoint_ = value;
        } else {
             this.receiverEndpoint_ = ((Control$FullEndpoint.Builder) Control$FullEndpoint.newBuilder(this.receiverEndpoint_).mergeFrom(value)).i();
        }
         this.bitField0_ |= 1;
    }

    public static Control$CallResponse.CallResponseBuilder newBuilder() {
        return (Control$CallResponse.CallResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control$CallResponse.CallResponseBuilder newBuilder(Control$CallResponse response) {
        return (Control$CallResponse.CallResponseBuilder) DEFAULT_INSTANCE.createBuilder(response);
    }

    public static Control$CallResponse parseDelimitedFrom(InputStream inputStream) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control$CallResponse parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$CallResponse parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Control$CallResponse parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Control$CallResponse parseFrom(com.google.protobuf.ByteString data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$CallResponse parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$CallResponse parseFrom(byte[] data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$CallResponse parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$CallResponse parseFrom(InputStream inputStream) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control$CallResponse parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$CallResponse parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$CallResponse parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<Control$CallResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAccepted(boolean value) {
         this.accepted_ = value;
    }

    private void setCallDestinationUuidBytes(com.google.protobuf.ByteString value) {
        value.getClass();
         this.callDestinationUuidBytes_ = value;
    }

    private void setCallOriginatorUuidBytes(com.google.protobuf.ByteString value) {
        value.getClass();
         this.callOriginatorUuidBytes_ = value;
    }

    private void setCallUuidBytes(com.google.protobuf.ByteString value) {
        value.getClass();
         this.callUuidBytes_ = value;
    }

    private void setReceiverEndpoint(Control$FullEndpoint endpoint) {
        endpoint.getClass();
         this.receiverEndpoint_ = endpoint;
         this.bitField0_ |= 1;
    }

    // Hook through which the protobuf runtime creates instances, builders, the schema and the parser.
    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$CallResponse();
            case NEW_BUILDER:
                return new Control$CallResponse.CallResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\n\u0002\n\u0003\n\u0004\u0007\u0005\u1009\0", new Object[]{"bitField0_", "callUuidBytes_", "callOriginatorUuidBytes_", "callDestinationUuidBytes_", "accepted_", "receiverEndpoint_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Control$CallResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Control$CallResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Control$CallResponse>(DEFAULT_INSTANCE);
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

    public boolean getAccepted() {
        return this.accepted_;
    }

    public com.google.protobuf.ByteString getCallDestinationUuidBytes() {
        return this.callDestinationUuidBytes_;
    }

    public com.google.protobuf.ByteString getCallOriginatorUuidBytes() {
        return this.callOriginatorUuidBytes_;
    }

    public com.google.protobuf.ByteString getCallUuidBytes() {
        return this.callUuidBytes_;
    }

    public Control$FullEndpoint getReceiverEndpoint() {
        Control$FullEndpoint endpoint = this.receiverEndpoint_;
        return endpoint == null ? Control$FullEndpoint.getDefaultInstance() : endpoint;
    }

    public boolean hasReceiverEndpoint() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        Control$CallResponse response = new Control$CallResponse();
        DEFAULT_INSTANCE = response;
        GeneratedMessageLite.registerDefaultInstance(Control$CallResponse.class, response);
    }

    public static final class CallResponseBuilder extends GeneratedMessageLite.Builder<Control$CallResponse, Control$CallResponse.CallResponseBuilder> implements MessageLiteOrBuilder {
        private CallResponseBuilder() {
            super(Control$CallResponse.DEFAULT_INSTANCE);
        }
    }
}
