package cs.android.voip.comms.tcp;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Control$PeerLocationList extends GeneratedMessageLite<
    Control$PeerLocationList, Control$PeerLocationList.Builder>
    implements MessageLiteOrBuilder {
  private Control$PeerLocationList() {
    locationBytes_ = emptyProtobufList();
  }
  public static final int LOCATION_BYTES_FIELD_NUMBER = 1;
  private Internal.ProtobufList<com.google.protobuf.ByteString> locationBytes_;
  /**
   * @return A list containing the locationBytes.
   */
  public List<com.google.protobuf.ByteString>
      getLocationBytesList() {
    return locationBytes_;
  }
  /**
   * @return The count of locationBytes.
   */
  public int getLocationBytesCount() {
    return locationBytes_.size();
  }
  /**
   * @param index The index of the element to return.
   * @return The locationBytes at the given index.
   */
  public com.google.protobuf.ByteString getLocationBytes(int index) {
    return locationBytes_.get(index);
  }
  private void ensureLocationBytesIsMutable() {
    Internal.ProtobufList<com.google.protobuf.ByteString> tmp = locationBytes_;
    if (!tmp.isModifiable()) {
      locationBytes_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * @param index The index to set the value at.
   * @param value The locationBytes to set.
   */
  private void setLocationBytes(
      int index, com.google.protobuf.ByteString value) {
    value.getClass();
  ensureLocationBytesIsMutable();
    locationBytes_.set(index, value);
  }
  /**
   * @param value The locationBytes to add.
   */
  private void addLocationBytes(com.google.protobuf.ByteString value) {
    value.getClass();
  ensureLocationBytesIsMutable();
    locationBytes_.add(value);
  }
  /**
   * @param values The locationBytes to add.
   */
  private void addAllLocationBytes(
      Iterable<? extends com.google.protobuf.ByteString> values) {
    ensureLocationBytesIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, locationBytes_);
  }
  private void clearLocationBytes() {
    locationBytes_ = emptyProtobufList();
  }

  public static Control$PeerLocationList parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Control$PeerLocationList parseFrom(
      com.google.protobuf.CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Control$PeerLocationList parseFrom(
      InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Control$PeerLocationList parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Control$PeerLocationList parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control$PeerLocationList parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control$PeerLocationList parseFrom(
      com.google.protobuf.ByteString data) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control$PeerLocationList parseFrom(
      com.google.protobuf.ByteString data,
      ExtensionRegistryLite extensionRegistry) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Control$PeerLocationList parseFrom(byte[] data) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Control$PeerLocationList parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control$PeerLocationList parseDelimitedFrom(InputStream input) {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Control$PeerLocationList parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Control$PeerLocationList prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Control$PeerLocationList, Builder> implements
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
        return new Control$PeerLocationList();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "locationBytes_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001c";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Control$PeerLocationList> parser = PARSER;
        if (parser == null) {
          synchronized (Control$PeerLocationList.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<Control$PeerLocationList>(DEFAULT_INSTANCE);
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


  private static final Control$PeerLocationList DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new Control$PeerLocationList();
    GeneratedMessageLite.registerDefaultInstance(
      Control$PeerLocationList.class, DEFAULT_INSTANCE);
  }

  public static Control$PeerLocationList getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Control$PeerLocationList> PARSER;

  public static Parser<Control$PeerLocationList> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
