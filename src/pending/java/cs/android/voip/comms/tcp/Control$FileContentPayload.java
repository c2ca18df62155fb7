package cs.android.voip.comms.tcp;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Control$FileContentPayload extends GeneratedMessageLite
     implements MessageLiteOrBuilder {
  private Control$FileContentPayload() {}
  public static final int FILE_NAME_FIELD_NUMBER = 1;
  private String fileName_ = "";

  public String getFileName() {
    return fileName_;
  }

  public ByteString
      getFileNameBytes() {
    return ByteString.copyFromUtf8(fileName_);
  }

  private void setFileName(
      String value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    fileName_ = value;
  }

  private void clearFileName() {
    
    fileName_ = getDefaultInstance().getFileName();
  }

  private void setFileNameBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    
    fileName_ = value.toStringUtf8();
  }

  public static final int SIZE_FIELD_NUMBER = 2;
  private long size_;

  public long getSize() {
    return size_;
  }

  private void setSize(long value) {
    
    size_ = value;
  }

  private void clearSize() {
    
    size_ = 0L;
  }

  public static final int HASH_FIELD_NUMBER = 3;
  private ByteString hash_ = ByteString.EMPTY;

  public ByteString getHash() {
    return hash_;
  }

  private void setHash(ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    hash_ = value;
  }

  private void clearHash() {
    
    hash_ = getDefaultInstance().getHash();
  }

  public static final int PREVIEW_FIELD_NUMBER = 4;
  private ByteString preview_ = ByteString.EMPTY;

  public ByteString getPreview() {
    return preview_;
  }

  private void setPreview(ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  
    preview_ = value;
  }

  private void clearPreview() {
    
    preview_ = getDefaultInstance().getPreview();
  }

  public static Control$FileContentPayload parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return (Control$FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control$FileContentPayload parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control$FileContentPayload parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return (Control$FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control$FileContentPayload parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control$FileContentPayload parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return (Control$FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Control$FileContentPayload parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control$FileContentPayload parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
    return (Control$FileContentPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Control$FileContentPayload parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$FileContentPayload) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control$FileContentPayload parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
    return (Control$FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Control$FileContentPayload parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control$FileContentPayload parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return (Control$FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Control$FileContentPayload parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return (Control$FileContentPayload) GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Control$FileContentPayload prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
          GeneratedMessageLite.Builder implements
          MessageLiteOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    public Builder setFileName(
        String value) {
      copyOnWrite();
      ((Control$FileContentPayload) instance).setFileName(value);
      return this;
    }

    public Builder setSize(long value) {
      copyOnWrite();
      ((Control$FileContentPayload) instance).setSize(value);
      return this;
    }

    public Builder setHash(ByteString value) {
      copyOnWrite();
      ((Control$FileContentPayload) instance).setHash(value);
      return this;
    }

    public Builder setPreview(ByteString value) {
      copyOnWrite();
      ((Control$FileContentPayload) instance).setPreview(value);
      return this;
    }
  }
  @Override
  protected final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Control$FileContentPayload();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          // Field names paired with the encoded field table read by the protobuf runtime
          Object[] objects = new Object[] {
            "fileName_",
            "size_",
            "hash_",
            "preview_",
          };
          String info =
              "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002\u0003\u0003\n\u0004\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Control$FileContentPayload> parser = PARSER;
        if (parser == null) {
          synchronized (Control$FileContentPayload.class) {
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


  private static final Control$FileContentPayload DEFAULT_INSTANCE;
  static {
    Control$FileContentPayload defaultInstance = new Control$FileContentPayload();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Control$FileContentPayload.class, defaultInstance);
  }

  public static Control$FileContentPayload getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser PARSER;

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
