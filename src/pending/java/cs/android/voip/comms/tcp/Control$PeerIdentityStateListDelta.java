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

public final class Control$PeerIdentityStateListDelta extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final int DELTA_TYPE_FIELD_NUMBER = 1;
   private static final Control$PeerIdentityStateListDelta DEFAULT_INSTANCE = new Control$PeerIdentityStateListDelta();
   public static final int IDENTITY_AND_STATE_FIELD_NUMBER = 2;
   private static volatile Parser PARSER = null;
   private int bitField0_;
   private int deltaType_;
   private Control$UserIdentityAndState identityAndState_;

   static {
      GeneratedMessageLite.registerDefaultInstance(Control$PeerIdentityStateListDelta.class, DEFAULT_INSTANCE);
   }

   private Control$PeerIdentityStateListDelta() {
   }

   private void clearDeltaType() {
      this.deltaType_ = 0;
   }

   private void clearIdentityAndState() {
      this.identityAndState_ = null;
      this.bitField0_ &= -2;
   }

   public static Control$PeerIdentityStateListDelta getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   private void mergeIdentityAndState(Control$UserIdentityAndState value) {
      value.getClass();
      Control$UserIdentityAndState current = this.identityAndState_;
      if (current != null) {
         if (current != Control$UserIdentityAndState.getDefaultInstance()) {
            value = (Control$UserIdentityAndState)((Control$UserIdentityAndState.UserIdentityAndStateBuilder)Control$UserIdentityAndState.newBuilder(this.identityAndState_)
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

   public static PeerIdentityStateListDeltaBuilder newBuilder(Control$PeerIdentityStateListDelta prototype) {
      return (PeerIdentityStateListDeltaBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Control$PeerIdentityStateListDelta parseDelimitedFrom(InputStream input) {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$PeerIdentityStateListDelta parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$PeerIdentityStateListDelta parseFrom(ByteString data) {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$PeerIdentityStateListDelta parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control$PeerIdentityStateListDelta parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$PeerIdentityStateListDelta parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$PeerIdentityStateListDelta parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$PeerIdentityStateListDelta parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$PeerIdentityStateListDelta parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$PeerIdentityStateListDelta parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control$PeerIdentityStateListDelta parseFrom(byte[] data) {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$PeerIdentityStateListDelta parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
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

   private void setIdentityAndState(Control$UserIdentityAndState value) {
      value.getClass();
      this.identityAndState_ = value;
      this.bitField0_ |= 1;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new Control$PeerIdentityStateListDelta();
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
               synchronized(Control$PeerIdentityStateListDelta.class) {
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

   public Control$UserIdentityAndState getIdentityAndState() {
      Control$UserIdentityAndState state = this.identityAndState_;
      if (state == null) {
         state = Control$UserIdentityAndState.getDefaultInstance();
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

   public static final class PeerIdentityStateListDeltaBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      private PeerIdentityStateListDeltaBuilder() {
         super(Control$PeerIdentityStateListDelta.DEFAULT_INSTANCE);
      }
   }
}
