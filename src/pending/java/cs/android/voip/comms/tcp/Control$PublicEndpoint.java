package cs.android.voip.comms.tcp;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$PublicEndpoint extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final int IP_ADDRESS_FIELD_NUMBER = 2;
   public static final int PORT_FIELD_NUMBER = 3;
   public static final int UUID_BYTES_FIELD_NUMBER = 1;
   private static final Control$PublicEndpoint DEFAULT_INSTANCE = new Control$PublicEndpoint();
   private static volatile Parser PARSER;
   private int port_;
   private String ipAddress_;
   private ByteString uuidBytes_;

   static {
      GeneratedMessageLite.registerDefaultInstance(Control$PublicEndpoint.class, DEFAULT_INSTANCE);
   }

   private Control$PublicEndpoint() {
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

   public static Control$PublicEndpoint getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Control$PublicEndpoint.Builder newBuilder() {
      return (Control$PublicEndpoint.Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static Control$PublicEndpoint.Builder newBuilder(Control$PublicEndpoint prototype) {
      return (Control$PublicEndpoint.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Control$PublicEndpoint parseDelimitedFrom(InputStream stream) {
      return (Control$PublicEndpoint)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static Control$PublicEndpoint parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) {
      return (Control$PublicEndpoint)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static Control$PublicEndpoint parseFrom(ByteString data) {
      return (Control$PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$PublicEndpoint parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
      return (Control$PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control$PublicEndpoint parseFrom(com.google.protobuf.CodedInputStream input) throws InvalidProtocolBufferException {
      return (Control$PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$PublicEndpoint parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control$PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$PublicEndpoint parseFrom(InputStream stream) throws InvalidProtocolBufferException {
      return (Control$PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static Control$PublicEndpoint parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control$PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static Control$PublicEndpoint parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return (Control$PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static Control$PublicEndpoint parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (Control$PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static Control$PublicEndpoint parseFrom(byte[] bytes) {
      return (Control$PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
   }

   public static Control$PublicEndpoint parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) {
      return (Control$PublicEndpoint)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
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
         return new Control$PublicEndpoint();
      case NEW_BUILDER:
         return new Control$PublicEndpoint.Builder();
      case BUILD_MESSAGE_INFO:
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\u0208\u0003\u0004", new Object[]{"uuidBytes_", "ipAddress_", "port_"});
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER: {
         // Lazily create the shared parser with double-checked locking
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(Control$PublicEndpoint.class) {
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

   public static final class Builder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      private Builder() {
         super(Control$PublicEndpoint.DEFAULT_INSTANCE);
      }
   }
}
