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

public final class Control$FilePartPayload extends GeneratedMessageLite
     implements MessageLiteOrBuilder {
  private Control$FilePartPayload() {}
  public static final int UUID_BYTES_FIELD_NUMBER = 1;
  private ByteString uuidBytes_ = ByteString.EMPTY;

  public ByteString getUuidBytes() {
    return uuidBytes_;
  }

  private void setUuidBytes(ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    uuidBytes_ = value;
  }

  private void clearUuidBytes() {
    
    uuidBytes_ = getDefaultInstance().getUuidBytes();
  }

  public static final int PART_NUMBER_FIELD_NUMBER = 2;
  private int partNumber_;

  public int getPartNumber() {
    return partNumber_;
  }

  private void setPartNumber(int value) {
    
    partNumber_ = value;
  }

  private void clearPartNumber() {
    
    partNumber_ = 0;
  }

  public static final int FILE_PART_BYTES_FIELD_NUMBER = 3;
  private ByteString filePartBytes_ = ByteString.EMPTY;

  public ByteString getFilePartBytes() {
    return filePartBytes_;
  }

  private void setFilePartBytes(ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    filePartBytes_ = value;
  }

  private void clearFilePartBytes() {
    
    filePartBytes_ = getDefaultInstance().getFilePartBytes();
  }

  public static Control$FilePartPayload parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return (Control$FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control$FilePartPayload parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control$FilePartPayload parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return (Control$FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control$FilePartPayload parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control$FilePartPayload parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return (Control$FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Control$FilePartPayload parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control$FilePartPayload parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return (Control$FilePartPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Control$FilePartPayload parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$FilePartPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control$FilePartPayload parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
    return (Control$FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Control$FilePartPayload parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control$FilePartPayload parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return (Control$FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control$FilePartPayload parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$FilePartPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Control$FilePartPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder implements
          MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setUuidBytes(ByteString value) {
      copyOnWrite();
      ((Control$FilePartPayload) instance).setUuidBytes(value);
      return this;
    }

    public Builder setPartNumber(int value) {
      copyOnWrite();
      ((Control$FilePartPayload) instance).setPartNumber(value);
      return this;
    }

    public Builder setFilePartBytes(ByteString value) {
      copyOnWrite();
      ((Control$FilePartPayload) instance).setFilePartBytes(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Control$FilePartPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names paired with the encoded field table read by the protobuf runtime
          Object[] objects = new Object[] {
            "uuidBytes_",
            "partNumber_",
            "filePartBytes_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\n\u0002\u000b\u0003\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Control$FilePartPayload> parser = PARSER;
        if (parser == null) {
          synchronized (Control$FilePartPayload.class) {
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


  private static final Control$FilePartPayload DEFAULT_INSTANCE;
  static {
    Control$FilePartPayload defaultInstance = new Control$FilePartPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Control$FilePartPayload.class, defaultInstance);
  }

  public static Control$FilePartPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
