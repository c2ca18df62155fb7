package cs.android.voip.comms.tcp;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$CallRequest extends GeneratedMessageLite<Control$CallRequest, Control$CallRequest.CallRequestBuilder> implements MessageLiteOrBuilder {
    public static final int AUDIO_PASSWORD_FIELD_NUMBER = 4;
    public static final int CALLER_ENDPOINT_FIELD_NUMBER = 3;
    public static final int CALLER_UUID_BYTES_FIELD_NUMBER = 2;
    public static final int CALL_UUID_BYTES_FIELD_NUMBER = 1;
    private static final Control$CallRequest DEFAULT_INSTANCE;
    private static volatile Parser<Control$CallRequest> PARSER;
    private String audioPassword_;
    private com.google.protobuf.ByteString callUuidBytes_;
    private Control$FullEndpoint callerEndpoint_;
    private com.google.protobuf.ByteString callerUuidBytes_;
    private int bitField0_;

    private Control$CallRequest() {
         callUuidBytes_ = callerUuidBytes_ = com.google.protobuf.ByteString.EMPTY;
         audioPassword_ = "";
    }

    private void clearAudioPassword() {
         this.audioPassword_ = getDefaultInstance().getAudioPassword();
    }

    private void clearCallUuidBytes() {
         this.callUuidBytes_ = getDefaultInstance().getCallUuidBytes();
    }

    private void clearCallerEndpoint() {
         callerEndpoint_ = null;
         this.bitField0_ &= -2;
    }

    private void clearCallerUuidBytes() {
         this.callerUuidBytes_ = getDefaultInstance().getCallerUuidBytes();
    }

    public static Control$CallRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeCallerEndpoint(Control$FullEndpoint value) {
        value.getClass();
        Control$FullEndpoint current = this.callerEndpoint_;
        if (current == null || current == Control$FullEndpoint.getDefaultInstance()) {
             this.callerEndpoint_ = value;
        } else {
             this.callerEndpoint_ = ((Control$FullEndpoint.Builder) Control$FullEndpoint.newBuilder(this.callerEndpoint_).mergeFrom(value)).i();
        }
         this.bitField0_ |= 1;
    }

    public static Control$CallRequest.CallRequestBuilder newBuilder() {
        return (Control$CallRequest.CallRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control$CallRequest.CallRequestBuilder newBuilder(Control$CallRequest request) {
        return (Control$CallRequest.CallRequestBuilder) DEFAULT_INSTANCE.createBuilder(request);
    }

    public static Control$CallRequest parseDelimitedFrom(InputStream inputStream) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control$CallRequest parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$CallRequest parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Control$CallRequest parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Control$CallRequest parseFrom(com.google.protobuf.ByteString data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$CallRequest parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$CallRequest parseFrom(byte[] data) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control$CallRequest parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control$CallRequest parseFrom(InputStream inputStream) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control$CallRequest parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control$CallRequest parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control$CallRequest parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<Control$CallRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAudioPassword(String str) {
        str.getClass();
         this.audioPassword_ = str;
    }

    private void setAudioPasswordBytes(com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
         this.audioPassword_ = value.toStringUtf8();
    }

    private void setCallUuidBytes(com.google.protobuf.ByteString value) {
        value.getClass();
         this.callUuidBytes_ = value;
    }

    private void setCallerEndpoint(Control$FullEndpoint endpoint) {
        endpoint.getClass();
         this.callerEndpoint_ = endpoint;
         this.bitField0_ |= 1;
    }

    private void setCallerUuidBytes(com.google.protobuf.ByteString value) {
        value.getClass();
         this.callerUuidBytes_ = value;
    }

    // Hook through which the protobuf runtime creates instances, builders, the schema and the parser.
    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control$CallRequest();
            case NEW_BUILDER:
                return new Control$CallRequest.CallRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\n\u0002\n\u0003\u1009\0\u0004\u0208", new Object[]{"bitField0_", "callUuidBytes_", "callerUuidBytes_", "callerEndpoint_", "audioPassword_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Control$CallRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Control$CallRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Control$CallRequest>(DEFAULT_INSTANCE);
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

    public String getAudioPassword() {
        return this.audioPassword_;
    }

    public com.google.protobuf.ByteString getAudioPasswordBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.audioPassword_);
    }

    public com.google.protobuf.ByteString getCallUuidBytes() {
        return this.callUuidBytes_;
    }

    public Control$FullEndpoint getCallerEndpoint() {
        Control$FullEndpoint endpoint = this.callerEndpoint_;
        return endpoint == null ? Control$FullEndpoint.getDefaultInstance() : endpoint;
    }

    public com.google.protobuf.ByteString getCallerUuidBytes() {
        return this.callerUuidBytes_;
    }

    public boolean hasCallerEndpoint() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        Control$CallRequest request = new Control$CallRequest();
        DEFAULT_INSTANCE = request;
        GeneratedMessageLite.registerDefaultInstance(Control$CallRequest.class, request);
    }

    public static final class CallRequestBuilder extends GeneratedMessageLite.Builder<Control$CallRequest, Control$CallRequest.CallRequestBuilder> implements MessageLiteOrBuilder {
        private CallRequestBuilder() {
            super(Control$CallRequest.DEFAULT_INSTANCE);
        }
    }
}
