/*
 * Protobuf enum of channel delta kinds with wire numbers 0 to 2. UNRECOGNIZED stands for any other
 * number.
 */
package cs.android.voip.comms.tcp;

public enum ChannelDeltaType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>ADD = 0;</code>
   */
  ADD(0),
  /**
   * <code>UPDATE = 1;</code>
   */
  UPDATE(1),
  /**
   * <code>REMOVE = 2;</code>
   */
  REMOVE(2),
  UNRECOGNIZED(-1),
  ;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // -1 is not a wire value, so asking UNRECOGNIZED for its number throws.
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  public static ChannelDeltaType forNumber(int value) {
    switch (value) {
      case 0: return ADD;
      case 1: return UPDATE;
      case 2: return REMOVE;
      // Unknown numbers give null, not UNRECOGNIZED. For example, forNumber(3) and forNumber(-1)
      // both return null.
      default: return null;
    }
  }

  private static final com.google.protobuf.Internal.EnumLiteMap<
      ChannelDeltaType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ChannelDeltaType>() {
          @Override
          public ChannelDeltaType findValueByNumber(int number) {
            // Delegates to forNumber, so unknown numbers give null here as well.
            return ChannelDeltaType.forNumber(number);
          }
        };


  private final int value;

  ChannelDeltaType(int value) {
    this.value = value;
  }
}
