package cs.android.voip.comms.tcp;

public enum CommandType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>COMMAND_INVALID = 0;</code>
   */
  COMMAND_INVALID(0),
  /**
   * <code>MUTE = 1;</code>
   */
  MUTE(1),
  UNRECOGNIZED(-1),
  ;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number, so asking for one throws; map it to a real constant before
    // encoding.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static CommandType forNumber(int value) {
    switch (value) {
      case 0: return COMMAND_INVALID;
      case 1: return MUTE;
      // Any number other than 0 or 1, including -1, gives null rather than UNRECOGNIZED, so
      // callers must check for null.
      default: return null;
    }
  }

  private static final com.google.protobuf.Internal.EnumLiteMap<
      CommandType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<CommandType>() {
          @Override
          public CommandType findValueByNumber(int number) {
            return CommandType.forNumber(number);
          }
        };


  private final int value;

  CommandType(int value) {
    this.value = value;
  }
}
