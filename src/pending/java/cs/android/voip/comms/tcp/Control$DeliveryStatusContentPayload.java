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

public final class Control$DeliveryStatusContentPayload extends GeneratedMessageLite
     implements MessageLiteOrBuilder {
  private Control$DeliveryStatusContentPayload() {}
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

  public static Control$DeliveryStatusContentPayload parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return (Control$DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control$DeliveryStatusContentPayload parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control$DeliveryStatusContentPayload parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return (Control$DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control$DeliveryStatusContentPayload parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control$DeliveryStatusContentPayload parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return (Control$DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Control$DeliveryStatusContentPayload parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control$DeliveryStatusContentPayload parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return (Control$DeliveryStatusContentPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Control$DeliveryStatusContentPayload parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$DeliveryStatusContentPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control$DeliveryStatusContentPayload parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
    return (Control$DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Control$DeliveryStatusContentPayload parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control$DeliveryStatusContentPayload parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return (Control$DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control$DeliveryStatusContentPayload parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$DeliveryStatusContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Control$DeliveryStatusContentPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder implements
          MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setUserUuidBytes(ByteString value) {
      copyOnWrite();
      ((Control$DeliveryStatusContentPayload) instance).setUserUuidBytes(value);
      return this;
    }

    public Builder setDeliveryStatus(int value) {
      copyOnWrite();
      ((Control$DeliveryStatusContentPayload) instance).setDeliveryStatus(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Control$DeliveryStatusContentPayload();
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
        Parser<Control$DeliveryStatusContentPayload> parser = PARSER;
        if (parser == null) {
          synchronized (Control$DeliveryStatusContentPayload.class) {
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


  private static final Control$DeliveryStatusContentPayload DEFAULT_INSTANCE;
  static {
    Control$DeliveryStatusContentPayload defaultInstance = new Control$DeliveryStatusContentPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Control$DeliveryStatusContentPayload.class, defaultInstance);
  }

  public static Control$DeliveryStatusContentPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
