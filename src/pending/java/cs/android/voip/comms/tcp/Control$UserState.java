package cs.android.voip.comms.tcp;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$UserState extends
    GeneratedMessageLite<Control$UserState, Control$UserState.Builder> implements
    MessageLiteOrBuilder {
  private Control$UserState() {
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

  public static Control$UserState parseFrom(
      ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control$UserState parseFrom(
      ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control$UserState parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control$UserState parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control$UserState parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control$UserState parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control$UserState parseFrom(InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Control$UserState parseFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control$UserState parseDelimitedFrom(InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Control$UserState parseDelimitedFrom(
      InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control$UserState parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Control$UserState parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Control$UserState prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Control$UserState, Builder> implements
      MessageLiteOrBuilder {
    // Construct using Control.UserState.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setUserPermissionFlags(int value) {
      copyOnWrite();
      ((Control$UserState) instance).setUserPermissionFlags(value);
      return this;
    }

    public Builder setChannelUuidBytes(com.google.protobuf.ByteString value) {
      copyOnWrite();
      ((Control$UserState) instance).setChannelUuidBytes(value);
      return this;
    }

    public Builder setDeafened2(boolean value) {
      copyOnWrite();
      ((Control$UserState) instance).setDeafened(value);
      return this;
    }

    public Builder setMuted2(boolean value) {
      copyOnWrite();
      ((Control$UserState) instance).setMuted(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Control$UserState();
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
        Parser<Control$UserState> parser = PARSER;
        if (parser == null) {
          synchronized (Control$UserState.class) {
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


  private static final Control$UserState DEFAULT_INSTANCE;
  static {
    Control$UserState defaultInstance = new Control$UserState();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Control$UserState.class, defaultInstance);
  }

  public static Control$UserState getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Control$UserState> PARSER;

  public static Parser<Control$UserState> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
