package cs.android.voip.comms.tcp;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$ChannelDetails extends com.google.protobuf.GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      private Builder() {
         super(Control$ChannelDetails.DEFAULT_INSTANCE);
      }

      public Control$ChannelDetails.Builder setAudioPasswordBytes2(com.google.protobuf.ByteString value) {
         this.copyOnWrite();
         ((Control$ChannelDetails)this.instance).setAudioPasswordBytes(value);
         return this;
      }

      public Control$ChannelDetails.Builder setExtraIterations2(int value) {
         this.copyOnWrite();
         ((Control$ChannelDetails)this.instance).setExtraIterations(value);
         return this;
      }

      public Control$ChannelDetails.Builder setIsPrivate2(boolean value) {
         this.copyOnWrite();
         ((Control$ChannelDetails)this.instance).setIsPrivate(value);
         return this;
      }

      public Control$ChannelDetails.Builder setName2(String value) {
         this.copyOnWrite();
         ((Control$ChannelDetails)this.instance).setName(value);
         return this;
      }
   }

   public static final int AUDIO_PASSWORD_BYTES_FIELD_NUMBER = 2;
   private static final Control$ChannelDetails DEFAULT_INSTANCE = new Control$ChannelDetails();
   public static final int EXTRA_ITERATIONS_FIELD_NUMBER = 3;
   public static final int IS_PRIVATE_FIELD_NUMBER = 4;
   public static final int NAME_FIELD_NUMBER = 1;
   private static volatile Parser PARSER;
   private com.google.protobuf.ByteString audioPasswordBytes_;
   private int extraIterations_;
   private boolean isPrivate_;
   private String name_;

   static {
      GeneratedMessageLite.registerDefaultInstance(Control$ChannelDetails.class, DEFAULT_INSTANCE);
   }

   private Control$ChannelDetails() {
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

   public static Control$ChannelDetails getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Control$ChannelDetails.Builder newBuilder() {
      return (Control$ChannelDetails.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Control$ChannelDetails.Builder newBuilder(Control$ChannelDetails prototype) {
      return (Control$ChannelDetails.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Control$ChannelDetails parseDelimitedFrom(InputStream input) {
      return (Control$ChannelDetails)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$ChannelDetails parseDelimitedFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      return (Control$ChannelDetails)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$ChannelDetails parseFrom(ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$ChannelDetails parseFrom(ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control$ChannelDetails parseFrom(com.google.protobuf.ByteString data) {
      return (Control$ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$ChannelDetails parseFrom(com.google.protobuf.ByteString data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      return (Control$ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control$ChannelDetails parseFrom(com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$ChannelDetails parseFrom(com.google.protobuf.CodedInputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$ChannelDetails parseFrom(InputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$ChannelDetails parseFrom(InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry) throws com.google.protobuf.InvalidProtocolBufferException {
      return (Control$ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$ChannelDetails parseFrom(byte[] data) {
      return (Control$ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$ChannelDetails parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry) {
      return (Control$ChannelDetails)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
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
         return new Control$ChannelDetails();
      case NEW_BUILDER:
         return new Control$ChannelDetails.Builder();
      case BUILD_MESSAGE_INFO:
         return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\n\u0003\u000b\u0004\u0007", new Object[]{"name_", "audioPasswordBytes_", "extraIterations_", "isPrivate_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         // Parser is created lazily with double-checked locking.
         Parser parser;
         if ((parser = PARSER) == null) {
            synchronized(Control$ChannelDetails.class) {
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
