package cs.android.voip.comms.tcp;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$PeerLocationListDelta extends GeneratedMessageLite<
    Control$PeerLocationListDelta, Control$PeerLocationListDelta.Builder>
    implements MessageLiteOrBuilder {
  private Control$PeerLocationListDelta() {}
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

  public static Control$PeerLocationListDelta parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Control$PeerLocationListDelta parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control$PeerLocationListDelta parseFrom(
      InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Control$PeerLocationListDelta parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Control$PeerLocationListDelta parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control$PeerLocationListDelta parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control$PeerLocationListDelta parseFrom(
      com.google.protobuf.ByteString data) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control$PeerLocationListDelta parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control$PeerLocationListDelta parseFrom(byte[] data) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control$PeerLocationListDelta parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control$PeerLocationListDelta parseDelimitedFrom(InputStream input) {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Control$PeerLocationListDelta parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Control$PeerLocationListDelta prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Control$PeerLocationListDelta, Builder> implements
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
        return new Control$PeerLocationListDelta();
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
        Parser<Control$PeerLocationListDelta> parser = PARSER;
        if (parser == null) {
          synchronized (Control$PeerLocationListDelta.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Control$PeerLocationListDelta>(DEFAULT_INSTANCE);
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


  private static final Control$PeerLocationListDelta DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Control$PeerLocationListDelta();
    GeneratedMessageLite.registerDefaultInstance(
      Control$PeerLocationListDelta.class, DEFAULT_INSTANCE);
  }

  public static Control$PeerLocationListDelta getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Control$PeerLocationListDelta> PARSER;

  public static Parser<Control$PeerLocationListDelta> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
