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

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Control$PeerIdentityStateList extends GeneratedMessageLite implements MessageLiteOrBuilder {
   public static final int IDENTITY_AND_STATE_FIELD_NUMBER = 1;
   private static final Control$PeerIdentityStateList DEFAULT_INSTANCE = new Control$PeerIdentityStateList();
   private static volatile Parser PARSER = null;
   private Internal.ProtobufList identityAndState_;

   static {
      GeneratedMessageLite.registerDefaultInstance(Control$PeerIdentityStateList.class, DEFAULT_INSTANCE);
   }

   private Control$PeerIdentityStateList() {
      this.identityAndState_ = emptyProtobufList();
   }

   private void addAllIdentityAndState(Iterable<? extends Control$UserIdentityAndState> values) {
      this.ensureIdentityAndStateIsMutable();
      AbstractMessageLite.addAll(values, this.identityAndState_);
   }

   private void addIdentityAndState(int index, Control$UserIdentityAndState value) {
      value.getClass();
      this.ensureIdentityAndStateIsMutable();
      this.identityAndState_.add(index, value);
   }

   private void addIdentityAndState(Control$UserIdentityAndState value) {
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

   public static Control$PeerIdentityStateList getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static PeerIdentityStateListBuilder newBuilder() {
      return (PeerIdentityStateListBuilder)DEFAULT_INSTANCE.createBuilder();
   }

   public static PeerIdentityStateListBuilder newBuilder(Control$PeerIdentityStateList prototype) {
      return (PeerIdentityStateListBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static Control$PeerIdentityStateList parseDelimitedFrom(InputStream input) {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$PeerIdentityStateList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$PeerIdentityStateList parseFrom(ByteString data) {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$PeerIdentityStateList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control$PeerIdentityStateList parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$PeerIdentityStateList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$PeerIdentityStateList parseFrom(InputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Control$PeerIdentityStateList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static Control$PeerIdentityStateList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$PeerIdentityStateList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
         throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Control$PeerIdentityStateList parseFrom(byte[] data) {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static Control$PeerIdentityStateList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void removeIdentityAndState(int index) {
      this.ensureIdentityAndStateIsMutable();
      this.identityAndState_.remove(index);
   }

   private void setIdentityAndState(int index, Control$UserIdentityAndState value) {
      value.getClass();
      this.ensureIdentityAndStateIsMutable();
      this.identityAndState_.set(index, value);
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      switch (method) {
         case NEW_MUTABLE_INSTANCE:
            return new Control$PeerIdentityStateList();
         case NEW_BUILDER:
            return new PeerIdentityStateListBuilder();
         case BUILD_MESSAGE_INFO:
            Object[] objects = new Object[]{"identityAndState_", Control$UserIdentityAndState.class};
            // Encoded field layout read by the protobuf runtime
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
         case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
         case GET_PARSER:
            Parser parser = PARSER;
            if (parser == null) {
               synchronized(Control$PeerIdentityStateList.class) {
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

   public Control$UserIdentityAndState getIdentityAndState(int index) {
      return (Control$UserIdentityAndState)this.identityAndState_.get(index);
   }

   public int getIdentityAndStateCount() {
      return this.identityAndState_.size();
   }

   public List<Control$UserIdentityAndState> getIdentityAndStateList() {
      return this.identityAndState_;
   }

   public ControlOrBuilder getIdentityAndStateOrBuilder(int index) {
      return (ControlOrBuilder)this.identityAndState_.get(index);
   }

   public List<? extends ControlOrBuilder> getIdentityAndStateOrBuilderList() {
      return this.identityAndState_;
   }

   public static final class PeerIdentityStateListBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
      private PeerIdentityStateListBuilder() {
         super(Control$PeerIdentityStateList.DEFAULT_INSTANCE);
      }
   }
}
