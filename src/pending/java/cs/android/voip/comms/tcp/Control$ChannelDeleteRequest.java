package cs.android.voip.comms.tcp;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$ChannelDeleteRequest extends com.google.protobuf.GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      private Builder() {
         super(Control$ChannelDeleteRequest.DEFAULT_INSTANCE);
      }

      public Control$ChannelDeleteRequest.Builder setUuidBytes2(com.google.protobuf.ByteString value) {
         this.copyOnWrite();
         ((Control$ChannelDeleteRequest)this.instance).setUuidBytes(value);
         return this;
      }
   }

   private static final Control$ChannelDeleteRequest DEFAULT_INSTANCE = new Control$ChannelDeleteRequest();
   private static volatile Parser PARSER;
   public static final int UUID_BYTES_FIELD_NUMBER = 1;
   private com.google.protobuf.ByteString uuidBytes_;

   static {
      GeneratedMessageLite.registerDefaultInstance(Control$ChannelDeleteRequest.class, DEFAULT_INSTANCE);
   }

   private Control$ChannelDeleteRequest() {
      this.uuidBytes_ = com.google.protobuf.ByteString.EMPTY;
   }

   private void clearUuidBytes() {
      this.uuidBytes_ = getDefaultInstance().getUuidBytes();
   }

   public static Control$ChannelDeleteRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Control$ChannelDeleteRequest.Builder newBuilder() {
      return (Control$ChannelDeleteRequest.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Control$ChannelDeleteRequest.Builder newBuilder(Control$ChannelDeleteRequest prototype) {
      return (Control$ChannelDeleteRequest.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Control$ChannelDeleteRequest parseDelimitedFrom(InputStream input) {
      return (Control$ChannelDeleteRequest)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$ChannelDeleteRequest parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      return (Control$ChannelDeleteRequest)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$ChannelDeleteRequest parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$ChannelDeleteRequest parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control$ChannelDeleteRequest parseFrom(com.google.protobuf.ByteString data) {
      return (Control$ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$ChannelDeleteRequest parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      return (Control$ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control$ChannelDeleteRequest parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$ChannelDeleteRequest parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$ChannelDeleteRequest parseFrom(InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$ChannelDeleteRequest parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$ChannelDeleteRequest parseFrom(byte[] data) {
      return (Control$ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$ChannelDeleteRequest parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      return (Control$ChannelDeleteRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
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
         return new Control$ChannelDeleteRequest();
      case NEW_BUILDER:
         return new Control$ChannelDeleteRequest.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"uuidBytes_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Parser is created lazily with double-checked locking.
         Parser parser;
         if ((parser = PARSER) == null) {
            synchronized(Control$ChannelDeleteRequest.class) {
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
