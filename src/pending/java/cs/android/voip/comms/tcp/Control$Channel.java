package cs.android.voip.comms.tcp;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$Channel extends com.google.protobuf.GeneratedMessageLite implements Control$ChannelOrBuilder {
   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements Control$ChannelOrBuilder {
      private Builder() {
         super(Control$Channel.DEFAULT_INSTANCE);
      }
   }

   public static final int CHANNEL_DETAILS_BYTES_FIELD_NUMBER = 3;
   private static final Control$Channel DEFAULT_INSTANCE = new Control$Channel();
   public static final int NUMBER_FIELD_NUMBER = 2;
   public static final int OWNER_UUID_BYTES_FIELD_NUMBER = 4;
   private static volatile Parser PARSER;
   public static final int UUID_BYTES_FIELD_NUMBER = 1;
   private com.google.protobuf.ByteString channelDetailsBytes_;
   private int number_;
   private com.google.protobuf.ByteString ownerUuidBytes_;
   private com.google.protobuf.ByteString uuidBytes_;

   static {
      GeneratedMessageLite.registerDefaultInstance(Control$Channel.class, DEFAULT_INSTANCE);
   }

   private Control$Channel() {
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

   public static Control$Channel getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Control$Channel.Builder newBuilder() {
      return (Control$Channel.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Control$Channel.Builder newBuilder(Control$Channel prototype) {
      return (Control$Channel.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Control$Channel parseDelimitedFrom(InputStream input) {
      return (Control$Channel)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$Channel parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      return (Control$Channel)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$Channel parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$Channel parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control$Channel parseFrom(com.google.protobuf.ByteString data) {
      return (Control$Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$Channel parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      return (Control$Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control$Channel parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$Channel parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$Channel parseFrom(InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$Channel parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$Channel parseFrom(byte[] data) {
      return (Control$Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$Channel parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      return (Control$Channel)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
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
         return new Control$Channel();
      case NEW_BUILDER:
         return new Control$Channel.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\n\u0002\u0004\u0003\n\u0004\n", new Object[]{"uuidBytes_", "number_", "channelDetailsBytes_", "ownerUuidBytes_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Parser is created lazily with double-checked locking.
         Parser parser;
         if ((parser = PARSER) == null) {
            synchronized(Control$Channel.class) {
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
