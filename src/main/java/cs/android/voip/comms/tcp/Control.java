package cs.android.voip.comms.tcp;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Control {
  private Control() {}

public static final class CallRequest extends GeneratedMessageLite<Control.CallRequest, Control.CallRequest.CallRequestBuilder> implements MessageLiteOrBuilder {
    public static final int AUDIO_PASSWORD_FIELD_NUMBER = 4;
    public static final int CALLER_ENDPOINT_FIELD_NUMBER = 3;
    public static final int CALLER_UUID_BYTES_FIELD_NUMBER = 2;
    public static final int CALL_UUID_BYTES_FIELD_NUMBER = 1;
    private static final Control.CallRequest DEFAULT_INSTANCE;
    private static volatile Parser<Control.CallRequest> PARSER;
    private String audioPassword_;
    private com.google.protobuf.ByteString callUuidBytes_;
    private Control.FullEndpoint callerEndpoint_;
    private com.google.protobuf.ByteString callerUuidBytes_;
    private int bitField0_;

    private CallRequest() {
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

    public static Control.CallRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeCallerEndpoint(Control.FullEndpoint value) {
        value.getClass();
        Control.FullEndpoint current = this.callerEndpoint_;
        if (current == null || current == Control.FullEndpoint.getDefaultInstance()) {
             this.callerEndpoint_ = value;
        } else {
             this.callerEndpoint_ = ((Control.FullEndpoint.Builder) Control.FullEndpoint.newBuilder(this.callerEndpoint_).mergeFrom(value)).buildPartial();
        }
         this.bitField0_ |= 1;
    }

    public static Control.CallRequest.CallRequestBuilder newBuilder() {
        return (Control.CallRequest.CallRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control.CallRequest.CallRequestBuilder newBuilder(Control.CallRequest request) {
        return (Control.CallRequest.CallRequestBuilder) DEFAULT_INSTANCE.createBuilder(request);
    }

    public static Control.CallRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control.CallRequest parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.CallRequest parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Control.CallRequest parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Control.CallRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.CallRequest parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.CallRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.CallRequest parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.CallRequest parseFrom(InputStream inputStream) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control.CallRequest parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.CallRequest parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.CallRequest parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<Control.CallRequest> parser() {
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

    private void setCallerEndpoint(Control.FullEndpoint endpoint) {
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
                return new Control.CallRequest();
            case NEW_BUILDER:
                return new Control.CallRequest.CallRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\n\u0002\n\u0003\u1009\0\u0004\u0208", new Object[]{"bitField0_", "callUuidBytes_", "callerUuidBytes_", "callerEndpoint_", "audioPassword_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Control.CallRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (Control.CallRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Control.CallRequest>(DEFAULT_INSTANCE);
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

    public Control.FullEndpoint getCallerEndpoint() {
        Control.FullEndpoint endpoint = this.callerEndpoint_;
        return endpoint == null ? Control.FullEndpoint.getDefaultInstance() : endpoint;
    }

    public com.google.protobuf.ByteString getCallerUuidBytes() {
        return this.callerUuidBytes_;
    }

    public boolean hasCallerEndpoint() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        Control.CallRequest request = new Control.CallRequest();
        DEFAULT_INSTANCE = request;
        GeneratedMessageLite.registerDefaultInstance(Control.CallRequest.class, request);
    }

    public static final class CallRequestBuilder extends GeneratedMessageLite.Builder<Control.CallRequest, Control.CallRequest.CallRequestBuilder> implements MessageLiteOrBuilder {
        private CallRequestBuilder() {
            super(Control.CallRequest.DEFAULT_INSTANCE);
        }
    }
}

public static final class CallResponse extends GeneratedMessageLite<Control.CallResponse, Control.CallResponse.CallResponseBuilder> implements MessageLiteOrBuilder {
    public static final int ACCEPTED_FIELD_NUMBER = 4;
    public static final int CALL_DESTINATION_UUID_BYTES_FIELD_NUMBER = 3;
    public static final int CALL_ORIGINATOR_UUID_BYTES_FIELD_NUMBER = 2;
    public static final int CALL_UUID_BYTES_FIELD_NUMBER = 1;
    private static final Control.CallResponse DEFAULT_INSTANCE;
    private static volatile Parser<Control.CallResponse> PARSER;
    public static final int RECEIVERENDPOINT_FIELD_NUMBER = 5;
    private boolean accepted_;
    private int bitField0_;
    private com.google.protobuf.ByteString callDestinationUuidBytes_;
    private com.google.protobuf.ByteString callOriginatorUuidBytes_;
    private com.google.protobuf.ByteString callUuidBytes_;
    private Control.FullEndpoint receiverEndpoint_;

    private CallResponse() {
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

    public static Control.CallResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeReceiverEndpoint(Control.FullEndpoint value) {
        value.getClass();
        Control.FullEndpoint current = this.receiverEndpoint_;
        if (current == null || current == Control.FullEndpoint.getDefaultInstance()) {
             this.receiverEndpoint_ = value;
        } else {
             this.receiverEndpoint_ = ((Control.FullEndpoint.Builder) Control.FullEndpoint.newBuilder(this.receiverEndpoint_).mergeFrom(value)).buildPartial();
        }
         this.bitField0_ |= 1;
    }

    public static Control.CallResponse.CallResponseBuilder newBuilder() {
        return (Control.CallResponse.CallResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control.CallResponse.CallResponseBuilder newBuilder(Control.CallResponse response) {
        return (Control.CallResponse.CallResponseBuilder) DEFAULT_INSTANCE.createBuilder(response);
    }

    public static Control.CallResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control.CallResponse parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.CallResponse parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Control.CallResponse parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Control.CallResponse parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.CallResponse parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.CallResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.CallResponse parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.CallResponse parseFrom(InputStream inputStream) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control.CallResponse parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.CallResponse parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.CallResponse parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<Control.CallResponse> parser() {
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

    private void setReceiverEndpoint(Control.FullEndpoint endpoint) {
        endpoint.getClass();
         this.receiverEndpoint_ = endpoint;
         this.bitField0_ |= 1;
    }

    // Hook through which the protobuf runtime creates instances, builders, the schema and the parser.
    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control.CallResponse();
            case NEW_BUILDER:
                return new Control.CallResponse.CallResponseBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\u0001\u0001\u0005\u0005\0\0\0\u0001\n\u0002\n\u0003\n\u0004\u0007\u0005\u1009\0", new Object[]{"bitField0_", "callUuidBytes_", "callOriginatorUuidBytes_", "callDestinationUuidBytes_", "accepted_", "receiverEndpoint_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Control.CallResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (Control.CallResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Control.CallResponse>(DEFAULT_INSTANCE);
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

    public Control.FullEndpoint getReceiverEndpoint() {
        Control.FullEndpoint endpoint = this.receiverEndpoint_;
        return endpoint == null ? Control.FullEndpoint.getDefaultInstance() : endpoint;
    }

    public boolean hasReceiverEndpoint() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        Control.CallResponse response = new Control.CallResponse();
        DEFAULT_INSTANCE = response;
        GeneratedMessageLite.registerDefaultInstance(Control.CallResponse.class, response);
    }

    public static final class CallResponseBuilder extends GeneratedMessageLite.Builder<Control.CallResponse, Control.CallResponse.CallResponseBuilder> implements MessageLiteOrBuilder {
        private CallResponseBuilder() {
            super(Control.CallResponse.DEFAULT_INSTANCE);
        }
    }
}

public interface ChannelOrBuilder extends
    MessageLiteOrBuilder {
}

public static final class Channel extends com.google.protobuf.GeneratedMessageLite<Control.Channel, Control.Channel.Builder> implements Control.ChannelOrBuilder {
   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Control.Channel, Control.Channel.Builder> implements Control.ChannelOrBuilder {
      private Builder() {
         super(Control.Channel.DEFAULT_INSTANCE);
      }
   }

   public static final int CHANNEL_DETAILS_BYTES_FIELD_NUMBER = 3;
   private static final Control.Channel DEFAULT_INSTANCE = new Control.Channel();
   public static final int NUMBER_FIELD_NUMBER = 2;
   public static final int OWNER_UUID_BYTES_FIELD_NUMBER = 4;
   private static volatile Parser PARSER;
   public static final int UUID_BYTES_FIELD_NUMBER = 1;
   private com.google.protobuf.ByteString channelDetailsBytes_;
   private int number_;
   private com.google.protobuf.ByteString ownerUuidBytes_;
   private com.google.protobuf.ByteString uuidBytes_;

   static {
      GeneratedMessageLite.registerDefaultInstance(Control.Channel.class, DEFAULT_INSTANCE);
   }

   private Channel() {
      com.google.protobuf.ByteString empty = com.google.protobuf.ByteString.EMPTY;
      this.uuidBytes_ = empty;
      this.channelDetailsBytes_ = empty;
      this.ownerUuidBytes_ = empty;
   }

   private void clearChannelDetailsBytes() {
      this.channelDetailsBytes_ = getDefaultInstance().getChannelDetailsBytes();
   }

   private void clearNumber() {
      this.number_ = 0;
   }

   private void clearOwnerUuidBytes() {
      this.ownerUuidBytes_ = getDefaultInstance().getOwnerUuidBytes();
   }

   private void clearUuidBytes() {
      this.uuidBytes_ = getDefaultInstance().getUuidBytes();
   }

   public static Control.Channel getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Control.Channel.Builder newBuilder() {
      return (Control.Channel.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Control.Channel.Builder newBuilder(Control.Channel prototype) {
      return (Control.Channel.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Control.Channel parseDelimitedFrom(InputStream input) throws IOException {
      return (Control.Channel)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.Channel parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Control.Channel)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.Channel parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.Channel parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control.Channel parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
      return (Control.Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.Channel parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control.Channel parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.Channel parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.Channel parseFrom(InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.Channel parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.Channel parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Control.Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.Channel parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setChannelDetailsBytes(com.google.protobuf.ByteString value) {
      value.getClass();
      this.channelDetailsBytes_ = value;
   }

   private void setNumber(int value) {
      this.number_ = value;
   }

   private void setOwnerUuidBytes(com.google.protobuf.ByteString value) {
      value.getClass();
      this.ownerUuidBytes_ = value;
   }

   private void setUuidBytes(com.google.protobuf.ByteString value) {
      value.getClass();
      this.uuidBytes_ = value;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Control.Channel();
      case NEW_BUILDER:
         return new Control.Channel.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n\u0002\u0004\u0003\n\u0004\n", new Object[]{"uuidBytes_", "number_", "channelDetailsBytes_", "ownerUuidBytes_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Parser is created lazily with double-checked locking.
         Parser parser;
         if ((parser = PARSER) == null) {
            synchronized(Control.Channel.class) {
               parser = PARSER;
               if (PARSER == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public com.google.protobuf.ByteString getChannelDetailsBytes() {
      return this.channelDetailsBytes_;
   }

   public int getNumber() {
      return this.number_;
   }

   public com.google.protobuf.ByteString getOwnerUuidBytes() {
      return this.ownerUuidBytes_;
   }

   public com.google.protobuf.ByteString getUuidBytes() {
      return this.uuidBytes_;
   }
}

public static final class ChannelDeleteRequest extends com.google.protobuf.GeneratedMessageLite<Control.ChannelDeleteRequest, Control.ChannelDeleteRequest.Builder> implements MessageLiteOrBuilder {
   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Control.ChannelDeleteRequest, Control.ChannelDeleteRequest.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(Control.ChannelDeleteRequest.DEFAULT_INSTANCE);
      }

      public Control.ChannelDeleteRequest.Builder setUuidBytes2(com.google.protobuf.ByteString value) {
         this.copyOnWrite();
         ((Control.ChannelDeleteRequest)this.instance).setUuidBytes(value);
         return this;
      }
   }

   private static final Control.ChannelDeleteRequest DEFAULT_INSTANCE = new Control.ChannelDeleteRequest();
   private static volatile Parser PARSER;
   public static final int UUID_BYTES_FIELD_NUMBER = 1;
   private com.google.protobuf.ByteString uuidBytes_;

   static {
      GeneratedMessageLite.registerDefaultInstance(Control.ChannelDeleteRequest.class, DEFAULT_INSTANCE);
   }

   private ChannelDeleteRequest() {
      this.uuidBytes_ = com.google.protobuf.ByteString.EMPTY;
   }

   private void clearUuidBytes() {
      this.uuidBytes_ = getDefaultInstance().getUuidBytes();
   }

   public static Control.ChannelDeleteRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Control.ChannelDeleteRequest.Builder newBuilder() {
      return (Control.ChannelDeleteRequest.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Control.ChannelDeleteRequest.Builder newBuilder(Control.ChannelDeleteRequest prototype) {
      return (Control.ChannelDeleteRequest.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Control.ChannelDeleteRequest parseDelimitedFrom(InputStream input) throws IOException {
      return (Control.ChannelDeleteRequest)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.ChannelDeleteRequest parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Control.ChannelDeleteRequest)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.ChannelDeleteRequest parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.ChannelDeleteRequest parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control.ChannelDeleteRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
      return (Control.ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.ChannelDeleteRequest parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control.ChannelDeleteRequest parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.ChannelDeleteRequest parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.ChannelDeleteRequest parseFrom(InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.ChannelDeleteRequest parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.ChannelDeleteRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Control.ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.ChannelDeleteRequest parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setUuidBytes(com.google.protobuf.ByteString value) {
      value.getClass();
      this.uuidBytes_ = value;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Control.ChannelDeleteRequest();
      case NEW_BUILDER:
         return new Control.ChannelDeleteRequest.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"uuidBytes_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Parser is created lazily with double-checked locking.
         Parser parser;
         if ((parser = PARSER) == null) {
            synchronized(Control.ChannelDeleteRequest.class) {
               parser = PARSER;
               if (PARSER == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public com.google.protobuf.ByteString getUuidBytes() {
      return this.uuidBytes_;
   }
}

public static final class ChannelRequest extends com.google.protobuf.GeneratedMessageLite<Control.ChannelRequest, Control.ChannelRequest.Builder> implements MessageLiteOrBuilder {
   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Control.ChannelRequest, Control.ChannelRequest.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(Control.ChannelRequest.DEFAULT_INSTANCE);
      }

      public Control.ChannelRequest.Builder setOptions(com.google.protobuf.ByteString value) {
         this.copyOnWrite();
         ((Control.ChannelRequest)this.instance).setOptions(value);
         return this;
      }

      public Control.ChannelRequest.Builder setPayload(com.google.protobuf.ByteString value) {
         this.copyOnWrite();
         ((Control.ChannelRequest)this.instance).setPayload(value);
         return this;
      }

      public Control.ChannelRequest.Builder setTarget(com.google.protobuf.ByteString value) {
         this.copyOnWrite();
         ((Control.ChannelRequest)this.instance).setTarget(value);
         return this;
      }
   }

   private static final Control.ChannelRequest DEFAULT_INSTANCE = new Control.ChannelRequest();
   private static volatile Parser PARSER;
   public static final int OPTIONS_FIELD_NUMBER = 1;
   public static final int PAYLOAD_FIELD_NUMBER = 2;
   public static final int TARGET_FIELD_NUMBER = 3;
   private com.google.protobuf.ByteString options_;
   private com.google.protobuf.ByteString payload_;
   private com.google.protobuf.ByteString target_;

   static {
      GeneratedMessageLite.registerDefaultInstance(Control.ChannelRequest.class, DEFAULT_INSTANCE);
   }

   private ChannelRequest() {
      com.google.protobuf.ByteString empty = com.google.protobuf.ByteString.EMPTY;
      this.options_ = empty;
      this.payload_ = empty;
      this.target_ = empty;
   }

   public static Control.ChannelRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Control.ChannelRequest.Builder newBuilder() {
      return (Control.ChannelRequest.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Control.ChannelRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Control.ChannelRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   private void setOptions(com.google.protobuf.ByteString value) {
      value.getClass();
      this.options_ = value;
   }

   private void setPayload(com.google.protobuf.ByteString value) {
      value.getClass();
      this.payload_ = value;
   }

   private void setTarget(com.google.protobuf.ByteString value) {
      value.getClass();
      this.target_ = value;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Control.ChannelRequest();
      case NEW_BUILDER:
         return new Control.ChannelRequest.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\n\u0003\n", new Object[]{"options_", "payload_", "target_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser;
         if ((parser = PARSER) == null) {
            synchronized(Control.ChannelRequest.class) {
               parser = PARSER;
               if (PARSER == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public com.google.protobuf.ByteString getOptions() {
      return this.options_;
   }

   public com.google.protobuf.ByteString getPayload() {
      return this.payload_;
   }

   public com.google.protobuf.ByteString getTarget() {
      return this.target_;
   }
}

public static final class ChannelDetails extends com.google.protobuf.GeneratedMessageLite<Control.ChannelDetails, Control.ChannelDetails.Builder> implements MessageLiteOrBuilder {
   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Control.ChannelDetails, Control.ChannelDetails.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(Control.ChannelDetails.DEFAULT_INSTANCE);
      }

      public Control.ChannelDetails.Builder setAudioPasswordBytes2(com.google.protobuf.ByteString value) {
         this.copyOnWrite();
         ((Control.ChannelDetails)this.instance).setAudioPasswordBytes(value);
         return this;
      }

      public Control.ChannelDetails.Builder setExtraIterations2(int value) {
         this.copyOnWrite();
         ((Control.ChannelDetails)this.instance).setExtraIterations(value);
         return this;
      }

      public Control.ChannelDetails.Builder setIsPrivate2(boolean value) {
         this.copyOnWrite();
         ((Control.ChannelDetails)this.instance).setIsPrivate(value);
         return this;
      }

      public Control.ChannelDetails.Builder setName2(String value) {
         this.copyOnWrite();
         ((Control.ChannelDetails)this.instance).setName(value);
         return this;
      }
   }

   public static final int AUDIO_PASSWORD_BYTES_FIELD_NUMBER = 2;
   private static final Control.ChannelDetails DEFAULT_INSTANCE = new Control.ChannelDetails();
   public static final int EXTRA_ITERATIONS_FIELD_NUMBER = 3;
   public static final int IS_PRIVATE_FIELD_NUMBER = 4;
   public static final int NAME_FIELD_NUMBER = 1;
   private static volatile Parser PARSER;
   private com.google.protobuf.ByteString audioPasswordBytes_;
   private int extraIterations_;
   private boolean isPrivate_;
   private String name_;

   static {
      GeneratedMessageLite.registerDefaultInstance(Control.ChannelDetails.class, DEFAULT_INSTANCE);
   }

   private ChannelDetails() {
      this.name_ = "";
      this.audioPasswordBytes_ = com.google.protobuf.ByteString.EMPTY;
   }

   private void clearAudioPasswordBytes() {
      this.audioPasswordBytes_ = getDefaultInstance().getAudioPasswordBytes();
   }

   private void clearExtraIterations() {
      this.extraIterations_ = 0;
   }

   private void clearIsPrivate() {
      this.isPrivate_ = false;
   }

   private void clearName() {
      this.name_ = getDefaultInstance().getName();
   }

   public static Control.ChannelDetails getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Control.ChannelDetails.Builder newBuilder() {
      return (Control.ChannelDetails.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Control.ChannelDetails.Builder newBuilder(Control.ChannelDetails prototype) {
      return (Control.ChannelDetails.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Control.ChannelDetails parseDelimitedFrom(InputStream input) throws IOException {
      return (Control.ChannelDetails)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.ChannelDetails parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Control.ChannelDetails)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.ChannelDetails parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.ChannelDetails parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control.ChannelDetails parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
      return (Control.ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.ChannelDetails parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control.ChannelDetails parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.ChannelDetails parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.ChannelDetails parseFrom(InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.ChannelDetails parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control.ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.ChannelDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (Control.ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.ChannelDetails parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setAudioPasswordBytes(com.google.protobuf.ByteString value) {
      value.getClass();
      this.audioPasswordBytes_ = value;
   }

   private void setExtraIterations(int value) {
      this.extraIterations_ = value;
   }

   private void setIsPrivate(boolean value) {
      this.isPrivate_ = value;
   }

   private void setName(String value) {
      value.getClass();
      this.name_ = value;
   }

   private void setNameBytes(com.google.protobuf.ByteString value) {
      com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
      this.name_ = value.toStringUtf8();
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Control.ChannelDetails();
      case NEW_BUILDER:
         return new Control.ChannelDetails.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\n\u0003\u000b\u0004\u0007", new Object[]{"name_", "audioPasswordBytes_", "extraIterations_", "isPrivate_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Parser is created lazily with double-checked locking.
         Parser parser;
         if ((parser = PARSER) == null) {
            synchronized(Control.ChannelDetails.class) {
               parser = PARSER;
               if (PARSER == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public com.google.protobuf.ByteString getAudioPasswordBytes() {
      return this.audioPasswordBytes_;
   }

   public int getExtraIterations() {
      return this.extraIterations_;
   }

   public boolean getIsPrivate() {
      return this.isPrivate_;
   }

   public String getName() {
      return this.name_;
   }

   public com.google.protobuf.ByteString getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(this.name_);
   }
}

public static final class Command extends GeneratedMessageLite<Control.Command, Control.Command.CommandBuilder> implements MessageLiteOrBuilder {
    public static final int COMMAND_TYPE_FIELD_NUMBER = 2;
    private static final Control.Command DEFAULT_INSTANCE = new Control.Command();
    public static final int FROM_UUID_BYTES_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private int commandType_;
    private com.google.protobuf.ByteString fromUuidBytes_ = com.google.protobuf.ByteString.EMPTY;

    public static final class CommandBuilder extends GeneratedMessageLite.Builder<Control.Command, Control.Command.CommandBuilder> implements MessageLiteOrBuilder {
        private CommandBuilder() {
            super(Control.Command.DEFAULT_INSTANCE);
        }

        public CommandBuilder setFromUuidBytes2(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Control.Command) this.instance).setFromUuidBytes(value);
            return this;
        }

        public CommandBuilder setCommandType2(CommandType value) {
            copyOnWrite();
            ((Control.Command) this.instance).setCommandType(value);
            return this;
        }
    }

    static {
        registerDefaultInstance(Control.Command.class, DEFAULT_INSTANCE);
    }

    public static CommandBuilder newBuilder() {
        return (CommandBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control.Command parseDelimitedFrom(InputStream input) throws IOException {
        return (Control.Command) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.Command parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommandBuilder newBuilder(Control.Command prototype) {
        return (CommandBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control.Command parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Control.Command) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.Command parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.Command parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return (Control.Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.Command parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.Command parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control.Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.Command parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.Command parseFrom(InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.Command parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.Command parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.Command parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Command) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private Command() {
    }

    public static Control.Command getDefaultInstance() {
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
                return new Control.Command();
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
                    synchronized (Control.Command.class) {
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

public static final class Connect extends GeneratedMessageLite<Control.Connect, Control.Connect.ConnectBuilder> implements MessageLiteOrBuilder {
    public static final int CLIENT_TYPE_FIELD_NUMBER = 2;
    public static final int CLIENT_VERSION_CODE_FIELD_NUMBER = 5;
    private static final Control.Connect DEFAULT_INSTANCE = new Control.Connect();
    public static final int INSTANCE_UUID_BYTES_FIELD_NUMBER = 1;
    public static final int TIME_SYNC_FIELD_NUMBER = 4;
    public static final int VERSION_CODE_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    private int clientType_;
    private int clientVersionCode_;
    private com.google.protobuf.ByteString instanceUuidBytes_ = com.google.protobuf.ByteString.EMPTY;
    private long timeSync_;
    private int versionCode_;

    public static final class ConnectBuilder extends GeneratedMessageLite.Builder<Control.Connect, Control.Connect.ConnectBuilder> implements MessageLiteOrBuilder {
        private ConnectBuilder() {
            super(Control.Connect.DEFAULT_INSTANCE);
        }

        public ConnectBuilder setClientVersionCode2(int value) {
            copyOnWrite();
            ((Control.Connect) this.instance).setClientVersionCode(value);
            return this;
        }

        public ConnectBuilder setInstanceUuidBytes2(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Control.Connect) this.instance).setInstanceUuidBytes(value);
            return this;
        }

        public ConnectBuilder setTimeSync2(long value) {
            copyOnWrite();
            ((Control.Connect) this.instance).setTimeSync(value);
            return this;
        }

        public ConnectBuilder setVersionCode2(int value) {
            copyOnWrite();
            ((Control.Connect) this.instance).setVersionCode(value);
            return this;
        }

        public ConnectBuilder setClientType2(ClientType value) {
            copyOnWrite();
            ((Control.Connect) this.instance).setClientType(value);
            return this;
        }
    }

    static {
        registerDefaultInstance(Control.Connect.class, DEFAULT_INSTANCE);
    }

    public static ConnectBuilder newBuilder() {
        return (ConnectBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control.Connect parseDelimitedFrom(InputStream input) throws IOException {
        return (Control.Connect) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.Connect parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConnectBuilder newBuilder(Control.Connect prototype) {
        return (ConnectBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control.Connect parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Control.Connect) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.Connect parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.Connect parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return (Control.Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.Connect parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.Connect parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control.Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.Connect parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.Connect parseFrom(InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.Connect parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.Connect parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.Connect parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Connect) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private Connect() {
    }

    public static Control.Connect getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public com.google.protobuf.ByteString getInstanceUuidBytes() {
        return this.instanceUuidBytes_;
    }

    private void clearInstanceUuidBytes() {
        this.instanceUuidBytes_ = getDefaultInstance().getInstanceUuidBytes();
    }

    private void setInstanceUuidBytes(com.google.protobuf.ByteString value) {
        value.getClass();
        this.instanceUuidBytes_ = value;
    }

    private void clearClientType() {
        this.clientType_ = 0;
    }

    public int getClientTypeValue() {
        return this.clientType_;
    }

    private void setClientTypeValue(int value) {
        this.clientType_ = value;
    }

    public ClientType getClientType() {
        ClientType result = ClientType.forNumber(this.clientType_);
        return result == null ? ClientType.UNRECOGNIZED : result;
    }

    private void setClientType(ClientType value) {
        this.clientType_ = value.getNumber();
    }

    public int getVersionCode() {
        return this.versionCode_;
    }

    private void clearVersionCode() {
        this.versionCode_ = 0;
    }

    private void setVersionCode(int value) {
        this.versionCode_ = value;
    }

    public long getTimeSync() {
        return this.timeSync_;
    }

    private void clearTimeSync() {
        this.timeSync_ = 0;
    }

    private void setTimeSync(long value) {
        this.timeSync_ = value;
    }

    public int getClientVersionCode() {
        return this.clientVersionCode_;
    }

    private void clearClientVersionCode() {
        this.clientVersionCode_ = 0;
    }

    private void setClientVersionCode(int value) {
        this.clientVersionCode_ = value;
    }

    // Answers the reflective requests made by the protobuf runtime.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control.Connect();
            case NEW_BUILDER:
                return new ConnectBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"instanceUuidBytes_", "clientType_", "versionCode_", "timeSync_",
                        "clientVersionCode_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\n\u0002\f\u0003\u000b\u0004\u0003\u0005\u000b",
                        objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Control.Connect.class) {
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

public static final class ConversationContentPayload extends GeneratedMessageLite<Control.ConversationContentPayload, Control.ConversationContentPayload.ConversationContentPayloadBuilder> implements MessageLiteOrBuilder {
    private static final Control.ConversationContentPayload DEFAULT_INSTANCE = new Control.ConversationContentPayload();
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private String name_ = "";

    public static final class ConversationContentPayloadBuilder extends GeneratedMessageLite.Builder<Control.ConversationContentPayload, Control.ConversationContentPayload.ConversationContentPayloadBuilder> implements MessageLiteOrBuilder {
        private ConversationContentPayloadBuilder() {
            super(Control.ConversationContentPayload.DEFAULT_INSTANCE);
        }
    }

    static {
        registerDefaultInstance(Control.ConversationContentPayload.class, DEFAULT_INSTANCE);
    }

    public static ConversationContentPayloadBuilder newBuilder() {
        return (ConversationContentPayloadBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control.ConversationContentPayload parseDelimitedFrom(InputStream input) throws IOException {
        return (Control.ConversationContentPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.ConversationContentPayload parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ConversationContentPayloadBuilder newBuilder(Control.ConversationContentPayload prototype) {
        return (ConversationContentPayloadBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control.ConversationContentPayload parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Control.ConversationContentPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.ConversationContentPayload parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.ConversationContentPayload parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return (Control.ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.ConversationContentPayload parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.ConversationContentPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control.ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.ConversationContentPayload parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.ConversationContentPayload parseFrom(InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.ConversationContentPayload parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.ConversationContentPayload parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.ConversationContentPayload parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.ConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    private ConversationContentPayload() {
    }

    public static Control.ConversationContentPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public String getName() {
        return this.name_;
    }

    public com.google.protobuf.ByteString getNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.name_);
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    // Answers the reflective requests made by the protobuf runtime.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control.ConversationContentPayload();
            case NEW_BUILDER:
                return new ConversationContentPayloadBuilder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = {"name_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\0\u0001\0\0\u0001\u0001\u0001\0\0\0\u0001\u0208", objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Control.ConversationContentPayload.class) {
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

public static final class DeliveryStatusContentPayload extends GeneratedMessageLite<Control.DeliveryStatusContentPayload, Control.DeliveryStatusContentPayload.Builder>
     implements MessageLiteOrBuilder {
  private DeliveryStatusContentPayload() {}
  public static final int USER_UUID_BYTES_FIELD_NUMBER = 2;
  private ByteString userUuidBytes_ = ByteString.EMPTY;

  public ByteString getUserUuidBytes() {
    return userUuidBytes_;
  }

  private void setUserUuidBytes(ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    userUuidBytes_ = value;
  }

  private void clearUserUuidBytes() {
    
    userUuidBytes_ = getDefaultInstance().getUserUuidBytes();
  }

  public static final int DELIVERY_STATUS_FIELD_NUMBER = 1;
  private int deliveryStatus_;

  public int getDeliveryStatus() {
    return deliveryStatus_;
  }

  private void setDeliveryStatus(int value) {
    
    deliveryStatus_ = value;
  }

  private void clearDeliveryStatus() {
    
    deliveryStatus_ = 0;
  }

  public static Control.DeliveryStatusContentPayload parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return (Control.DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control.DeliveryStatusContentPayload parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control.DeliveryStatusContentPayload parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return (Control.DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control.DeliveryStatusContentPayload parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control.DeliveryStatusContentPayload parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return (Control.DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Control.DeliveryStatusContentPayload parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control.DeliveryStatusContentPayload parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return (Control.DeliveryStatusContentPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Control.DeliveryStatusContentPayload parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.DeliveryStatusContentPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control.DeliveryStatusContentPayload parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
    return (Control.DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Control.DeliveryStatusContentPayload parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control.DeliveryStatusContentPayload parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return (Control.DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control.DeliveryStatusContentPayload parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Control.DeliveryStatusContentPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<Control.DeliveryStatusContentPayload, Control.DeliveryStatusContentPayload.Builder> implements
          MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setUserUuidBytes(ByteString value) {
      copyOnWrite();
      ((Control.DeliveryStatusContentPayload) instance).setUserUuidBytes(value);
      return this;
    }

    public Builder setDeliveryStatus(int value) {
      copyOnWrite();
      ((Control.DeliveryStatusContentPayload) instance).setDeliveryStatus(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Control.DeliveryStatusContentPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names paired with the encoded field table read by the protobuf runtime
          Object[] objects = new Object[] {
            "deliveryStatus_",
            "userUuidBytes_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Control.DeliveryStatusContentPayload> parser = PARSER;
        if (parser == null) {
          synchronized (Control.DeliveryStatusContentPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


  private static final Control.DeliveryStatusContentPayload DEFAULT_INSTANCE;
  static {
    Control.DeliveryStatusContentPayload defaultInstance = new Control.DeliveryStatusContentPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Control.DeliveryStatusContentPayload.class, defaultInstance);
  }

  public static Control.DeliveryStatusContentPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

public static final class FileContentPayload extends GeneratedMessageLite<Control.FileContentPayload, Control.FileContentPayload.Builder>
     implements MessageLiteOrBuilder {
  private FileContentPayload() {}
  public static final int FILE_NAME_FIELD_NUMBER = 1;
  private String fileName_ = "";

  public String getFileName() {
    return fileName_;
  }

  public ByteString
      getFileNameBytes() {
    return ByteString.copyFromUtf8(fileName_);
  }

  private void setFileName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    fileName_ = value;
  }

  private void clearFileName() {
    
    fileName_ = getDefaultInstance().getFileName();
  }

  private void setFileNameBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    
    fileName_ = value.toStringUtf8();
  }

  public static final int SIZE_FIELD_NUMBER = 2;
  private long size_;

  public long getSize() {
    return size_;
  }

  private void setSize(long value) {
    
    size_ = value;
  }

  private void clearSize() {
    
    size_ = 0L;
  }

  public static final int HASH_FIELD_NUMBER = 3;
  private ByteString hash_ = ByteString.EMPTY;

  public ByteString getHash() {
    return hash_;
  }

  private void setHash(ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    hash_ = value;
  }

  private void clearHash() {
    
    hash_ = getDefaultInstance().getHash();
  }

  public static final int PREVIEW_FIELD_NUMBER = 4;
  private ByteString preview_ = ByteString.EMPTY;

  public ByteString getPreview() {
    return preview_;
  }

  private void setPreview(ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    preview_ = value;
  }

  private void clearPreview() {
    
    preview_ = getDefaultInstance().getPreview();
  }

  public static Control.FileContentPayload parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return (Control.FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control.FileContentPayload parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control.FileContentPayload parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return (Control.FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control.FileContentPayload parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control.FileContentPayload parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return (Control.FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Control.FileContentPayload parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control.FileContentPayload parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return (Control.FileContentPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Control.FileContentPayload parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.FileContentPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control.FileContentPayload parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
    return (Control.FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Control.FileContentPayload parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control.FileContentPayload parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return (Control.FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control.FileContentPayload parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Control.FileContentPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<Control.FileContentPayload, Control.FileContentPayload.Builder> implements
          MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setFileName(
        String value) {
      copyOnWrite();
      ((Control.FileContentPayload) instance).setFileName(value);
      return this;
    }

    public Builder setSize(long value) {
      copyOnWrite();
      ((Control.FileContentPayload) instance).setSize(value);
      return this;
    }

    public Builder setHash(ByteString value) {
      copyOnWrite();
      ((Control.FileContentPayload) instance).setHash(value);
      return this;
    }

    public Builder setPreview(ByteString value) {
      copyOnWrite();
      ((Control.FileContentPayload) instance).setPreview(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Control.FileContentPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names paired with the encoded field table read by the protobuf runtime
          Object[] objects = new Object[] {
            "fileName_",
            "size_",
            "hash_",
            "preview_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0003\u0003\n\u0004\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Control.FileContentPayload> parser = PARSER;
        if (parser == null) {
          synchronized (Control.FileContentPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


  private static final Control.FileContentPayload DEFAULT_INSTANCE;
  static {
    Control.FileContentPayload defaultInstance = new Control.FileContentPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Control.FileContentPayload.class, defaultInstance);
  }

  public static Control.FileContentPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

public static final class FilePartPayload extends GeneratedMessageLite<Control.FilePartPayload, Control.FilePartPayload.Builder>
     implements MessageLiteOrBuilder {
  private FilePartPayload() {}
  public static final int UUID_BYTES_FIELD_NUMBER = 1;
  private ByteString uuidBytes_ = ByteString.EMPTY;

  public ByteString getUuidBytes() {
    return uuidBytes_;
  }

  private void setUuidBytes(ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    uuidBytes_ = value;
  }

  private void clearUuidBytes() {
    
    uuidBytes_ = getDefaultInstance().getUuidBytes();
  }

  public static final int PART_NUMBER_FIELD_NUMBER = 2;
  private int partNumber_;

  public int getPartNumber() {
    return partNumber_;
  }

  private void setPartNumber(int value) {
    
    partNumber_ = value;
  }

  private void clearPartNumber() {
    
    partNumber_ = 0;
  }

  public static final int FILE_PART_BYTES_FIELD_NUMBER = 3;
  private ByteString filePartBytes_ = ByteString.EMPTY;

  public ByteString getFilePartBytes() {
    return filePartBytes_;
  }

  private void setFilePartBytes(ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    filePartBytes_ = value;
  }

  private void clearFilePartBytes() {
    
    filePartBytes_ = getDefaultInstance().getFilePartBytes();
  }

  public static Control.FilePartPayload parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return (Control.FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control.FilePartPayload parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control.FilePartPayload parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return (Control.FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control.FilePartPayload parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control.FilePartPayload parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return (Control.FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Control.FilePartPayload parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control.FilePartPayload parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return (Control.FilePartPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Control.FilePartPayload parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.FilePartPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control.FilePartPayload parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
    return (Control.FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Control.FilePartPayload parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control.FilePartPayload parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return (Control.FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control.FilePartPayload parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control.FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Control.FilePartPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder<Control.FilePartPayload, Control.FilePartPayload.Builder> implements
          MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setUuidBytes(ByteString value) {
      copyOnWrite();
      ((Control.FilePartPayload) instance).setUuidBytes(value);
      return this;
    }

    public Builder setPartNumber(int value) {
      copyOnWrite();
      ((Control.FilePartPayload) instance).setPartNumber(value);
      return this;
    }

    public Builder setFilePartBytes(ByteString value) {
      copyOnWrite();
      ((Control.FilePartPayload) instance).setFilePartBytes(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Control.FilePartPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names paired with the encoded field table read by the protobuf runtime
          Object[] objects = new Object[] {
            "uuidBytes_",
            "partNumber_",
            "filePartBytes_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\u000b\u0003\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Control.FilePartPayload> parser = PARSER;
        if (parser == null) {
          synchronized (Control.FilePartPayload.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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


  private static final Control.FilePartPayload DEFAULT_INSTANCE;
  static {
    Control.FilePartPayload defaultInstance = new Control.FilePartPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Control.FilePartPayload.class, defaultInstance);
  }

  public static Control.FilePartPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

public static final class FileSignalPayload extends GeneratedMessageLite<Control.FileSignalPayload, Control.FileSignalPayload.Builder> implements MessageLiteOrBuilder {
    public static final int ACTION_FIELD_NUMBER = 2;
    private static final Control.FileSignalPayload DEFAULT_INSTANCE;
    public static final int PART_NUMBER_FIELD_NUMBER = 3;
    private static volatile Parser<Control.FileSignalPayload> PARSER = null;
    public static final int UUID_BYTES_FIELD_NUMBER = 1;
    private int action_;
    private int partNumber_;
    private ByteString uuidBytes_ = ByteString.EMPTY;

    private FileSignalPayload() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Control.FileSignalPayload, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Control.FileSignalPayload.DEFAULT_INSTANCE);
        }

        public Builder setAction(int value) {
            copyOnWrite();
            ((Control.FileSignalPayload) instance).setAction(value);
            return this;
        }

        public Builder setPartNumber(int value) {
            copyOnWrite();
            ((Control.FileSignalPayload) instance).setPartNumber(value);
            return this;
        }

        public Builder setUuidBytes(ByteString value) {
            copyOnWrite();
            ((Control.FileSignalPayload) instance).setUuidBytes(value);
            return this;
        }
    }

    // Runtime hook the protobuf library uses to create instances, builders, parsers and schema info.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control.FileSignalPayload();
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
                Parser<Control.FileSignalPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (Control.FileSignalPayload.class) {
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
        Control.FileSignalPayload defaultInstance = new Control.FileSignalPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Control.FileSignalPayload.class, defaultInstance);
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

    public static Builder newBuilder(Control.FileSignalPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control.FileSignalPayload parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Control.FileSignalPayload parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Control.FileSignalPayload parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Control.FileSignalPayload parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static Control.FileSignalPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.FileSignalPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.FileSignalPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.FileSignalPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.FileSignalPayload parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static Control.FileSignalPayload parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Control.FileSignalPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.FileSignalPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.FileSignalPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Control.FileSignalPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

public static final class FullEndpoint extends GeneratedMessageLite<Control.FullEndpoint, Control.FullEndpoint.Builder> implements MessageLiteOrBuilder {
    private static final Control.FullEndpoint DEFAULT_INSTANCE;
    private static volatile Parser<Control.FullEndpoint> PARSER = null;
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

    private FullEndpoint() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Control.FullEndpoint, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Control.FullEndpoint.DEFAULT_INSTANCE);
        }
    }

    // Runtime hook the protobuf library uses to create instances, builders, parsers and schema info.
    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control.FullEndpoint();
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
                Parser<Control.FullEndpoint> parser = PARSER;
                if (parser == null) {
                    synchronized (Control.FullEndpoint.class) {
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
        Control.FullEndpoint defaultInstance = new Control.FullEndpoint();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Control.FullEndpoint.class, defaultInstance);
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

    public static Builder newBuilder(Control.FullEndpoint prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control.FullEndpoint parseDelimitedFrom(InputStream stream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
    }

    public static Control.FullEndpoint parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Control.FullEndpoint parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Control.FullEndpoint parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static Control.FullEndpoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.FullEndpoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.FullEndpoint parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.FullEndpoint parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.FullEndpoint parseFrom(InputStream stream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
    }

    public static Control.FullEndpoint parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
    }

    public static Control.FullEndpoint parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.FullEndpoint parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.FullEndpoint getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Control.FullEndpoint> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

/**
 * Keep-alive settings message. Every field is a scalar, so an empty encoding parses to false and
 * zeros.
 */
public static final class KeepAliveOptions extends GeneratedMessageLite<Control.KeepAliveOptions, Control.KeepAliveOptions.KeepAliveOptionsBuilder>
  implements MessageLiteOrBuilder
{
  /**
   * Field numbers identify fields on the wire. Changing one breaks exchange with peers that use
   * the existing numbering.
   */
  public static final int CLIENT_ONLY_FIELD_NUMBER = 1;
  private static final Control.KeepAliveOptions DEFAULT_INSTANCE;
  public static final int INTERVAL_1_MAX_SECONDS_FIELD_NUMBER = 3;
  public static final int INTERVAL_1_MIN_SECONDS_FIELD_NUMBER = 2;
  public static final int INTERVAL_2_MAX_SECONDS_FIELD_NUMBER = 5;
  public static final int INTERVAL_2_MIN_SECONDS_FIELD_NUMBER = 4;
  /**
   * Volatile so that the double-checked locking in dynamicMethod publishes a fully built parser to
   * other threads.
   */
  private static volatile Parser<Control.KeepAliveOptions> PARSER;
  private boolean clientOnly_;
  private int interval1MaxSeconds_;
  private int interval1MinSeconds_;
  private int interval2MaxSeconds_;
  private int interval2MinSeconds_;

  /**
   * Registration lets the protobuf runtime find the default instance by class. It must complete
   * before any parse or builder call, since all of them go through DEFAULT_INSTANCE.
   */
  static
  {
    Control.KeepAliveOptions defaultInstance = new Control.KeepAliveOptions();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Control.KeepAliveOptions.class, defaultInstance);
  }

  private KeepAliveOptions()
  {
  }

  public static Control.KeepAliveOptions.KeepAliveOptionsBuilder newBuilder()
  {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Reads a varint length prefix, then that many bytes. Returns null when the stream is already at
   * end of input.
   */
  public static Control.KeepAliveOptions parseDelimitedFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Control.KeepAliveOptions parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  /**
   * False and zero are the field defaults, so a cleared field reads back the same as one never
   * set.
   */
  private void clearClientOnly()
  {
    this.clientOnly_ = false;
  }

  private void clearInterval1MaxSeconds()
  {
    this.interval1MaxSeconds_ = 0;
  }

  private void clearInterval1MinSeconds()
  {
    this.interval1MinSeconds_ = 0;
  }

  private void clearInterval2MaxSeconds()
  {
    this.interval2MaxSeconds_ = 0;
  }

  private void clearInterval2MinSeconds()
  {
    this.interval2MinSeconds_ = 0;
  }

  public static Control.KeepAliveOptions getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * The builder starts from a copy of the prototype's field values, and the prototype itself is
   * not changed.
   */
  public static Control.KeepAliveOptions.KeepAliveOptionsBuilder newBuilder(Control.KeepAliveOptions prototype)
  {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static Control.KeepAliveOptions parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Control.KeepAliveOptions parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control.KeepAliveOptions parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Control.KeepAliveOptions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control.KeepAliveOptions parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Control.KeepAliveOptions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control.KeepAliveOptions parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Control.KeepAliveOptions parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Control.KeepAliveOptions parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Control.KeepAliveOptions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Returns the shared parser. Every parseFrom overload throws InvalidProtocolBufferException on
   * malformed input.
   */
  public static Parser<Control.KeepAliveOptions> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setClientOnly(boolean value)
  {
    this.clientOnly_ = value;
  }

  private void setInterval1MaxSeconds(int value)
  {
    this.interval1MaxSeconds_ = value;
  }

  private void setInterval1MinSeconds(int value)
  {
    this.interval1MinSeconds_ = value;
  }

  private void setInterval2MaxSeconds(int value)
  {
    this.interval2MaxSeconds_ = value;
  }

  private void setInterval2MinSeconds(int value)
  {
    this.interval2MinSeconds_ = value;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    default:
      throw new UnsupportedOperationException();
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    // Always reports initialized, so build() never fails an initialization check. This is why the
    // SET case has nothing to store.
    case GET_MEMOIZED_IS_INITIALIZED:
      return Byte.valueOf((byte) 1);
    case GET_PARSER:
      // Parser is created lazily with double-checked locking
      Parser<Control.KeepAliveOptions> parser = PARSER;
      if (parser == null)
        synchronized (Control.KeepAliveOptions.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Control.KeepAliveOptions>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      return parser;
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    // The runtime looks these names up reflectively. Renaming a field without updating its string
    // here breaks parsing and serialization.
    case BUILD_MESSAGE_INFO:
      Object[] objects = new Object[5];
      objects[0] = "clientOnly_";
      objects[1] = "interval1MinSeconds_";
      objects[2] = "interval1MaxSeconds_";
      objects[3] = "interval2MinSeconds_";
      objects[4] = "interval2MaxSeconds_";
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\005\000\000\001\005\005\000\000\000\001\007\002\013\003\013\004\013\005\013", objects);
    case NEW_BUILDER:
      return new KeepAliveOptionsBuilder();
    // Falls out of the switch to the final return, the only path that creates a fresh mutable
    // instance.
    case NEW_MUTABLE_INSTANCE:
    }
    return new Control.KeepAliveOptions();
  }

  public boolean getClientOnly()
  {
    return this.clientOnly_;
  }

  public int getInterval1MaxSeconds()
  {
    return this.interval1MaxSeconds_;
  }

  public int getInterval1MinSeconds()
  {
    return this.interval1MinSeconds_;
  }

  public int getInterval2MaxSeconds()
  {
    return this.interval2MaxSeconds_;
  }

  public int getInterval2MinSeconds()
  {
    return this.interval2MinSeconds_;
  }

  public static final class KeepAliveOptionsBuilder extends GeneratedMessageLite.Builder<Control.KeepAliveOptions, KeepAliveOptionsBuilder>
    implements MessageLiteOrBuilder
  {
    private KeepAliveOptionsBuilder()
    {
      super(Control.KeepAliveOptions.DEFAULT_INSTANCE);
    }
  }
}

/**
 * Location message. The ints and floats default to zero, and uuidBytes defaults to
 * ByteString.EMPTY, so an empty encoding parses to those values.
 */
public static final class Location extends GeneratedMessageLite<Control.Location, Control.Location.LocationBuilder>
  implements MessageLiteOrBuilder
{
  /**
   * Field numbers identify fields on the wire. Changing one breaks exchange with peers that use
   * the existing numbering.
   */
  public static final int ACCURACY_FIELD_NUMBER = 4;
  public static final int BEARING_FIELD_NUMBER = 6;
  private static final Control.Location DEFAULT_INSTANCE;
  public static final int FLAGS_FIELD_NUMBER = 5;
  public static final int LATITUDE_FIELD_NUMBER = 2;
  public static final int LONGITUDE_FIELD_NUMBER = 3;
  /**
   * Volatile so that the double-checked locking in dynamicMethod publishes a fully built parser to
   * other threads.
   */
  private static volatile Parser<Control.Location> PARSER;
  public static final int SPEED_FIELD_NUMBER = 7;
  public static final int UUID_BYTES_FIELD_NUMBER = 1;
  private int accuracy_;
  private float bearing_;
  private int flags_;
  private int latitude_;
  private int longitude_;
  private float speed_;
  /**
   * Starts as EMPTY rather than null, and the setter rejects null, so readers need no null check.
   */
  private ByteString uuidBytes_ = ByteString.EMPTY;

  /**
   * Registration lets the protobuf runtime find the default instance by class. It must complete
   * before any parse or builder call, since all of them go through DEFAULT_INSTANCE.
   */
  static
  {
    Control.Location defaultInstance = new Control.Location();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Control.Location.class, defaultInstance);
  }

  private Location()
  {
  }

  public static Control.Location.LocationBuilder newBuilder()
  {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Reads a varint length prefix, then that many bytes. Returns null when the stream is already at
   * end of input.
   */
  public static Control.Location parseDelimitedFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Control.Location parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  private void clearAccuracy()
  {
    this.accuracy_ = 0;
  }

  private void clearBearing()
  {
    this.bearing_ = 0.0F;
  }

  private void clearFlags()
  {
    this.flags_ = 0;
  }

  private void clearLatitude()
  {
    this.latitude_ = 0;
  }

  private void clearLongitude()
  {
    this.longitude_ = 0;
  }

  private void clearSpeed()
  {
    this.speed_ = 0.0F;
  }

  /**
   * Resets to the default instance's value, which starts as ByteString.EMPTY rather than null.
   */
  private void clearUuidBytes()
  {
    this.uuidBytes_ = getDefaultInstance().getUuidBytes();
  }

  public static Control.Location getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * The builder starts from a copy of the prototype's field values, and the prototype itself is
   * not changed.
   */
  public static Control.Location.LocationBuilder newBuilder(Control.Location prototype)
  {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static Control.Location parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Control.Location parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control.Location parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Control.Location parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control.Location parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Control.Location parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control.Location parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Control.Location parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Control.Location parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Control.Location parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Returns the shared parser. Every parseFrom overload throws InvalidProtocolBufferException on
   * malformed input.
   */
  public static Parser<Control.Location> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setAccuracy(int value)
  {
    this.accuracy_ = value;
  }

  private void setBearing(float value)
  {
    this.bearing_ = value;
  }

  private void setFlags(int value)
  {
    this.flags_ = value;
  }

  private void setLatitude(int value)
  {
    this.latitude_ = value;
  }

  private void setLongitude(int value)
  {
    this.longitude_ = value;
  }

  private void setSpeed(float value)
  {
    this.speed_ = value;
  }

  private void setUuidBytes(ByteString value)
  {
    // Rejects null with a NullPointerException
    value.getClass();
    this.uuidBytes_ = value;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    default:
      throw new UnsupportedOperationException();
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    // Always reports initialized, so build() never fails an initialization check. This is why the
    // SET case has nothing to store.
    case GET_MEMOIZED_IS_INITIALIZED:
      return Byte.valueOf((byte) 1);
    case GET_PARSER:
      // Parser is created lazily with double-checked locking
      Parser<Control.Location> parser = PARSER;
      if (parser == null)
        synchronized (Control.Location.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Control.Location>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      return parser;
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    // The runtime looks these names up reflectively. Renaming a field without updating its string
    // here breaks parsing and serialization.
    case BUILD_MESSAGE_INFO:
      Object[] objects = new Object[7];
      objects[0] = "uuidBytes_";
      objects[1] = "latitude_";
      objects[2] = "longitude_";
      objects[3] = "accuracy_";
      objects[4] = "flags_";
      objects[5] = "bearing_";
      objects[6] = "speed_";
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\007\000\000\001\007\007\000\000\000\001\n\002\017\003\017\004\004\005\004\006\001\007\001", objects);
    case NEW_BUILDER:
      return new LocationBuilder();
    // Falls out of the switch to the final return, the only path that creates a fresh mutable
    // instance.
    case NEW_MUTABLE_INSTANCE:
    }
    return new Control.Location();
  }

  public int getAccuracy()
  {
    return this.accuracy_;
  }

  public float getBearing()
  {
    return this.bearing_;
  }

  public int getFlags()
  {
    return this.flags_;
  }

  public int getLatitude()
  {
    return this.latitude_;
  }

  public int getLongitude()
  {
    return this.longitude_;
  }

  public float getSpeed()
  {
    return this.speed_;
  }

  /**
   * Through the shown setters this is never null: it starts as EMPTY and null is rejected.
   */
  public ByteString getUuidBytes()
  {
    return this.uuidBytes_;
  }

  public static final class LocationBuilder extends GeneratedMessageLite.Builder<Control.Location, LocationBuilder>
    implements MessageLiteOrBuilder
  {
    private LocationBuilder()
    {
      super(Control.Location.DEFAULT_INSTANCE);
    }

    /**
     * copyOnWrite copies the instance first if it has already been built. A message returned by
     * build() is therefore not altered by later setter calls.
     */
    public Control.Location.LocationBuilder setAccuracy(int value)
    {
      copyOnWrite();
      this.instance.setAccuracy(value);
      return this;
    }

    public Control.Location.LocationBuilder setBearing(float value)
    {
      copyOnWrite();
      this.instance.setBearing(value);
      return this;
    }

    public Control.Location.LocationBuilder setLatitude(int value)
    {
      copyOnWrite();
      this.instance.setLatitude(value);
      return this;
    }

    public Control.Location.LocationBuilder setLongitude(int value)
    {
      copyOnWrite();
      this.instance.setLongitude(value);
      return this;
    }

    public Control.Location.LocationBuilder setSpeed(float value)
    {
      copyOnWrite();
      this.instance.setSpeed(value);
      return this;
    }

    /**
     * A null value throws NullPointerException after copyOnWrite has run, so the builder keeps its
     * previous uuidBytes.
     */
    public Control.Location.LocationBuilder setUuidBytes(ByteString value)
    {
      copyOnWrite();
      this.instance.setUuidBytes(value);
      return this;
    }
  }
}

public static final class ManagementCommand extends GeneratedMessageLite<Control.ManagementCommand, Control.ManagementCommand.Builder> implements MessageLiteOrBuilder {

    public static final int DATA_FIELD_NUMBER = 2;
    private static final Control.ManagementCommand DEFAULT_INSTANCE;
    private static volatile Parser<Control.ManagementCommand> PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    private ByteString data_ = ByteString.EMPTY;
    private int type_;

    public static final class Builder extends GeneratedMessageLite.Builder<Control.ManagementCommand, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Control.ManagementCommand.DEFAULT_INSTANCE);
        }

        public Builder setType(int value) {
            copyOnWrite();
            ((Control.ManagementCommand) this.instance).setType(value);
            return this;
        }

        public Builder setData(ByteString value) {
            copyOnWrite();
            ((Control.ManagementCommand) this.instance).setData(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control.ManagementCommand();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\n", new Object[]{"type_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Control.ManagementCommand> parser = PARSER;
                if (parser == null) {
                    synchronized (Control.ManagementCommand.class) {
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
        Control.ManagementCommand defaultInstance = new Control.ManagementCommand();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Control.ManagementCommand.class, defaultInstance);
    }

    private ManagementCommand() {}

    public static Control.ManagementCommand getDefaultInstance() {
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

    public static Control.ManagementCommand parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Control.ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.ManagementCommand parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.ManagementCommand parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Control.ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.ManagementCommand parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.ManagementCommand parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control.ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.ManagementCommand parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.ManagementCommand parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control.ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.ManagementCommand parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.ManagementCommand parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control.ManagementCommand) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.ManagementCommand parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ManagementCommand) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.ManagementCommand parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Control.ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.ManagementCommand parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ManagementCommand) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Control.ManagementCommand prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Control.ManagementCommand> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

public static final class MessageContentPayload extends GeneratedMessageLite<Control.MessageContentPayload, Control.MessageContentPayload.Builder> implements MessageLiteOrBuilder {

    private static final Control.MessageContentPayload DEFAULT_INSTANCE;
    private static volatile Parser<Control.MessageContentPayload> PARSER;
    public static final int TEXT_FIELD_NUMBER = 1;
    private String text_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<Control.MessageContentPayload, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Control.MessageContentPayload.DEFAULT_INSTANCE);
        }

        public Builder setText(String value) {
            copyOnWrite();
            ((Control.MessageContentPayload) this.instance).setText(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control.MessageContentPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"text_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Control.MessageContentPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (Control.MessageContentPayload.class) {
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
        Control.MessageContentPayload defaultInstance = new Control.MessageContentPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Control.MessageContentPayload.class, defaultInstance);
    }

    private MessageContentPayload() {}

    public static Control.MessageContentPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public String getText() {
        return this.text_;
    }

    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }

    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }

    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    private void setTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.text_ = value.toStringUtf8();
    }

    public static Control.MessageContentPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Control.MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.MessageContentPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.MessageContentPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Control.MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.MessageContentPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.MessageContentPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control.MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.MessageContentPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.MessageContentPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control.MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.MessageContentPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.MessageContentPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control.MessageContentPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.MessageContentPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.MessageContentPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.MessageContentPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Control.MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.MessageContentPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.MessageContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Control.MessageContentPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Control.MessageContentPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

public static final class MessagingPayload extends GeneratedMessageLite<Control.MessagingPayload, Control.MessagingPayload.Builder> implements MessageLiteOrBuilder {

    public static final int DATA_FIELD_NUMBER = 3;
    private static final Control.MessagingPayload DEFAULT_INSTANCE;
    private static volatile Parser<Control.MessagingPayload> PARSER;
    public static final int TYPE_FIELD_NUMBER = 2;
    public static final int UUID_BYTES_FIELD_NUMBER = 1;
    private ByteString data_;
    private int type_;
    private ByteString uuidBytes_;

    public static final class Builder extends GeneratedMessageLite.Builder<Control.MessagingPayload, Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Control.MessagingPayload.DEFAULT_INSTANCE);
        }

        public Builder setType(int value) {
            copyOnWrite();
            ((Control.MessagingPayload) this.instance).setType(value);
            return this;
        }

        public Builder setUuidBytes(ByteString value) {
            copyOnWrite();
            ((Control.MessagingPayload) this.instance).setUuidBytes(value);
            return this;
        }

        public Builder setData(ByteString value) {
            copyOnWrite();
            ((Control.MessagingPayload) this.instance).setData(value);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control.MessagingPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\u000b\u0003\n", new Object[]{"uuidBytes_", "type_", "data_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Control.MessagingPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (Control.MessagingPayload.class) {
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
        Control.MessagingPayload defaultInstance = new Control.MessagingPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Control.MessagingPayload.class, defaultInstance);
    }

    private MessagingPayload() {
        ByteString empty = ByteString.EMPTY;
        this.uuidBytes_ = empty;
        this.data_ = empty;
    }

    public static Control.MessagingPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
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

    public static Control.MessagingPayload parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Control.MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.MessagingPayload parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.MessagingPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Control.MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.MessagingPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.MessagingPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control.MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.MessagingPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.MessagingPayload parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control.MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.MessagingPayload parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.MessagingPayload parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control.MessagingPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.MessagingPayload parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.MessagingPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.MessagingPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Control.MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.MessagingPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.MessagingPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Control.MessagingPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<Control.MessagingPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

public static final class MovePeerChannelPayload extends
 GeneratedMessageLite<
        Control.MovePeerChannelPayload, Control.MovePeerChannelPayload.Builder> implements
        MessageLiteOrBuilder {
    private MovePeerChannelPayload() {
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

    public static Control.MovePeerChannelPayload parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Control.MovePeerChannelPayload parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.MovePeerChannelPayload parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Control.MovePeerChannelPayload parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.MovePeerChannelPayload parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Control.MovePeerChannelPayload parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.MovePeerChannelPayload parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Control.MovePeerChannelPayload parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.MovePeerChannelPayload parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.MovePeerChannelPayload parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.MovePeerChannelPayload parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Control.MovePeerChannelPayload parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Control.MovePeerChannelPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
         Control.MovePeerChannelPayload, Builder> implements
            MessageLiteOrBuilder {
        public Builder setOriginatorUuidBytes2(
                ByteString value) {
            copyOnWrite();
            ((Control.MovePeerChannelPayload) instance).setOriginatorUuidBytes(value);
            return this;
        }

        public Builder setPeerUuidBytes2(ByteString value) {
            copyOnWrite();
            ((Control.MovePeerChannelPayload) instance).setPeerUuidBytes(value);
            return this;
        }

        public Builder setToChannelUuidBytes2(
                ByteString value) {
            copyOnWrite();
            ((Control.MovePeerChannelPayload) instance).setToChannelUuidBytes(value);
            return this;
        }

        public Builder setFromChannelUuidBytes2(
                ByteString value) {
            copyOnWrite();
            ((Control.MovePeerChannelPayload) instance).setFromChannelUuidBytes(value);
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
                return new Control.MovePeerChannelPayload();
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
                Parser<Control.MovePeerChannelPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (Control.MovePeerChannelPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<
                                            Control.MovePeerChannelPayload>(DEFAULT_INSTANCE);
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

    private static final Control.MovePeerChannelPayload DEFAULT_INSTANCE;
    static {
        Control.MovePeerChannelPayload defaultInstance = new Control.MovePeerChannelPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Control.MovePeerChannelPayload.class, defaultInstance);
    }

    public static Control.MovePeerChannelPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Control.MovePeerChannelPayload> PARSER;

    public static Parser<Control.MovePeerChannelPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

public static final class NatNegotiation extends
 GeneratedMessageLite<
        Control.NatNegotiation, Control.NatNegotiation.Builder> implements
        MessageLiteOrBuilder
{
    private NatNegotiation() {
        senderUuidBytes_ = ByteString.EMPTY;
        subjectUuidBytes_ = ByteString.EMPTY;
        random_ = ByteString.EMPTY;
    }
    public static final int SENDER_UUID_BYTES_FIELD_NUMBER = 1;
    private ByteString senderUuidBytes_;
    /**
     * <code>bytes sender_uuid_bytes = 1;</code>
     */
    public ByteString getSenderUuidBytes() {
        return senderUuidBytes_;
    }

    /**
     * <code>bytes sender_uuid_bytes = 1;</code>
     */
    private void setSenderUuidBytes(ByteString value) {
        value.getClass();
        senderUuidBytes_ = value;
    }
    /**
     * <code>bytes sender_uuid_bytes = 1;</code>
     */
    private void clearSenderUuidBytes() {

        senderUuidBytes_ = getDefaultInstance().getSenderUuidBytes();
    }

    public static final int SUBJECT_UUID_BYTES_FIELD_NUMBER = 2;
    private ByteString subjectUuidBytes_;
    /**
     * <code>bytes subject_uuid_bytes = 2;</code>
     */
    public ByteString getSubjectUuidBytes() {
        return subjectUuidBytes_;
    }

    /**
     * <code>bytes subject_uuid_bytes = 2;</code>
     */
    private void setSubjectUuidBytes(ByteString value) {
        value.getClass();
        subjectUuidBytes_ = value;
    }
    /**
     * <code>bytes subject_uuid_bytes = 2;</code>
     */
    private void clearSubjectUuidBytes() {

        subjectUuidBytes_ = getDefaultInstance().getSubjectUuidBytes();
    }

    public static final int PRIVATE_HOST_FIELD_NUMBER = 3;
    private boolean privateHost_;
    /**
     * <code>bool private_host = 3;</code>
     */
    public boolean getPrivateHost() {
        return privateHost_;
    }

    /**
     * <code>bool private_host = 3;</code>
     */
    private void setPrivateHost(boolean value) {

        privateHost_ = value;
    }
    /**
     * <code>bool private_host = 3;</code>
     */
    private void clearPrivateHost() {

        privateHost_ = false;
    }

    public static final int SEQUENCE_NO_FIELD_NUMBER = 4;
    private int sequenceNo_;
    /**
     * <code>int32 sequence_no = 4;</code>
     */
    public int getSequenceNo() {
        return sequenceNo_;
    }

    /**
     * <code>int32 sequence_no = 4;</code>
     */
    private void setSequenceNo(int value) {

        sequenceNo_ = value;
    }
    /**
     * <code>int32 sequence_no = 4;</code>
     */
    private void clearSequenceNo() {

        sequenceNo_ = 0;
    }

    public static final int RANDOM_FIELD_NUMBER = 5;
    private ByteString random_;
    /**
     * <code>bytes random = 5;</code>
     */
    public ByteString getRandom() {
        return random_;
    }

    /**
     * <code>bytes random = 5;</code>
     */
    private void setRandom(ByteString value) {
        value.getClass();
        random_ = value;
    }
    /**
     * <code>bytes random = 5;</code>
     */
    private void clearRandom() {

        random_ = getDefaultInstance().getRandom();
    }

    public static Control.NatNegotiation parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Control.NatNegotiation parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.NatNegotiation parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Control.NatNegotiation parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.NatNegotiation parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Control.NatNegotiation parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.NatNegotiation parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Control.NatNegotiation parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.NatNegotiation parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.NatNegotiation parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.NatNegotiation parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Control.NatNegotiation parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Control.NatNegotiation prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
        Control.NatNegotiation, Builder> implements
            MessageLiteOrBuilder {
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
                return new Control.NatNegotiation();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "senderUuidBytes_",
                        "subjectUuidBytes_",
                        "privateHost_",
                        "sequenceNo_",
                        "random_",
                };
                String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\n" +
                                "\u0002\n" +
                                "\u0003\u0007" +
                                "\u0004\u0004" +
                                "\u0005\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Control.NatNegotiation> parser = PARSER;
                if (parser == null) {
                    synchronized (Control.NatNegotiation.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<
                                            Control.NatNegotiation>(DEFAULT_INSTANCE);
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

    private static final Control.NatNegotiation DEFAULT_INSTANCE;
    static {
        Control.NatNegotiation defaultInstance = new Control.NatNegotiation();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Control.NatNegotiation.class, defaultInstance);
    }

    public static Control.NatNegotiation getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Control.NatNegotiation> PARSER;

    public static Parser<Control.NatNegotiation> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

public static final class NewConversationPayload extends GeneratedMessageLite<Control.NewConversationPayload, Control.NewConversationPayload.Builder> implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    public static final int MEMBER_UUID_BYTES_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    private static final Control.NewConversationPayload DEFAULT_INSTANCE;
    private ByteString data_;
    private Internal.ProtobufList memberUuidBytes_;

    public static final class Builder extends GeneratedMessageLite.Builder<Control.NewConversationPayload, Control.NewConversationPayload.Builder> implements MessageLiteOrBuilder {
        public List<ByteString> getMemberUuidBytesList() {
            return Collections.unmodifiableList(((Control.NewConversationPayload) this.instance).getMemberUuidBytesList());
        }

        private Builder() {
            super(Control.NewConversationPayload.DEFAULT_INSTANCE);
        }

        public Builder addAllMemberUuidBytes(Iterable<? extends ByteString> iterable) {
            copyOnWrite();
            ((Control.NewConversationPayload) this.instance).addAllMemberUuidBytes(iterable);
            return this;
        }
    }

    private void addAllMemberUuidBytes(Iterable<? extends ByteString> iterable) {
        ensureMemberUuidBytesIsMutable();
        AbstractMessageLite.addAll(iterable, this.memberUuidBytes_);
    }

    private void addMemberUuidBytes(ByteString value) {
        Objects.requireNonNull(value);
        ensureMemberUuidBytesIsMutable();
        this.memberUuidBytes_.add(value);
    }

    private void clearData() {
        this.data_ = getDefaultInstance().getData();
    }

    private void clearMemberUuidBytes() {
        this.memberUuidBytes_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureMemberUuidBytesIsMutable() {
        Internal.ProtobufList list = this.memberUuidBytes_;
        if (!list.isModifiable()) {
            this.memberUuidBytes_ = GeneratedMessageLite.mutableCopy(list);
        }
    }

    public static Control.NewConversationPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Control.NewConversationPayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(ByteString value) {
        Objects.requireNonNull(value);
        this.data_ = value;
    }

    private void setMemberUuidBytes(int i, ByteString value) {
        Objects.requireNonNull(value);
        ensureMemberUuidBytesIsMutable();
        this.memberUuidBytes_.set(i, value);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control.NewConversationPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names paired with the lite runtime's encoded field layout
                Object[] objects = {"memberUuidBytes_", "data_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001c\u0002\n", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Control.NewConversationPayload> parser = PARSER;
                if (parser == null) {
                    synchronized (Control.NewConversationPayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ByteString getData() {
        return this.data_;
    }

    public ByteString getMemberUuidBytes(int i) {
        return (ByteString) this.memberUuidBytes_.get(i);
    }

    public int getMemberUuidBytesCount() {
        return this.memberUuidBytes_.size();
    }

    public List<ByteString> getMemberUuidBytesList() {
        return this.memberUuidBytes_;
    }

    static {
        Control.NewConversationPayload defaultInstance = new Control.NewConversationPayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Control.NewConversationPayload.class, defaultInstance);
    }

    private NewConversationPayload() {
        this.memberUuidBytes_ = GeneratedMessageLite.emptyProtobufList();
        this.data_ = ByteString.EMPTY;
    }

    public static Builder newBuilder(Control.NewConversationPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control.NewConversationPayload parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control.NewConversationPayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.NewConversationPayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.NewConversationPayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.NewConversationPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.NewConversationPayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.NewConversationPayload parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control.NewConversationPayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.NewConversationPayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.NewConversationPayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.NewConversationPayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Control.NewConversationPayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }
}

public static final class NewMessagePayload extends GeneratedMessageLite<Control.NewMessagePayload, Control.NewMessagePayload.Builder> implements MessageLiteOrBuilder {
    public static final int ENCRYPTED_FILE_SIZE_FIELD_NUMBER = 5;
    public static final int FILE_CONTENT_DATA_FIELD_NUMBER = 6;
    public static final int MESSAGE_DATA_FIELD_NUMBER = 4;
    public static final int MESSAGE_UUID_BYTES_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    public static final int SENT_TIME_FIELD_NUMBER = 3;
    public static final int USER_UUID_BYTES_FIELD_NUMBER = 2;
    private static final Control.NewMessagePayload DEFAULT_INSTANCE;
    private int bitField0_;
    private long encryptedFileSize_;
    private ByteString fileContentData_;
    private ByteString messageData_;
    private ByteString messageUuidBytes_;
    private Timestamp sentTime_;
    private ByteString userUuidBytes_;

    public static final class Builder extends GeneratedMessageLite.Builder<Control.NewMessagePayload, Control.NewMessagePayload.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(Control.NewMessagePayload.DEFAULT_INSTANCE);
        }

        public Builder setFileContentData(ByteString value) {
            copyOnWrite();
            ((Control.NewMessagePayload) this.instance).setFileContentData(value);
            return this;
        }

        public Builder setMessageData(ByteString value) {
            copyOnWrite();
            ((Control.NewMessagePayload) this.instance).setMessageData(value);
            return this;
        }

        public Builder setMessageUuidBytes(ByteString value) {
            copyOnWrite();
            ((Control.NewMessagePayload) this.instance).setMessageUuidBytes(value);
            return this;
        }

        public Builder setSentTime(Timestamp timestamp) {
            copyOnWrite();
            ((Control.NewMessagePayload) this.instance).setSentTime(timestamp);
            return this;
        }

        public Builder setUserUuidBytes(ByteString value) {
            copyOnWrite();
            ((Control.NewMessagePayload) this.instance).setUserUuidBytes(value);
            return this;
        }

        public Builder setEncryptedFileSize(long value) {
            copyOnWrite();
            ((Control.NewMessagePayload) this.instance).setEncryptedFileSize(value);
            return this;
        }
    }

    private void clearEncryptedFileSize() {
        this.encryptedFileSize_ =  0L;
    }

    private void clearFileContentData() {
        this.fileContentData_ = getDefaultInstance().getFileContentData();
    }

    private void clearMessageData() {
        this.messageData_ = getDefaultInstance().getMessageData();
    }

    private void clearMessageUuidBytes() {
        this.messageUuidBytes_ = getDefaultInstance().getMessageUuidBytes();
    }

    private void clearSentTime() {
        this.sentTime_ = null;
        this.bitField0_ &= -2;
    }

    private void clearUserUuidBytes() {
        this.userUuidBytes_ = getDefaultInstance().getUserUuidBytes();
    }

    public static Control.NewMessagePayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeSentTime(Timestamp timestamp) {
        Objects.requireNonNull(timestamp);
        Timestamp current = this.sentTime_;
        if (current == null || current == Timestamp.getDefaultInstance()) {
            this.sentTime_ = timestamp;
        } else {
            this.sentTime_ = (Timestamp) ((Timestamp.Builder) Timestamp.newBuilder(this.sentTime_).mergeFrom(timestamp)).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static Parser<Control.NewMessagePayload> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEncryptedFileSize(long value) {
        this.encryptedFileSize_ = value;
    }

    private void setFileContentData(ByteString value) {
        Objects.requireNonNull(value);
        this.fileContentData_ = value;
    }

    private void setMessageData(ByteString value) {
        Objects.requireNonNull(value);
        this.messageData_ = value;
    }

    private void setMessageUuidBytes(ByteString value) {
        Objects.requireNonNull(value);
        this.messageUuidBytes_ = value;
    }

    private void setSentTime(Timestamp timestamp) {
        Objects.requireNonNull(timestamp);
        this.sentTime_ = timestamp;
        this.bitField0_ |= 1;
    }

    private void setUserUuidBytes(ByteString value) {
        Objects.requireNonNull(value);
        this.userUuidBytes_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control.NewMessagePayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names paired with the lite runtime's encoded field layout
                Object[] objects = {"bitField0_", "messageUuidBytes_", "userUuidBytes_", "sentTime_", "messageData_", "encryptedFileSize_", "fileContentData_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\n\u0002\n\u0003\u1009\u0000\u0004\n\u0005\u0002\u0006\n", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Control.NewMessagePayload> parser = PARSER;
                if (parser == null) {
                    synchronized (Control.NewMessagePayload.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public long getEncryptedFileSize() {
        return this.encryptedFileSize_;
    }

    public ByteString getFileContentData() {
        return this.fileContentData_;
    }

    public ByteString getMessageData() {
        return this.messageData_;
    }

    public ByteString getMessageUuidBytes() {
        return this.messageUuidBytes_;
    }

    public Timestamp getSentTime() {
        Timestamp timestamp = this.sentTime_;
        if (timestamp == null) {
            timestamp = Timestamp.getDefaultInstance();
        }
        return timestamp;
    }

    public ByteString getUserUuidBytes() {
        return this.userUuidBytes_;
    }

    public boolean hasSentTime() {
        return (this.bitField0_ & 1) != 0;
    }

    static {
        Control.NewMessagePayload defaultInstance = new Control.NewMessagePayload();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Control.NewMessagePayload.class, defaultInstance);
    }

    private NewMessagePayload() {
        ByteString empty = ByteString.EMPTY;
        this.messageUuidBytes_ = empty;
        this.userUuidBytes_ = empty;
        this.messageData_ = empty;
        this.fileContentData_ = empty;
    }

    public static Builder newBuilder(Control.NewMessagePayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control.NewMessagePayload parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control.NewMessagePayload parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.NewMessagePayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.NewMessagePayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.NewMessagePayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.NewMessagePayload parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.NewMessagePayload parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control.NewMessagePayload parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.NewMessagePayload parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.NewMessagePayload parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.NewMessagePayload parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Control.NewMessagePayload parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }
}

public static final class PeerIdentityStateList extends GeneratedMessageLite<Control.PeerIdentityStateList, Control.PeerIdentityStateList.PeerIdentityStateListBuilder> implements MessageLiteOrBuilder {
   public static final int IDENTITY_AND_STATE_FIELD_NUMBER = 1;
   private static final Control.PeerIdentityStateList DEFAULT_INSTANCE = new Control.PeerIdentityStateList();
   private static volatile Parser PARSER = null;
   private Internal.ProtobufList identityAndState_;

   static {
      GeneratedMessageLite.registerDefaultInstance(Control.PeerIdentityStateList.class, DEFAULT_INSTANCE);
   }

   private PeerIdentityStateList() {
      this.identityAndState_ = emptyProtobufList();
   }

   private void addAllIdentityAndState(Iterable<? extends Control.UserIdentityAndState> values) {
      this.ensureIdentityAndStateIsMutable();
      AbstractMessageLite.addAll(values, this.identityAndState_);
   }

   private void addIdentityAndState(int index, Control.UserIdentityAndState value) {
      value.getClass();
      this.ensureIdentityAndStateIsMutable();
      this.identityAndState_.add(index, value);
   }

   private void addIdentityAndState(Control.UserIdentityAndState value) {
      value.getClass();
      this.ensureIdentityAndStateIsMutable();
      this.identityAndState_.add(value);
   }

   private void clearIdentityAndState() {
      this.identityAndState_ = emptyProtobufList();
   }

   private void ensureIdentityAndStateIsMutable() {
      Internal.ProtobufList list = this.identityAndState_;
      if (!list.isModifiable()) {
         this.identityAndState_ = GeneratedMessageLite.mutableCopy(list);
      }
   }

   public static Control.PeerIdentityStateList getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static PeerIdentityStateListBuilder newBuilder() {
      return (PeerIdentityStateListBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static PeerIdentityStateListBuilder newBuilder(Control.PeerIdentityStateList prototype) {
      return (PeerIdentityStateListBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Control.PeerIdentityStateList parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.PeerIdentityStateList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.PeerIdentityStateList parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.PeerIdentityStateList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control.PeerIdentityStateList parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.PeerIdentityStateList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.PeerIdentityStateList parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.PeerIdentityStateList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.PeerIdentityStateList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.PeerIdentityStateList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control.PeerIdentityStateList parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.PeerIdentityStateList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void removeIdentityAndState(int index) {
      this.ensureIdentityAndStateIsMutable();
      this.identityAndState_.remove(index);
   }

   private void setIdentityAndState(int index, Control.UserIdentityAndState value) {
      value.getClass();
      this.ensureIdentityAndStateIsMutable();
      this.identityAndState_.set(index, value);
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new Control.PeerIdentityStateList();
         case NEW_BUILDER:
            return new PeerIdentityStateListBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"identityAndState_", Control.UserIdentityAndState.class};
            // Encoded field layout read by the protobuf runtime
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(Control.PeerIdentityStateList.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public Control.UserIdentityAndState getIdentityAndState(int index) {
      return (Control.UserIdentityAndState)this.identityAndState_.get(index);
   }

   public int getIdentityAndStateCount() {
      return this.identityAndState_.size();
   }

   public List<Control.UserIdentityAndState> getIdentityAndStateList() {
      return this.identityAndState_;
   }

   public ControlOrBuilder getIdentityAndStateOrBuilder(int index) {
      return (ControlOrBuilder)this.identityAndState_.get(index);
   }

   public List<? extends ControlOrBuilder> getIdentityAndStateOrBuilderList() {
      return this.identityAndState_;
   }

   public static final class PeerIdentityStateListBuilder extends GeneratedMessageLite.Builder<Control.PeerIdentityStateList, Control.PeerIdentityStateList.PeerIdentityStateListBuilder> implements MessageLiteOrBuilder {
      private PeerIdentityStateListBuilder() {
         super(Control.PeerIdentityStateList.DEFAULT_INSTANCE);
      }
   }
}

public static final class PeerIdentityStateListDelta extends GeneratedMessageLite<Control.PeerIdentityStateListDelta, Control.PeerIdentityStateListDelta.PeerIdentityStateListDeltaBuilder> implements MessageLiteOrBuilder {
   public static final int DELTA_TYPE_FIELD_NUMBER = 1;
   private static final Control.PeerIdentityStateListDelta DEFAULT_INSTANCE = new Control.PeerIdentityStateListDelta();
   public static final int IDENTITY_AND_STATE_FIELD_NUMBER = 2;
   private static volatile Parser PARSER = null;
   private int bitField0_;
   private int deltaType_;
   private Control.UserIdentityAndState identityAndState_;

   static {
      GeneratedMessageLite.registerDefaultInstance(Control.PeerIdentityStateListDelta.class, DEFAULT_INSTANCE);
   }

   private PeerIdentityStateListDelta() {
   }

   private void clearDeltaType() {
      this.deltaType_ = 0;
   }

   private void clearIdentityAndState() {
      this.identityAndState_ = null;
      this.bitField0_ &= -2;
   }

   public static Control.PeerIdentityStateListDelta getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeIdentityAndState(Control.UserIdentityAndState value) {
      value.getClass();
      Control.UserIdentityAndState current = this.identityAndState_;
      if (current != null) {
         if (current != Control.UserIdentityAndState.getDefaultInstance()) {
            value = (Control.UserIdentityAndState)((Control.UserIdentityAndState.Builder)Control.UserIdentityAndState.newBuilder(this.identityAndState_)
               .mergeFrom(value))
               .buildPartial();
         }
      }

      this.identityAndState_ = value;
      this.bitField0_ |= 1;
   }

   public static PeerIdentityStateListDeltaBuilder newBuilder() {
      return (PeerIdentityStateListDeltaBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static PeerIdentityStateListDeltaBuilder newBuilder(Control.PeerIdentityStateListDelta prototype) {
      return (PeerIdentityStateListDeltaBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Control.PeerIdentityStateListDelta parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.PeerIdentityStateListDelta parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.PeerIdentityStateListDelta parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.PeerIdentityStateListDelta parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control.PeerIdentityStateListDelta parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.PeerIdentityStateListDelta parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.PeerIdentityStateListDelta parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.PeerIdentityStateListDelta parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.PeerIdentityStateListDelta parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.PeerIdentityStateListDelta parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control.PeerIdentityStateListDelta parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.PeerIdentityStateListDelta parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setDeltaType(ChannelDeltaType deltaType) {
      this.deltaType_ = deltaType.getNumber();
   }

   private void setDeltaTypeValue(int value) {
      this.deltaType_ = value;
   }

   private void setIdentityAndState(Control.UserIdentityAndState value) {
      value.getClass();
      this.identityAndState_ = value;
      this.bitField0_ |= 1;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new Control.PeerIdentityStateListDelta();
         case NEW_BUILDER:
            return new PeerIdentityStateListDeltaBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"bitField0_", "deltaType_", "identityAndState_"};
            // Encoded field layout read by the protobuf runtime
            return GeneratedMessageLite.newMessageInfo(
               DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u1009\u0000", objects
            );
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(Control.PeerIdentityStateListDelta.class) {
                  parser = PARSER;
                  if (parser == null) {
                     parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                     PARSER = parser;
                  }
               }
            }

            return parser;
         case GET_MEMOIZED_IS_INITIALIZED:
            return (byte)1;
         case SET_MEMOIZED_IS_INITIALIZED:
            return null;
         default:
            throw new UnsupportedOperationException();
      }
   }

   public ChannelDeltaType getDeltaType() {
      ChannelDeltaType found = ChannelDeltaType.forNumber(this.deltaType_);
      ChannelDeltaType result = found;
      if (found == null) {
         result = ChannelDeltaType.UNRECOGNIZED;
      }

      return result;
   }

   public int getDeltaTypeValue() {
      return this.deltaType_;
   }

   public Control.UserIdentityAndState getIdentityAndState() {
      Control.UserIdentityAndState state = this.identityAndState_;
      if (state == null) {
         state = Control.UserIdentityAndState.getDefaultInstance();
      }

      return state;
   }

   public boolean hasIdentityAndState() {
      boolean present;
      if ((this.bitField0_ & 1) != 0) {
         present = true;
      } else {
         present = false;
      }

      return present;
   }

   public static final class PeerIdentityStateListDeltaBuilder extends GeneratedMessageLite.Builder<Control.PeerIdentityStateListDelta, Control.PeerIdentityStateListDelta.PeerIdentityStateListDeltaBuilder> implements MessageLiteOrBuilder {
      private PeerIdentityStateListDeltaBuilder() {
         super(Control.PeerIdentityStateListDelta.DEFAULT_INSTANCE);
      }
   }
}

public static final class PeerLocationList extends GeneratedMessageLite<
    Control.PeerLocationList, Control.PeerLocationList.Builder>
    implements MessageLiteOrBuilder {
  private PeerLocationList() {
    locationBytes_ = emptyProtobufList();
  }
  public static final int LOCATION_BYTES_FIELD_NUMBER = 1;
  private Internal.ProtobufList<com.google.protobuf.ByteString> locationBytes_;
  /**
   * @return A list containing the locationBytes.
   */
  public List<com.google.protobuf.ByteString>
      getLocationBytesList() {
    return locationBytes_;
  }
  /**
   * @return The count of locationBytes.
   */
  public int getLocationBytesCount() {
    return locationBytes_.size();
  }
  /**
   * @param index The index of the element to return.
   * @return The locationBytes at the given index.
   */
  public com.google.protobuf.ByteString getLocationBytes(int index) {
    return locationBytes_.get(index);
  }
  private void ensureLocationBytesIsMutable() {
    Internal.ProtobufList<com.google.protobuf.ByteString> tmp = locationBytes_;
    if (!tmp.isModifiable()) {
      locationBytes_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * @param index The index to set the value at.
   * @param value The locationBytes to set.
   */
  private void setLocationBytes(
      int index, com.google.protobuf.ByteString value) {
    value.getClass();
  ensureLocationBytesIsMutable();
    locationBytes_.set(index, value);
  }
  /**
   * @param value The locationBytes to add.
   */
  private void addLocationBytes(com.google.protobuf.ByteString value) {
    value.getClass();
  ensureLocationBytesIsMutable();
    locationBytes_.add(value);
  }
  /**
   * @param values The locationBytes to add.
   */
  private void addAllLocationBytes(
      Iterable<? extends com.google.protobuf.ByteString> values) {
    ensureLocationBytesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, locationBytes_);
  }
  private void clearLocationBytes() {
    locationBytes_ = emptyProtobufList();
  }

  public static Control.PeerLocationList parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Control.PeerLocationList parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control.PeerLocationList parseFrom(
      InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Control.PeerLocationList parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Control.PeerLocationList parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control.PeerLocationList parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control.PeerLocationList parseFrom(
      com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control.PeerLocationList parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control.PeerLocationList parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control.PeerLocationList parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control.PeerLocationList parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Control.PeerLocationList parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Control.PeerLocationList prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Control.PeerLocationList, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Control.PeerLocationList();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "locationBytes_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001c";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Control.PeerLocationList> parser = PARSER;
        if (parser == null) {
          synchronized (Control.PeerLocationList.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Control.PeerLocationList>(DEFAULT_INSTANCE);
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


  private static final Control.PeerLocationList DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Control.PeerLocationList();
    GeneratedMessageLite.registerDefaultInstance(
      Control.PeerLocationList.class, DEFAULT_INSTANCE);
  }

  public static Control.PeerLocationList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Control.PeerLocationList> PARSER;

  public static Parser<Control.PeerLocationList> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

public static final class PeerLocationListDelta extends GeneratedMessageLite<
    Control.PeerLocationListDelta, Control.PeerLocationListDelta.Builder>
    implements MessageLiteOrBuilder {
  private PeerLocationListDelta() {}
  public static final int DELTA_TYPE_FIELD_NUMBER = 1;
  private int deltaType_;
  /**
   * @return The enum numeric value on the wire for deltaType.
   */
  public int getDeltaTypeValue() {
    return deltaType_;
  }
  /**
   * @return The deltaType.
   */
  public ChannelDeltaType getDeltaType() {
    ChannelDeltaType result = ChannelDeltaType.forNumber(deltaType_);
    return result == null ? ChannelDeltaType.UNRECOGNIZED : result;
  }
  /**
   * @param value The enum numeric value on the wire for deltaType to set.
   */
  private void setDeltaTypeValue(int value) {
      deltaType_ = value;
  }
  /**
   * @param value The deltaType to set.
   */
  private void setDeltaType(ChannelDeltaType value) {
    deltaType_ = value.getNumber();

  }
  private void clearDeltaType() {

    deltaType_ = 0;
  }

  public static final int LOCATION_BYTES_FIELD_NUMBER = 2;
  private com.google.protobuf.ByteString locationBytes_ = com.google.protobuf.ByteString.EMPTY;
  /**
   * @return The locationBytes.
   */
  public com.google.protobuf.ByteString getLocationBytes() {
    return locationBytes_;
  }
  /**
   * @param value The locationBytes to set.
   */
  private void setLocationBytes(com.google.protobuf.ByteString value) {
    value.getClass();
  
    locationBytes_ = value;
  }
  private void clearLocationBytes() {

    locationBytes_ = getDefaultInstance().getLocationBytes();
  }

  public static Control.PeerLocationListDelta parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Control.PeerLocationListDelta parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control.PeerLocationListDelta parseFrom(
      InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Control.PeerLocationListDelta parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Control.PeerLocationListDelta parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control.PeerLocationListDelta parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control.PeerLocationListDelta parseFrom(
      com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control.PeerLocationListDelta parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control.PeerLocationListDelta parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control.PeerLocationListDelta parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control.PeerLocationListDelta parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Control.PeerLocationListDelta parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Control.PeerLocationListDelta prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Control.PeerLocationListDelta, Builder> implements
      MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Control.PeerLocationListDelta();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "deltaType_",
            "locationBytes_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Control.PeerLocationListDelta> parser = PARSER;
        if (parser == null) {
          synchronized (Control.PeerLocationListDelta.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Control.PeerLocationListDelta>(DEFAULT_INSTANCE);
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


  private static final Control.PeerLocationListDelta DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Control.PeerLocationListDelta();
    GeneratedMessageLite.registerDefaultInstance(
      Control.PeerLocationListDelta.class, DEFAULT_INSTANCE);
  }

  public static Control.PeerLocationListDelta getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Control.PeerLocationListDelta> PARSER;

  public static Parser<Control.PeerLocationListDelta> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}

public static final class PointOfInterest extends GeneratedMessageLite<Control.PointOfInterest, Control.PointOfInterest.PointOfInterestBuilder>
        implements MessageLiteOrBuilder {
    public static final int COLOR_FIELD_NUMBER = 5;
    private static final Control.PointOfInterest DEFAULT_INSTANCE;
    public static final int LABEL_FIELD_NUMBER = 4;
    public static final int LATITUDE_FIELD_NUMBER = 2;
    public static final int LONGITUDE_FIELD_NUMBER = 3;
    private static volatile Parser PARSER;
    public static final int SENDER_UUID_BYTES_FIELD_NUMBER = 6;
    public static final int UUID_BYTES_FIELD_NUMBER = 1;
    private int color_;
    private int latitude_;
    private int longitude_;
    private com.google.protobuf.ByteString uuidBytes_, senderUuidBytes_;
    private String label_;

    static {
        DEFAULT_INSTANCE = new Control.PointOfInterest();
        GeneratedMessageLite.registerDefaultInstance(Control.PointOfInterest.class, DEFAULT_INSTANCE);
    }

    private PointOfInterest() {
        this.uuidBytes_ = com.google.protobuf.ByteString.EMPTY;
        this.label_ = "";
        this.senderUuidBytes_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static Control.PointOfInterest.PointOfInterestBuilder newBuilder() {
        return (Control.PointOfInterest.PointOfInterestBuilder) Control.PointOfInterest.DEFAULT_INSTANCE.createBuilder();
    }

    public static Control.PointOfInterest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Control.PointOfInterest) GeneratedMessageLite.parseDelimitedFrom(Control.PointOfInterest.DEFAULT_INSTANCE, inputStream);
    }

    public static Control.PointOfInterest parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.PointOfInterest) GeneratedMessageLite.parseFrom(Control.PointOfInterest.DEFAULT_INSTANCE, byteBuffer);
    }

    public static Control.PointOfInterest.PointOfInterestBuilder newBuilder(Control.PointOfInterest prototype) {
        return (Control.PointOfInterest.PointOfInterestBuilder) Control.PointOfInterest.DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control.PointOfInterest parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Control.PointOfInterest) GeneratedMessageLite.parseDelimitedFrom(Control.PointOfInterest.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.PointOfInterest parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.PointOfInterest) GeneratedMessageLite.parseFrom(Control.PointOfInterest.DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Control.PointOfInterest parseFrom(com.google.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
        return (Control.PointOfInterest) GeneratedMessageLite.parseFrom(Control.PointOfInterest.DEFAULT_INSTANCE, byteString);
    }

    public static Control.PointOfInterest parseFrom(com.google.protobuf.ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.PointOfInterest) GeneratedMessageLite.parseFrom(Control.PointOfInterest.DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Control.PointOfInterest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control.PointOfInterest) GeneratedMessageLite.parseFrom(Control.PointOfInterest.DEFAULT_INSTANCE, data);
    }

    public static Control.PointOfInterest parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.PointOfInterest) GeneratedMessageLite.parseFrom(Control.PointOfInterest.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.PointOfInterest parseFrom(InputStream inputStream) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.PointOfInterest) GeneratedMessageLite.parseFrom(Control.PointOfInterest.DEFAULT_INSTANCE, inputStream);
    }

    public static Control.PointOfInterest parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.PointOfInterest) GeneratedMessageLite.parseFrom(Control.PointOfInterest.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.PointOfInterest parseFrom(com.google.protobuf.CodedInputStream codedInputStream)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.PointOfInterest) GeneratedMessageLite.parseFrom(Control.PointOfInterest.DEFAULT_INSTANCE, codedInputStream);
    }

    public static Control.PointOfInterest parseFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.PointOfInterest) GeneratedMessageLite.parseFrom(Control.PointOfInterest.DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    private void clearColor() {
        this.color_ = 0;
    }

    private void clearLabel() {
        this.label_ = getDefaultInstance().getLabel();
    }

    private void clearLatitude() {
        this.latitude_ = 0;
    }

    private void clearLongitude() {
        this.longitude_ = 0;
    }

    private void clearSenderUuidBytes() {
        this.senderUuidBytes_ = getDefaultInstance().getSenderUuidBytes();
    }

    private void clearUuidBytes() {
        this.uuidBytes_ = getDefaultInstance().getUuidBytes();
    }

    public static Control.PointOfInterest getDefaultInstance() {
        return Control.PointOfInterest.DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return Control.PointOfInterest.DEFAULT_INSTANCE.getParserForType();
    }

    private void setColor(int color) {
        this.color_ = color;
    }

    private void setLabel(String label) {
        label.getClass();
        this.label_ = label;
    }

    private void setLabelBytes(com.google.protobuf.ByteString bytes) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(bytes);
        this.label_ = bytes.toStringUtf8();
    }

    private void setLatitude(int latitude) {
        this.latitude_ = latitude;
    }

    private void setLongitude(int longitude) {
        this.longitude_ = longitude;
    }

    private void setSenderUuidBytes(com.google.protobuf.ByteString bytes) {
        bytes.getClass();
        this.senderUuidBytes_ = bytes;
    }

    private void setUuidBytes(com.google.protobuf.ByteString bytes) {
        bytes.getClass();
        this.uuidBytes_ = bytes;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object object, Object object2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Control.PointOfInterest();
            }
            case NEW_BUILDER: {
                return new Control.PointOfInterest.PointOfInterestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = new Object[]{"uuidBytes_", "latitude_", "longitude_", "label_", "color_", "senderUuidBytes_"};
                return GeneratedMessageLite.newMessageInfo(Control.PointOfInterest.DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\n\u0002\u000f\u0003\u000f\u0004\u0208\u0005\u000b\u0006\n", objArr);
            }
            case GET_DEFAULT_INSTANCE: {
                return Control.PointOfInterest.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = Control.PointOfInterest.PARSER;
                if (parser == null) {
                    Class cls = Control.PointOfInterest.class;
                    synchronized (cls) {
                        parser = Control.PointOfInterest.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Control.PointOfInterest.DEFAULT_INSTANCE);
                            Control.PointOfInterest.PARSER = parser;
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

    public int getColor() {
        return this.color_;
    }

    public String getLabel() {
        return this.label_;
    }

    public com.google.protobuf.ByteString getLabelBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.label_);
    }

    public int getLatitude() {
        return this.latitude_;
    }

    public int getLongitude() {
        return this.longitude_;
    }

    public com.google.protobuf.ByteString getSenderUuidBytes() {
        return this.senderUuidBytes_;
    }

    public com.google.protobuf.ByteString getUuidBytes() {
        return this.uuidBytes_;
    }

    public static final class PointOfInterestBuilder extends GeneratedMessageLite.Builder<Control.PointOfInterest, Control.PointOfInterest.PointOfInterestBuilder>
            implements MessageLiteOrBuilder {
        private PointOfInterestBuilder() {
            super(Control.PointOfInterest.DEFAULT_INSTANCE);
        }

        public Control.PointOfInterest.PointOfInterestBuilder setLabel(String str) {
            copyOnWrite();
            ((Control.PointOfInterest) this.instance).setLabel(str);
            return this;
        }

        public Control.PointOfInterest.PointOfInterestBuilder setLatitude(int n) {
            copyOnWrite();
            ((Control.PointOfInterest) this.instance).setLatitude(n);
            return this;
        }

        public Control.PointOfInterest.PointOfInterestBuilder setLongitude(int n) {
            copyOnWrite();
            ((Control.PointOfInterest) this.instance).setLongitude(n);
            return this;
        }

        public Control.PointOfInterest.PointOfInterestBuilder setSenderUuidBytes(com.google.protobuf.ByteString bytes) {
            copyOnWrite();
            ((Control.PointOfInterest) this.instance).setSenderUuidBytes(bytes);
            return this;
        }

        public Control.PointOfInterest.PointOfInterestBuilder setUuidBytes(com.google.protobuf.ByteString bytes) {
            copyOnWrite();
            ((Control.PointOfInterest) this.instance).setUuidBytes(bytes);
            return this;
        }

        public Control.PointOfInterest.PointOfInterestBuilder setColor(int color) {
            copyOnWrite();
            ((Control.PointOfInterest) this.instance).setColor(color);
            return this;
        }
    }

}

public static final class ProxiedPayload extends GeneratedMessageLite<Control.ProxiedPayload, Control.ProxiedPayload.ProxiedPayloadBuilder>
        implements MessageLiteOrBuilder {
    public static final int DATA_FIELD_NUMBER = 2;
    private static final Control.ProxiedPayload DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString data_;
    private int type_;

    static {
        DEFAULT_INSTANCE = new Control.ProxiedPayload();
        GeneratedMessageLite.registerDefaultInstance(Control.ProxiedPayload.class, DEFAULT_INSTANCE);
    }

    private ProxiedPayload() {
        this.data_ = com.google.protobuf.ByteString.EMPTY;
    }

    public static Control.ProxiedPayload.ProxiedPayloadBuilder newBuilder() {
        return (Control.ProxiedPayload.ProxiedPayloadBuilder) Control.ProxiedPayload.DEFAULT_INSTANCE.createBuilder();
    }

    public static Control.ProxiedPayload parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Control.ProxiedPayload) GeneratedMessageLite.parseDelimitedFrom(Control.ProxiedPayload.DEFAULT_INSTANCE, inputStream);
    }

    public static Control.ProxiedPayload parseFrom(ByteBuffer byteBuffer) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.ProxiedPayload) GeneratedMessageLite.parseFrom(Control.ProxiedPayload.DEFAULT_INSTANCE, byteBuffer);
    }

    public static Control.ProxiedPayload.ProxiedPayloadBuilder newBuilder(Control.ProxiedPayload prototype) {
        return (Control.ProxiedPayload.ProxiedPayloadBuilder) Control.ProxiedPayload.DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control.ProxiedPayload parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Control.ProxiedPayload) GeneratedMessageLite.parseDelimitedFrom(Control.ProxiedPayload.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.ProxiedPayload parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.ProxiedPayload) GeneratedMessageLite.parseFrom(Control.ProxiedPayload.DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Control.ProxiedPayload parseFrom(com.google.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
        return (Control.ProxiedPayload) GeneratedMessageLite.parseFrom(Control.ProxiedPayload.DEFAULT_INSTANCE, byteString);
    }

    public static Control.ProxiedPayload parseFrom(com.google.protobuf.ByteString byteString, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ProxiedPayload) GeneratedMessageLite.parseFrom(Control.ProxiedPayload.DEFAULT_INSTANCE, byteString, extensionRegistry);
    }

    public static Control.ProxiedPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control.ProxiedPayload) GeneratedMessageLite.parseFrom(Control.ProxiedPayload.DEFAULT_INSTANCE, data);
    }

    public static Control.ProxiedPayload parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ProxiedPayload) GeneratedMessageLite.parseFrom(Control.ProxiedPayload.DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.ProxiedPayload parseFrom(InputStream inputStream) throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.ProxiedPayload) GeneratedMessageLite.parseFrom(Control.ProxiedPayload.DEFAULT_INSTANCE, inputStream);
    }

    public static Control.ProxiedPayload parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.ProxiedPayload) GeneratedMessageLite.parseFrom(Control.ProxiedPayload.DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.ProxiedPayload parseFrom(com.google.protobuf.CodedInputStream codedInputStream)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.ProxiedPayload) GeneratedMessageLite.parseFrom(Control.ProxiedPayload.DEFAULT_INSTANCE, codedInputStream);
    }

    public static Control.ProxiedPayload parseFrom(com.google.protobuf.CodedInputStream codedInputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.ProxiedPayload) GeneratedMessageLite.parseFrom(Control.ProxiedPayload.DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
    }

    private void clearData() {
        this.data_ = getDefaultInstance().getData();
    }

    private void clearType() {
        this.type_ = 0;
    }

    public static Control.ProxiedPayload getDefaultInstance() {
        return Control.ProxiedPayload.DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return Control.ProxiedPayload.DEFAULT_INSTANCE.getParserForType();
    }

    private void setData(com.google.protobuf.ByteString bytes) {
        bytes.getClass();
        this.data_ = bytes;
    }

    private void setType(int n) {
        this.type_ = n;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object object, Object object2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Control.ProxiedPayload();
            }
            case NEW_BUILDER: {
                return new Control.ProxiedPayload.ProxiedPayloadBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objArr = new Object[]{"type_", "data_"};
                return GeneratedMessageLite.newMessageInfo(Control.ProxiedPayload.DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\n", objArr);
            }
            case GET_DEFAULT_INSTANCE: {
                return Control.ProxiedPayload.DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser parser = Control.ProxiedPayload.PARSER;
                if (parser == null) {
                    Class cls = Control.ProxiedPayload.class;
                    synchronized (cls) {
                        parser = Control.ProxiedPayload.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(Control.ProxiedPayload.DEFAULT_INSTANCE);
                            Control.ProxiedPayload.PARSER = parser;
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

    public com.google.protobuf.ByteString getData() {
        return this.data_;
    }

    public int getType() {
        return this.type_;
    }

    public static final class ProxiedPayloadBuilder extends GeneratedMessageLite.Builder<Control.ProxiedPayload, Control.ProxiedPayload.ProxiedPayloadBuilder>
            implements MessageLiteOrBuilder {
        private ProxiedPayloadBuilder() {
            super(Control.ProxiedPayload.DEFAULT_INSTANCE);
        }

        public Control.ProxiedPayload.ProxiedPayloadBuilder setType(int n) {
            copyOnWrite();
            ((Control.ProxiedPayload) this.instance).setType(n);
            return this;
        }

        public Control.ProxiedPayload.ProxiedPayloadBuilder setData(com.google.protobuf.ByteString bytes) {
            copyOnWrite();
            ((Control.ProxiedPayload) this.instance).setData(bytes);
            return this;
        }
    }

}

public static final class PublicEndpoint extends GeneratedMessageLite<Control.PublicEndpoint, Control.PublicEndpoint.Builder> implements MessageLiteOrBuilder {
   public static final int IP_ADDRESS_FIELD_NUMBER = 2;
   public static final int PORT_FIELD_NUMBER = 3;
   public static final int UUID_BYTES_FIELD_NUMBER = 1;
   private static final Control.PublicEndpoint DEFAULT_INSTANCE = new Control.PublicEndpoint();
   private static volatile Parser PARSER;
   private int port_;
   private String ipAddress_;
   private ByteString uuidBytes_;

   static {
      GeneratedMessageLite.registerDefaultInstance(Control.PublicEndpoint.class, DEFAULT_INSTANCE);
   }

   private PublicEndpoint() {
      this.uuidBytes_ = ByteString.EMPTY;
      this.ipAddress_ = "";
   }

   private void clearIpAddress() {
      this.ipAddress_ = getDefaultInstance().getIpAddress();
   }

   private void clearPort() {
      this.port_ = 0;
   }

   private void clearUuidBytes() {
      this.uuidBytes_ = getDefaultInstance().getUuidBytes();
   }

   public static Control.PublicEndpoint getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Control.PublicEndpoint.Builder newBuilder() {
      return (Control.PublicEndpoint.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Control.PublicEndpoint.Builder newBuilder(Control.PublicEndpoint prototype) {
      return (Control.PublicEndpoint.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Control.PublicEndpoint parseDelimitedFrom(InputStream stream) throws IOException {
      return (Control.PublicEndpoint)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static Control.PublicEndpoint parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Control.PublicEndpoint)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static Control.PublicEndpoint parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Control.PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.PublicEndpoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control.PublicEndpoint parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
      return (Control.PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.PublicEndpoint parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.PublicEndpoint parseFrom(InputStream stream) throws InvalidProtocolBufferException {
      return (Control.PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static Control.PublicEndpoint parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static Control.PublicEndpoint parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return (Control.PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Control.PublicEndpoint parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static Control.PublicEndpoint parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return (Control.PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static Control.PublicEndpoint parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setIpAddress(String value) {
      value.getClass();
      this.ipAddress_ = value;
   }

   private void setIpAddressBytes(ByteString value) {
      AbstractMessageLite.checkByteStringIsUtf8(value);
      this.ipAddress_ = value.toStringUtf8();
   }

   private void setPort(int value) {
      this.port_ = value;
   }

   private void setUuidBytes(ByteString value) {
      value.getClass();
      this.uuidBytes_ = value;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Control.PublicEndpoint();
      case NEW_BUILDER:
         return new Control.PublicEndpoint.Builder();
      case BUILD_MESSAGE_INFO:
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\u0208\u0003\u0004", new Object[]{"uuidBytes_", "ipAddress_", "port_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily create the shared parser with double-checked locking
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(Control.PublicEndpoint.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public String getIpAddress() {
      return this.ipAddress_;
   }

   public ByteString getIpAddressBytes() {
      return ByteString.copyFromUtf8(this.ipAddress_);
   }

   public int getPort() {
      return this.port_;
   }

   public ByteString getUuidBytes() {
      return this.uuidBytes_;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<Control.PublicEndpoint, Control.PublicEndpoint.Builder> implements MessageLiteOrBuilder {
      private Builder() {
         super(Control.PublicEndpoint.DEFAULT_INSTANCE);
      }
   }
}

public static final class ResetInstancePayload extends GeneratedMessageLite<Control.ResetInstancePayload, Control.ResetInstancePayload.Builder> implements MessageLiteOrBuilder {
   public static final int INSTANCE_UUID_BYTES_FIELD_NUMBER = 1;
   private static final Control.ResetInstancePayload DEFAULT_INSTANCE = new Control.ResetInstancePayload();
   private static volatile Parser PARSER;
   private ByteString instanceUuidBytes_;

   static {
      GeneratedMessageLite.registerDefaultInstance(Control.ResetInstancePayload.class, DEFAULT_INSTANCE);
   }

   private ResetInstancePayload() {
      this.instanceUuidBytes_ = ByteString.EMPTY;
   }

   private void clearInstanceUuidBytes() {
      this.instanceUuidBytes_ = getDefaultInstance().getInstanceUuidBytes();
   }

   public static Control.ResetInstancePayload getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Control.ResetInstancePayload.Builder newBuilder() {
      return (Control.ResetInstancePayload.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Control.ResetInstancePayload.Builder newBuilder(Control.ResetInstancePayload prototype) {
      return (Control.ResetInstancePayload.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Control.ResetInstancePayload parseDelimitedFrom(InputStream stream) throws IOException {
      return (Control.ResetInstancePayload)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static Control.ResetInstancePayload parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (Control.ResetInstancePayload)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static Control.ResetInstancePayload parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (Control.ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control.ResetInstancePayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control.ResetInstancePayload parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
      return (Control.ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control.ResetInstancePayload parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control.ResetInstancePayload parseFrom(InputStream stream) throws InvalidProtocolBufferException {
      return (Control.ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static Control.ResetInstancePayload parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static Control.ResetInstancePayload parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return (Control.ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Control.ResetInstancePayload parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static Control.ResetInstancePayload parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
      return (Control.ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static Control.ResetInstancePayload parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control.ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setInstanceUuidBytes(ByteString value) {
      value.getClass();
      this.instanceUuidBytes_ = value;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new Control.ResetInstancePayload();
      case NEW_BUILDER:
         return new Control.ResetInstancePayload.Builder();
      case BUILD_MESSAGE_INFO:
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"instanceUuidBytes_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily create the shared parser with double-checked locking
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(Control.ResetInstancePayload.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   public ByteString getInstanceUuidBytes() {
      return this.instanceUuidBytes_;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<Control.ResetInstancePayload, Control.ResetInstancePayload.Builder> implements MessageLiteOrBuilder {
      public Control.ResetInstancePayload.Builder setInstanceUuidBytes(ByteString value) {
         this.copyOnWrite();
         ((Control.ResetInstancePayload)this.instance).setInstanceUuidBytes(value);
         return this;
      }

      private Builder() {
         super(Control.ResetInstancePayload.DEFAULT_INSTANCE);
      }
   }
}

public static final class ServerDetails extends GeneratedMessageLite<Control.ServerDetails, Control.ServerDetails.ServerDetailsBuilder> implements MessageLiteOrBuilder {
    public static final int CONFIGURATION_FLAGS_FIELD_NUMBER = 6;
    public static final int FT_ACK_INTERVAL_FIELD_NUMBER = 9;
    public static final int FT_CHUNK_SIZE_FIELD_NUMBER = 8;
    public static final int KEEP_ALIVE_OPTIONS_FIELD_NUMBER = 10;
    public static final int MESSAGE_FIELD_NUMBER = 4;
    public static final int PROTOCOL_VERSION_CODE_FIELD_NUMBER = 3;
    public static final int UDP_PORT_FIELD_NUMBER = 5;
    public static final int USER_PERMISSION_FLAGS_FIELD_NUMBER = 7;
    public static final int VARIANT_FIELD_NUMBER = 2;
    public static final int VERSION_CODE_FIELD_NUMBER = 1;
    private static final Control.ServerDetails DEFAULT_INSTANCE = new Control.ServerDetails();
    private static volatile Parser PARSER;
    private int bitField0_;
    private int configurationFlags_;
    private int ftAckInterval_;
    private int ftChunkSize_;
    private Control.KeepAliveOptions keepAliveOptions_;
    private String message_ = "";
    private int protocolVersionCode_;
    private int udpPort_;
    private int userPermissionFlags_;
    private int variant_;
    private int versionCode_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Control.ServerDetails.class, DEFAULT_INSTANCE);
    }

    private ServerDetails() {
    }

    public boolean hasKeepAliveOptions() {
        return (this.bitField0_ & 1) != 0;
    }

    public static final class ServerDetailsBuilder extends GeneratedMessageLite.Builder<Control.ServerDetails, ServerDetailsBuilder> implements MessageLiteOrBuilder {
        private ServerDetailsBuilder() {
            super(Control.ServerDetails.DEFAULT_INSTANCE);
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control.ServerDetails();
            case NEW_BUILDER:
                return new ServerDetailsBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"bitField0_", "versionCode_", "variant_", "protocolVersionCode_", "message_", "udpPort_", "configurationFlags_", "userPermissionFlags_", "ftChunkSize_", "ftAckInterval_", "keepAliveOptions_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\n\0\u0001\u0001\n\n\0\0\0\u0001\u000b\u0002\u000b\u0003\u000b\u0004\u0208\u0005\u000b\u0006\u000b\u0007\u000b\b\u000b\t\u000b\n\u1009\0", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Control.ServerDetails.class) {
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

    public int getVersionCode() {
        return this.versionCode_;
    }

    private void setVersionCode(int value) {
        this.versionCode_ = value;
    }

    private void clearVersionCode() {
        this.versionCode_ = 0;
    }

    public int getVariant() {
        return this.variant_;
    }

    private void setVariant(int value) {
        this.variant_ = value;
    }

    private void clearVariant() {
        this.variant_ = 0;
    }

    public int getProtocolVersionCode() {
        return this.protocolVersionCode_;
    }

    private void setProtocolVersionCode(int value) {
        this.protocolVersionCode_ = value;
    }

    private void clearProtocolVersionCode() {
        this.protocolVersionCode_ = 0;
    }

    public String getMessage() {
        return this.message_;
    }

    public ByteString getMessageBytes() {
        return ByteString.copyFromUtf8(this.message_);
    }

    private void setMessage(String value) {
        value.getClass();
        this.message_ = value;
    }

    private void clearMessage() {
        this.message_ = getDefaultInstance().getMessage();
    }

    private void setMessageBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.message_ = value.toStringUtf8();
    }

    public int getUdpPort() {
        return this.udpPort_;
    }

    private void setUdpPort(int value) {
        this.udpPort_ = value;
    }

    private void clearUdpPort() {
        this.udpPort_ = 0;
    }

    public int getConfigurationFlags() {
        return this.configurationFlags_;
    }

    private void setConfigurationFlags(int value) {
        this.configurationFlags_ = value;
    }

    private void clearConfigurationFlags() {
        this.configurationFlags_ = 0;
    }

    public int getUserPermissionFlags() {
        return this.userPermissionFlags_;
    }

    private void setUserPermissionFlags(int value) {
        this.userPermissionFlags_ = value;
    }

    private void clearUserPermissionFlags() {
        this.userPermissionFlags_ = 0;
    }

    public int getFtChunkSize() {
        return this.ftChunkSize_;
    }

    private void setFtChunkSize(int value) {
        this.ftChunkSize_ = value;
    }

    private void clearFtChunkSize() {
        this.ftChunkSize_ = 0;
    }

    public int getFtAckInterval() {
        return this.ftAckInterval_;
    }

    private void setFtAckInterval(int value) {
        this.ftAckInterval_ = value;
    }

    private void clearFtAckInterval() {
        this.ftAckInterval_ = 0;
    }

    public Control.KeepAliveOptions getKeepAliveOptions() {
        Control.KeepAliveOptions current = this.keepAliveOptions_;
        return current == null ? Control.KeepAliveOptions.getDefaultInstance() : current;
    }

    private void setKeepAliveOptions(Control.KeepAliveOptions value) {
        value.getClass();
        this.keepAliveOptions_ = value;
        this.bitField0_ |= 1;
    }

    private void clearKeepAliveOptions() {
        this.keepAliveOptions_ = null;
        this.bitField0_ &= -2;
    }

    private void mergeKeepAliveOptions(Control.KeepAliveOptions value) {
        value.getClass();
        Control.KeepAliveOptions current = this.keepAliveOptions_;
        if (current == null || current == Control.KeepAliveOptions.getDefaultInstance()) {
            this.keepAliveOptions_ = value;
        } else {
            this.keepAliveOptions_ = (Control.KeepAliveOptions) ((Control.KeepAliveOptions.KeepAliveOptionsBuilder) Control.KeepAliveOptions.newBuilder(this.keepAliveOptions_).mergeFrom(value)).buildPartial();
        }
        this.bitField0_ |= 1;
    }

    public static Control.ServerDetails parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Control.ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.ServerDetails parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.ServerDetails parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Control.ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.ServerDetails parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.ServerDetails parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control.ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.ServerDetails parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.ServerDetails parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control.ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.ServerDetails parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.ServerDetails parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control.ServerDetails) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.ServerDetails parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ServerDetails) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.ServerDetails parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Control.ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.ServerDetails parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.ServerDetails) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ServerDetailsBuilder newBuilder() {
        return (ServerDetailsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ServerDetailsBuilder newBuilder(Control.ServerDetails prototype) {
        return (ServerDetailsBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control.ServerDetails getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

public static final class TcpKeepAlive extends GeneratedMessageLite<Control.TcpKeepAlive, Control.TcpKeepAlive.TcpKeepAliveBuilder> implements MessageLiteOrBuilder {
    private static final Control.TcpKeepAlive DEFAULT_INSTANCE = new Control.TcpKeepAlive();
    public static final int PADDING_FIELD_NUMBER = 2;
    private static volatile Parser PARSER = null;
    public static final int UDP_LATENCY_FIELD_NUMBER = 1;
    private ByteString padding_ = ByteString.EMPTY;
    private int udpLatency_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Control.TcpKeepAlive.class, DEFAULT_INSTANCE);
    }

    private TcpKeepAlive() {
    }

    public static final class TcpKeepAliveBuilder extends GeneratedMessageLite.Builder<Control.TcpKeepAlive, TcpKeepAliveBuilder> implements MessageLiteOrBuilder {
        private TcpKeepAliveBuilder() {
            super(Control.TcpKeepAlive.DEFAULT_INSTANCE);
        }

        public TcpKeepAliveBuilder setUdpLatency2(int value) {
            copyOnWrite();
            ((Control.TcpKeepAlive) instance).setUdpLatency(value);
            return this;
        }

        public TcpKeepAliveBuilder setPadding2(ByteString value) {
            copyOnWrite();
            ((Control.TcpKeepAlive) instance).setPadding(value);
            return this;
        }
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control.TcpKeepAlive();
            case NEW_BUILDER:
                return new TcpKeepAliveBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\n", new Object[]{"udpLatency_", "padding_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Control.TcpKeepAlive.class) {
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

    public static Control.TcpKeepAlive parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (Control.TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.TcpKeepAlive parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.TcpKeepAlive parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Control.TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.TcpKeepAlive parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.TcpKeepAlive parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control.TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.TcpKeepAlive parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.TcpKeepAlive parseFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control.TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.TcpKeepAlive parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.TcpKeepAlive parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
        return (Control.TcpKeepAlive) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.TcpKeepAlive parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.TcpKeepAlive) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Control.TcpKeepAlive parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return (Control.TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.TcpKeepAlive parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.TcpKeepAlive) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TcpKeepAliveBuilder newBuilder() {
        return (TcpKeepAliveBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TcpKeepAliveBuilder newBuilder(Control.TcpKeepAlive prototype) {
        return (TcpKeepAliveBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control.TcpKeepAlive getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

public static final class TextToSpeechMessage extends GeneratedMessageLite<Control.TextToSpeechMessage, Control.TextToSpeechMessage.Builder> implements MessageLiteOrBuilder {
    public static final int FROM_UUID_BYTES_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    private static final Control.TextToSpeechMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private com.google.protobuf.ByteString fromUuidBytes_;
    private String message_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Control.TextToSpeechMessage, Control.TextToSpeechMessage.Builder> implements MessageLiteOrBuilder {
        public Builder setFromUuidBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Control.TextToSpeechMessage) instance).setFromUuidBytes(value);
            return this;
        }

        public Builder setMessage(String value) {
            copyOnWrite();
            ((Control.TextToSpeechMessage) instance).setMessage(value);
            return this;
        }

        private Builder() {
            super(Control.TextToSpeechMessage.DEFAULT_INSTANCE);
        }
    }

    static {
        Control.TextToSpeechMessage instance = new Control.TextToSpeechMessage();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Control.TextToSpeechMessage.class, instance);
    }

    private TextToSpeechMessage() {
        this.fromUuidBytes_ = com.google.protobuf.ByteString.EMPTY;
        this.message_ = "";
    }

    private void clearFromUuidBytes() {
        this.fromUuidBytes_ = getDefaultInstance().getFromUuidBytes();
    }

    private void clearMessage() {
        this.message_ = getDefaultInstance().getMessage();
    }

    public static Control.TextToSpeechMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control.TextToSpeechMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Control.TextToSpeechMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control.TextToSpeechMessage parseFrom(ByteBuffer byteBuffer)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    private void setFromUuidBytes(com.google.protobuf.ByteString value) {
        value.getClass();
        this.fromUuidBytes_ = value;
    }

    private void setMessage(String value) {
        value.getClass();
        this.message_ = value;
    }

    private void setMessageBytes(com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.message_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control.TextToSpeechMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\n\u0002\u0208", new Object[]{"fromUuidBytes_", "message_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Control.TextToSpeechMessage.class) {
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

    public com.google.protobuf.ByteString getFromUuidBytes() {
        return this.fromUuidBytes_;
    }

    public String getMessage() {
        return this.message_;
    }

    public com.google.protobuf.ByteString getMessageBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.message_);
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Control.TextToSpeechMessage parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Control.TextToSpeechMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.TextToSpeechMessage parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Control.TextToSpeechMessage parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return (Control.TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(Control.TextToSpeechMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control.TextToSpeechMessage parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.TextToSpeechMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control.TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.TextToSpeechMessage parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.TextToSpeechMessage parseFrom(InputStream inputStream)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control.TextToSpeechMessage parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.TextToSpeechMessage parseFrom(CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.TextToSpeechMessage parseFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.TextToSpeechMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}

public static final class Tone extends GeneratedMessageLite<Control.Tone, Control.Tone.Builder> implements MessageLiteOrBuilder {
    public static final int FROM_UUID_BYTES_FIELD_NUMBER = 1;
    public static final int TONETYPE_FIELD_NUMBER = 2;
    private static final Control.Tone DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private com.google.protobuf.ByteString fromUuidBytes_;
    private int toneType_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Control.Tone, Control.Tone.Builder> implements MessageLiteOrBuilder {
        public Builder setFromUuidBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Control.Tone) instance).setFromUuidBytes(value);
            return this;
        }

        public Builder setToneType(int i) {
            copyOnWrite();
            ((Control.Tone) instance).setToneType(i);
            return this;
        }

        private Builder() {
            super(Control.Tone.DEFAULT_INSTANCE);
        }
    }

    static {
        Control.Tone instance = new Control.Tone();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Control.Tone.class, instance);
    }

    private Tone() {
        this.fromUuidBytes_ = com.google.protobuf.ByteString.EMPTY;
    }

    private void clearFromUuidBytes() {
        this.fromUuidBytes_ = getDefaultInstance().getFromUuidBytes();
    }

    private void clearToneType() {
        this.toneType_ = 0;
    }

    public static Control.Tone getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control.Tone parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Control.Tone) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control.Tone parseFrom(ByteBuffer byteBuffer)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    private void setFromUuidBytes(com.google.protobuf.ByteString value) {
        value.getClass();
        this.fromUuidBytes_ = value;
    }

    private void setToneType(int i) {
        this.toneType_ = i;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control.Tone();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\n\u0002\u000b", new Object[]{"fromUuidBytes_", "toneType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Control.Tone.class) {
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

    public com.google.protobuf.ByteString getFromUuidBytes() {
        return this.fromUuidBytes_;
    }

    public int getToneType() {
        return this.toneType_;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Control.Tone parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Control.Tone) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.Tone parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Control.Tone parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return (Control.Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(Control.Tone prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control.Tone parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.Tone parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control.Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.Tone parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.Tone parseFrom(InputStream inputStream)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control.Tone parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.Tone parseFrom(CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.Tone parseFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.Tone) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}

public static final class TypingInConversationContentPayload extends GeneratedMessageLite<Control.TypingInConversationContentPayload, Control.TypingInConversationContentPayload.Builder> implements MessageLiteOrBuilder {
    private static final Control.TypingInConversationContentPayload DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public static final int USER_UUID_BYTES_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString userUuidBytes_;

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<Control.TypingInConversationContentPayload, Control.TypingInConversationContentPayload.Builder> implements MessageLiteOrBuilder {
        public Builder setUserUuidBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((Control.TypingInConversationContentPayload) instance).setUserUuidBytes(value);
            return this;
        }

        private Builder() {
            super(Control.TypingInConversationContentPayload.DEFAULT_INSTANCE);
        }
    }

    static {
        Control.TypingInConversationContentPayload instance = new Control.TypingInConversationContentPayload();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.registerDefaultInstance(Control.TypingInConversationContentPayload.class, instance);
    }

    private TypingInConversationContentPayload() {
        this.userUuidBytes_ = com.google.protobuf.ByteString.EMPTY;
    }

    private void clearUserUuidBytes() {
        this.userUuidBytes_ = getDefaultInstance().getUserUuidBytes();
    }

    public static Control.TypingInConversationContentPayload getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Control.TypingInConversationContentPayload parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (Control.TypingInConversationContentPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control.TypingInConversationContentPayload parseFrom(ByteBuffer byteBuffer)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    private void setUserUuidBytes(com.google.protobuf.ByteString value) {
        value.getClass();
        this.userUuidBytes_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Control.TypingInConversationContentPayload();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0002\u0002\u0001\0\0\0\u0002\n", new Object[]{"userUuidBytes_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Control.TypingInConversationContentPayload.class) {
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

    public com.google.protobuf.ByteString getUserUuidBytes() {
        return this.userUuidBytes_;
    }

    public static Parser parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Control.TypingInConversationContentPayload parseDelimitedFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws IOException {
        return (Control.TypingInConversationContentPayload) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.TypingInConversationContentPayload parseFrom(ByteBuffer byteBuffer, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static Control.TypingInConversationContentPayload parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return (Control.TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(Control.TypingInConversationContentPayload prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Control.TypingInConversationContentPayload parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.TypingInConversationContentPayload parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (Control.TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Control.TypingInConversationContentPayload parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (Control.TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Control.TypingInConversationContentPayload parseFrom(InputStream inputStream)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Control.TypingInConversationContentPayload parseFrom(InputStream inputStream, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Control.TypingInConversationContentPayload parseFrom(CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Control.TypingInConversationContentPayload parseFrom(CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return (Control.TypingInConversationContentPayload) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}

/**
 * Protobuf type {@code UdpKeepAlive}
 */
public static final class UdpKeepAlive extends com.google.protobuf.GeneratedMessageLite<
        Control.UdpKeepAlive, Control.UdpKeepAlive.Builder> implements
        MessageLiteOrBuilder {
    private UdpKeepAlive() {
        padding_ = ByteString.EMPTY;
    }

    public static final int TIMESTAMP_FIELD_NUMBER = 1;
    private long timestamp_;

    /**
     * <code>uint64 timestamp = 1;</code>
     * @return The timestamp.
     */
    public long getTimestamp() {
        return timestamp_;
    }

    /**
     * <code>uint64 timestamp = 1;</code>
     * @param value The timestamp to set.
     */
    private void setTimestamp(long value) {

        timestamp_ = value;
    }

    /**
     * <code>uint64 timestamp = 1;</code>
     */
    private void clearTimestamp() {

        timestamp_ = 0L;
    }

    public static final int PADDING_FIELD_NUMBER = 2;
    private ByteString padding_;
    /**
     * <code>bytes padding = 2;</code>
     * @return The padding.
     */
    public ByteString getPadding() {
        return padding_;
    }
    /**
     * <code>bytes padding = 2;</code>
     * @param value The padding to set.
     */
    private void setPadding(ByteString value) {
        value.getClass();
        padding_ = value;
    }
    /**
     * <code>bytes padding = 2;</code>
     */
    private void clearPadding() {

        padding_ = getDefaultInstance().getPadding();
    }

    public static Control.UdpKeepAlive parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Control.UdpKeepAlive parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Control.UdpKeepAlive parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Control.UdpKeepAlive parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Control.UdpKeepAlive parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Control.UdpKeepAlive parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Control.UdpKeepAlive parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Control.UdpKeepAlive parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Control.UdpKeepAlive parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Control.UdpKeepAlive parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Control.UdpKeepAlive parseFrom(ByteBuffer buf)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf);
    }
    public static Control.UdpKeepAlive parseFrom(
            ByteBuffer buf,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, buf, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Control.UdpKeepAlive prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code UdpKeepAlive}
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Control.UdpKeepAlive, Builder> implements
            MessageLiteOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <code>uint64 timestamp = 1;</code>
         * @param value The timestamp to set.
         * @return This builder for chaining.
         */
        public Builder setTimestamp(long value) {
            copyOnWrite();
            instance.setTimestamp(value);
            return this;
        }

        /**
         * <code>bytes padding = 2;</code>
         * @param value The padding to set.
         * @return This builder for chaining.
         */
        public Builder setPadding(ByteString value) {
            copyOnWrite();
            instance.setPadding(value);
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
                return new Control.UdpKeepAlive();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "timestamp_",
                        "padding_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002" +
                                "\n";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Control.UdpKeepAlive> parser = PARSER;
                if (parser == null) {
                    synchronized (Control.UdpKeepAlive.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Control.UdpKeepAlive>(DEFAULT_INSTANCE);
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


    private static final Control.UdpKeepAlive DEFAULT_INSTANCE;
    static {
        Control.UdpKeepAlive defaultInstance = new Control.UdpKeepAlive();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Control.UdpKeepAlive.class, defaultInstance);
    }

    public static Control.UdpKeepAlive getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Control.UdpKeepAlive> PARSER;

    public static Parser<Control.UdpKeepAlive> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

/**
 * Protobuf type {@code UserIdentity}
 */
public static final class UserIdentity extends
        GeneratedMessageLite<
                Control.UserIdentity, Control.UserIdentity.Builder> implements
        MessageLiteOrBuilder {
    private UserIdentity() {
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

    public static Control.UserIdentity parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Control.UserIdentity parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Control.UserIdentity parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Control.UserIdentity parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Control.UserIdentity parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Control.UserIdentity parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Control.UserIdentity parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Control.UserIdentity parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Control.UserIdentity parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Control.UserIdentity parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Control.UserIdentity parseFrom(ByteBuffer buf)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf);
    }
    public static Control.UserIdentity parseFrom(
            ByteBuffer buf,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, buf, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Control.UserIdentity prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code UserIdentity}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Control.UserIdentity, Builder> implements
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
                return new Control.UserIdentity();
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
                Parser<Control.UserIdentity> parser = PARSER;
                if (parser == null) {
                    synchronized (Control.UserIdentity.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Control.UserIdentity>(DEFAULT_INSTANCE);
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


    private static final Control.UserIdentity DEFAULT_INSTANCE;
    static {
        Control.UserIdentity defaultInstance = new Control.UserIdentity();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Control.UserIdentity.class, defaultInstance);
    }

    public static Control.UserIdentity getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Control.UserIdentity> PARSER;

    public static Parser<Control.UserIdentity> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

/**
 * Protobuf type {@code UserIdentityAndState}
 */
public static final class UserIdentityAndState extends
        GeneratedMessageLite<
                Control.UserIdentityAndState, Control.UserIdentityAndState.Builder> implements
        ControlOrBuilder {
    private UserIdentityAndState() {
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

    public static Control.UserIdentityAndState parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Control.UserIdentityAndState parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Control.UserIdentityAndState parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Control.UserIdentityAndState parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Control.UserIdentityAndState parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Control.UserIdentityAndState parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Control.UserIdentityAndState parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Control.UserIdentityAndState parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Control.UserIdentityAndState parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Control.UserIdentityAndState parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Control.UserIdentityAndState parseFrom(ByteBuffer buf)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buf);
    }
    public static Control.UserIdentityAndState parseFrom(
            ByteBuffer buf,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, buf, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Control.UserIdentityAndState prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code UserIdentityAndState}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    Control.UserIdentityAndState, Builder> implements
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
                return new Control.UserIdentityAndState();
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
                Parser<Control.UserIdentityAndState> parser = PARSER;
                if (parser == null) {
                    synchronized (Control.UserIdentityAndState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<Control.UserIdentityAndState>(DEFAULT_INSTANCE);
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


    private static final Control.UserIdentityAndState DEFAULT_INSTANCE;
    static {
        Control.UserIdentityAndState defaultInstance = new Control.UserIdentityAndState();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                Control.UserIdentityAndState.class, defaultInstance);
    }

    public static Control.UserIdentityAndState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Control.UserIdentityAndState> PARSER;

    public static Parser<Control.UserIdentityAndState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}

public static final class UserState extends
    GeneratedMessageLite<Control.UserState, Control.UserState.Builder> implements
    MessageLiteOrBuilder {
  private UserState() {
    channelUuidBytes_ = uuidBytes_ = com.google.protobuf.ByteString.EMPTY;
  }

  public static final int UUID_BYTES_FIELD_NUMBER = 1;
  private com.google.protobuf.ByteString uuidBytes_;

  public com.google.protobuf.ByteString getUuidBytes() {
    return uuidBytes_;
  }

  public static final int USER_PERMISSION_FLAGS_FIELD_NUMBER = 2;
  private int userPermissionFlags_;

  public int getUserPermissionFlags() {
    return userPermissionFlags_;
  }

  public static final int CHANNEL_UUID_BYTES_FIELD_NUMBER = 3;
  private com.google.protobuf.ByteString channelUuidBytes_;

  public com.google.protobuf.ByteString getChannelUuidBytes() {
    return channelUuidBytes_;
  }

  public static final int DEAFENED_FIELD_NUMBER = 4;
  private boolean deafened_;

  public boolean getDeafened() {
    return deafened_;
  }

  public static final int MUTED_FIELD_NUMBER = 5;
  private boolean muted_;

  public boolean getMuted() {
    return muted_;
  }

  private void setUuidBytes(com.google.protobuf.ByteString value) {
    value.getClass();

    uuidBytes_ = value;
  }

  private void clearUuidBytes() {
    uuidBytes_ = getDefaultInstance().getUuidBytes();
  }

  private void setUserPermissionFlags(int value) {

    userPermissionFlags_ = value;
  }

  private void clearUserPermissionFlags() {

    userPermissionFlags_ = 0;
  }

  private void setChannelUuidBytes(com.google.protobuf.ByteString value) {
    value.getClass();

    channelUuidBytes_ = value;
  }

  private void clearChannelUuidBytes() {
    channelUuidBytes_ = getDefaultInstance().getChannelUuidBytes();
  }

  private void setDeafened(boolean value) {

    deafened_ = value;
  }

  private void clearDeafened() {

    deafened_ = false;
  }

  private void setMuted(boolean value) {

    muted_ = value;
  }

  private void clearMuted() {

    muted_ = false;
  }

  public static Control.UserState parseFrom(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control.UserState parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control.UserState parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control.UserState parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control.UserState parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control.UserState parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control.UserState parseFrom(InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Control.UserState parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control.UserState parseDelimitedFrom(InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Control.UserState parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control.UserState parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Control.UserState parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Control.UserState prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Control.UserState, Builder> implements
      MessageLiteOrBuilder {
    // Construct using Control.UserState.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setUserPermissionFlags(int value) {
      copyOnWrite();
      ((Control.UserState) instance).setUserPermissionFlags(value);
      return this;
    }

    public Builder setChannelUuidBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      ((Control.UserState) instance).setChannelUuidBytes(value);
      return this;
    }

    public Builder setDeafened2(boolean value) {
      copyOnWrite();
      ((Control.UserState) instance).setDeafened(value);
      return this;
    }

    public Builder setMuted2(boolean value) {
      copyOnWrite();
      ((Control.UserState) instance).setMuted(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Control.UserState();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "uuidBytes_",
            "userPermissionFlags_",
            "channelUuidBytes_",
            "deafened_",
            "muted_",
          };
          String info =
              "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\n\u0002\u000b\u0003"
              + "\n\u0004\u0007\u0005\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Control.UserState> parser = PARSER;
        if (parser == null) {
          synchronized (Control.UserState.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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


  private static final Control.UserState DEFAULT_INSTANCE;
  static {
    Control.UserState defaultInstance = new Control.UserState();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Control.UserState.class, defaultInstance);
  }

  public static Control.UserState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Control.UserState> PARSER;

  public static Parser<Control.UserState> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
}
