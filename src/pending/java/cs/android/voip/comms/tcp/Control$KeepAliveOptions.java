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
 * Keep-alive settings message. Every field is a scalar, so an empty encoding parses to false and
 * zeros.
 */
public final class Control$KeepAliveOptions extends GeneratedMessageLite<Control$KeepAliveOptions, Control$KeepAliveOptions.KeepAliveOptionsBuilder>
  implements MessageLiteOrBuilder
{
  /**
   * Field numbers identify fields on the wire. Changing one breaks exchange with peers that use
   * the existing numbering.
   */
  public static final int CLIENT_ONLY_FIELD_NUMBER = 1;
  private static final Control$KeepAliveOptions DEFAULT_INSTANCE;
  public static final int INTERVAL_1_MAX_SECONDS_FIELD_NUMBER = 3;
  public static final int INTERVAL_1_MIN_SECONDS_FIELD_NUMBER = 2;
  public static final int INTERVAL_2_MAX_SECONDS_FIELD_NUMBER = 5;
  public static final int INTERVAL_2_MIN_SECONDS_FIELD_NUMBER = 4;
  /**
   * Volatile so that the double-checked locking in dynamicMethod publishes a fully built parser to
   * other threads.
   */
  private static volatile Parser<Control$KeepAliveOptions> PARSER;
  private boolean clientOnly_;
  private int interval1MaxSeconds_;
  private int interval1MinSeconds_;
  private int interval2MaxSeconds_;
  private int interval2MinSeconds_;

  /**
   * Registration lets the protobuf runtime find the default instance by class. It must complete
   * before any parse or builder call, since all of them go through DEFAULT_INSTANCE.
   */
  static
  {
    Control$KeepAliveOptions defaultInstance = new Control$KeepAliveOptions();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(Control$KeepAliveOptions.class, defaultInstance);
  }

  private Control$KeepAliveOptions()
  {
  }

  public static Control$KeepAliveOptions.KeepAliveOptionsBuilder newBuilder()
  {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /**
   * Reads a varint length prefix, then that many bytes. Returns null when the stream is already at
   * end of input.
   */
  public static Control$KeepAliveOptions parseDelimitedFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static Control$KeepAliveOptions parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  /**
   * False and zero are the field defaults, so a cleared field reads back the same as one never
   * set.
   */
  private void clearClientOnly()
  {
    this.clientOnly_ = false;
  }

  private void clearInterval1MaxSeconds()
  {
    this.interval1MaxSeconds_ = 0;
  }

  private void clearInterval1MinSeconds()
  {
    this.interval1MinSeconds_ = 0;
  }

  private void clearInterval2MaxSeconds()
  {
    this.interval2MaxSeconds_ = 0;
  }

  private void clearInterval2MinSeconds()
  {
    this.interval2MinSeconds_ = 0;
  }

  public static Control$KeepAliveOptions getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  /**
   * The builder starts from a copy of the prototype's field values, and the prototype itself is
   * not changed.
   */
  public static Control$KeepAliveOptions.KeepAliveOptionsBuilder newBuilder(Control$KeepAliveOptions prototype)
  {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static Control$KeepAliveOptions parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Control$KeepAliveOptions parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control$KeepAliveOptions parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Control$KeepAliveOptions parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control$KeepAliveOptions parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static Control$KeepAliveOptions parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Control$KeepAliveOptions parseFrom(InputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Control$KeepAliveOptions parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Control$KeepAliveOptions parseFrom(CodedInputStream input)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static Control$KeepAliveOptions parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Returns the shared parser. Every parseFrom overload throws InvalidProtocolBufferException on
   * malformed input.
   */
  public static Parser<Control$KeepAliveOptions> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setClientOnly(boolean value)
  {
    this.clientOnly_ = value;
  }

  private void setInterval1MaxSeconds(int value)
  {
    this.interval1MaxSeconds_ = value;
  }

  private void setInterval1MinSeconds(int value)
  {
    this.interval1MinSeconds_ = value;
  }

  private void setInterval2MaxSeconds(int value)
  {
    this.interval2MaxSeconds_ = value;
  }

  private void setInterval2MinSeconds(int value)
  {
    this.interval2MinSeconds_ = value;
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
      Parser<Control$KeepAliveOptions> parser = PARSER;
      if (parser == null)
        synchronized (Control$KeepAliveOptions.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Control$KeepAliveOptions>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      return parser;
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    // The runtime looks these names up reflectively. Renaming a field without updating its string
    // here breaks parsing and serialization.
    case BUILD_MESSAGE_INFO:
      Object[] objects = new Object[5];
      objects[0] = "clientOnly_";
      objects[1] = "interval1MinSeconds_";
      objects[2] = "interval1MaxSeconds_";
      objects[3] = "interval2MinSeconds_";
      objects[4] = "interval2MaxSeconds_";
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\005\000\000\001\005\005\000\000\000\001\007\002\013\003\013\004\013\005\013", objects);
    case NEW_BUILDER:
      return new KeepAliveOptionsBuilder();
    // Falls out of the switch to the final return, the only path that creates a fresh mutable
    // instance.
    case NEW_MUTABLE_INSTANCE:
    }
    return new Control$KeepAliveOptions();
  }

  public boolean getClientOnly()
  {
    return this.clientOnly_;
  }

  public int getInterval1MaxSeconds()
  {
    return this.interval1MaxSeconds_;
  }

  public int getInterval1MinSeconds()
  {
    return this.interval1MinSeconds_;
  }

  public int getInterval2MaxSeconds()
  {
    return this.interval2MaxSeconds_;
  }

  public int getInterval2MinSeconds()
  {
    return this.interval2MinSeconds_;
  }

  public static final class KeepAliveOptionsBuilder extends GeneratedMessageLite.Builder<Control$KeepAliveOptions, KeepAliveOptionsBuilder>
    implements MessageLiteOrBuilder
  {
    private KeepAliveOptionsBuilder()
    {
      super(Control$KeepAliveOptions.DEFAULT_INSTANCE);
    }
  }
}
