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

/**
 * Location message. The ints and floats default to zero, and uuidBytes defaults to
 * ByteString.EMPTY, so an empty encoding parses to those values.
 */
public final class Control$Location extends GeneratedMessageLite<Control$Location, Control$Location.LocationBuilder>
  implements MessageLiteOrBuilder
{
  /**
   * Field numbers identify fields on the wire. Changing one breaks exchange with peers that use
   * the existing numbering.
   */
  public static final int ACCURACY_FIELD_NUMBER = 4;
  public static final int BEARING_FIELD_NUMBER = 6;
  private static final Control$Location DEFAULT_INSTANCE;
  public static final int FLAGS_FIELD_NUMBER = 5;
  public static final int LATITUDE_FIELD_NUMBER = 2;
  public static final int LONGITUDE_FIELD_NUMBER = 3;
  /**
   * Volatile so that the double-checked locking in dynamicMethod publishes a fully built parser to
   * other threads.
   */
  private static volatile Parser<Control$Location> PARSER;
  public static final int SPEED_FIELD_NUMBER = 7;
  public static final int UUID_BYTES_FIELD_NUMBER = 1;
  private int accuracy_;
  private float bearing_;
  private int flags_;
  private int latitude_;
  private int longitude_;
  private float speed_;
  /**
   * Starts as EMPTY rather than null, and the setter rejects null, so readers need no null check.
   */
  private ByteString uuidBytes_ = ByteString.EMPTY;

  /**
   * Registration lets the protobuf runtime find the default instance by class. It must complete
   * before any parse or builder call, since all of them go through DEFAULT_INSTANCE.
   */
  static
  {
    Control$Location defaultInstance = new Control$Location();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Control$Location.class, defaultInstance);
  }

  private Control$Location()
  {
  }

  public static Control$Location.LocationBuilder newBuilder()
  {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Reads a varint length prefix, then that many bytes. Returns null when the stream is already at
   * end of input.
   */
  public static Control$Location parseDelimitedFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Control$Location parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  private void clearAccuracy()
  {
    this.accuracy_ = 0;
  }

  private void clearBearing()
  {
    this.bearing_ = 0.0F;
  }

  private void clearFlags()
  {
    this.flags_ = 0;
  }

  private void clearLatitude()
  {
    this.latitude_ = 0;
  }

  private void clearLongitude()
  {
    this.longitude_ = 0;
  }

  private void clearSpeed()
  {
    this.speed_ = 0.0F;
  }

  /**
   * Resets to the default instance's value, which starts as ByteString.EMPTY rather than null.
   */
  private void clearUuidBytes()
  {
    this.uuidBytes_ = getDefaultInstance().getUuidBytes();
  }

  public static Control$Location getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * The builder starts from a copy of the prototype's field values, and the prototype itself is
   * not changed.
   */
  public static Control$Location.LocationBuilder newBuilder(Control$Location prototype)
  {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static Control$Location parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Control$Location parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control$Location parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Control$Location parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control$Location parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Control$Location parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control$Location parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Control$Location parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Control$Location parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Control$Location parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Returns the shared parser. Every parseFrom overload throws InvalidProtocolBufferException on
   * malformed input.
   */
  public static Parser<Control$Location> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setAccuracy(int value)
  {
    this.accuracy_ = value;
  }

  private void setBearing(float value)
  {
    this.bearing_ = value;
  }

  private void setFlags(int value)
  {
    this.flags_ = value;
  }

  private void setLatitude(int value)
  {
    this.latitude_ = value;
  }

  private void setLongitude(int value)
  {
    this.longitude_ = value;
  }

  private void setSpeed(float value)
  {
    this.speed_ = value;
  }

  private void setUuidBytes(ByteString value)
  {
    // Rejects null with a NullPointerException
    value.getClass();
    this.uuidBytes_ = value;
  }

  @Override
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    default:
      throw new UnsupportedOperationException();
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    // Always reports initialized, so build() never fails an initialization check. This is why the
    // SET case has nothing to store.
    case GET_MEMOIZED_IS_INITIALIZED:
      return Byte.valueOf((byte) 1);
    case GET_PARSER:
      // Parser is created lazily with double-checked locking
      Parser<Control$Location> parser = PARSER;
      if (parser == null)
        synchronized (Control$Location.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Control$Location>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      return parser;
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    // The runtime looks these names up reflectively. Renaming a field without updating its string
    // here breaks parsing and serialization.
    case BUILD_MESSAGE_INFO:
      Object[] objects = new Object[7];
      objects[0] = "uuidBytes_";
      objects[1] = "latitude_";
      objects[2] = "longitude_";
      objects[3] = "accuracy_";
      objects[4] = "flags_";
      objects[5] = "bearing_";
      objects[6] = "speed_";
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\007\000\000\001\007\007\000\000\000\001\n\002\017\003\017\004\004\005\004\006\001\007\001", objects);
    case NEW_BUILDER:
      return new LocationBuilder();
    // Falls out of the switch to the final return, the only path that creates a fresh mutable
    // instance.
    case NEW_MUTABLE_INSTANCE:
    }
    return new Control$Location();
  }

  public int getAccuracy()
  {
    return this.accuracy_;
  }

  public float getBearing()
  {
    return this.bearing_;
  }

  public int getFlags()
  {
    return this.flags_;
  }

  public int getLatitude()
  {
    return this.latitude_;
  }

  public int getLongitude()
  {
    return this.longitude_;
  }

  public float getSpeed()
  {
    return this.speed_;
  }

  /**
   * Through the shown setters this is never null: it starts as EMPTY and null is rejected.
   */
  public ByteString getUuidBytes()
  {
    return this.uuidBytes_;
  }

  public static final class LocationBuilder extends GeneratedMessageLite.Builder<Control$Location, LocationBuilder>
    implements MessageLiteOrBuilder
  {
    private LocationBuilder()
    {
      super(Control$Location.DEFAULT_INSTANCE);
    }

    /**
     * copyOnWrite copies the instance first if it has already been built. A message returned by
     * build() is therefore not altered by later setter calls.
     */
    public Control$Location.LocationBuilder setAccuracy(int value)
    {
      copyOnWrite();
      this.instance.setAccuracy(value);
      return this;
    }

    public Control$Location.LocationBuilder setBearing(float value)
    {
      copyOnWrite();
      this.instance.setBearing(value);
      return this;
    }

    public Control$Location.LocationBuilder setLatitude(int value)
    {
      copyOnWrite();
      this.instance.setLatitude(value);
      return this;
    }

    public Control$Location.LocationBuilder setLongitude(int value)
    {
      copyOnWrite();
      this.instance.setLongitude(value);
      return this;
    }

    public Control$Location.LocationBuilder setSpeed(float value)
    {
      copyOnWrite();
      this.instance.setSpeed(value);
      return this;
    }

    /**
     * A null value throws NullPointerException after copyOnWrite has run, so the builder keeps its
     * previous uuidBytes.
     */
    public Control$Location.LocationBuilder setUuidBytes(ByteString value)
    {
      copyOnWrite();
      this.instance.setUuidBytes(value);
      return this;
    }
  }
}
