package cs.android.voip.comms.tcp;

import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$ResetInstancePayload extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final int INSTANCE_UUID_BYTES_FIELD_NUMBER = 1;
   private static final Control$ResetInstancePayload DEFAULT_INSTANCE = new Control$ResetInstancePayload();
   private static volatile Parser PARSER;
   private ByteString instanceUuidBytes_;

   static {
      GeneratedMessageLite.registerDefaultInstance(Control$ResetInstancePayload.class, DEFAULT_INSTANCE);
   }

   private Control$ResetInstancePayload() {
      this.instanceUuidBytes_ = ByteString.EMPTY;
   }

   private void clearInstanceUuidBytes() {
      this.instanceUuidBytes_ = getDefaultInstance().getInstanceUuidBytes();
   }

   public static Control$ResetInstancePayload getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Control$ResetInstancePayload.Builder newBuilder() {
      return (Control$ResetInstancePayload.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Control$ResetInstancePayload.Builder newBuilder(Control$ResetInstancePayload prototype) {
      return (Control$ResetInstancePayload.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Control$ResetInstancePayload parseDelimitedFrom(InputStream stream) {
      return (Control$ResetInstancePayload)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static Control$ResetInstancePayload parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) {
      return (Control$ResetInstancePayload)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static Control$ResetInstancePayload parseFrom(ByteString data) {
      return (Control$ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$ResetInstancePayload parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
      return (Control$ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control$ResetInstancePayload parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
      return (Control$ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$ResetInstancePayload parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control$ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$ResetInstancePayload parseFrom(InputStream stream) throws InvalidProtocolBufferException {
      return (Control$ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static Control$ResetInstancePayload parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control$ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static Control$ResetInstancePayload parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return (Control$ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Control$ResetInstancePayload parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control$ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static Control$ResetInstancePayload parseFrom(byte[] bytes) {
      return (Control$ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static Control$ResetInstancePayload parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) {
      return (Control$ResetInstancePayload)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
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
         return new Control$ResetInstancePayload();
      case NEW_BUILDER:
         return new Control$ResetInstancePayload.Builder();
      case BUILD_MESSAGE_INFO:
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\n", new Object[]{"instanceUuidBytes_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily create the shared parser with double-checked locking
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(Control$ResetInstancePayload.class) {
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

   public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      public Control$ResetInstancePayload.Builder setInstanceUuidBytes(ByteString value) {
         this.copyOnWrite();
         ((Control$ResetInstancePayload)this.instance).setInstanceUuidBytes(value);
         return this;
      }

      private Builder() {
         super(Control$ResetInstancePayload.DEFAULT_INSTANCE);
      }
   }
}
