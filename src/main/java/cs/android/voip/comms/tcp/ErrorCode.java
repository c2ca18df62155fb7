/*
 * Maps numeric wire error codes to named constants and back, as a protobuf lite enum. forNumber
 * turns a number into a constant through a fixed switch, and getNumber returns the stored number.
 * The lookup map simply delegates to forNumber.
 */
package cs.android.voip.comms.tcp;

public enum ErrorCode
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>TIME_OUT = 0;</code>
   */
  TIME_OUT(0),
  /**
   * <code>MAX_SERVER_USERS_EXCEEDED = 1;</code>
   */
  MAX_SERVER_USERS_EXCEEDED(1),
  /**
   * <code>INCOMPATIBLE_CLIENT_VERSION = 2;</code>
   */
  INCOMPATIBLE_CLIENT_VERSION(2),
  /**
   * <code>ACTIVATION_INVALID = 3;</code>
   */
  ACTIVATION_INVALID(3),
  /**
   * <code>ACTIVATION_EXPIRED = 4;</code>
   */
  ACTIVATION_EXPIRED(4),
  /**
   * <code>ACTIVATION_TIME_SYNC_OUT = 5;</code>
   */
  ACTIVATION_TIME_SYNC_OUT(5),
  /**
   * <code>UNLICENSED_CLIENT_TYPE = 6;</code>
   */
  UNLICENSED_CLIENT_TYPE(6),
  /**
   * <code>CHANNEL_NOT_EMPTY = 10;</code>
   */
  CHANNEL_NOT_EMPTY(10),
  /**
   * <code>MAX_PLAY_STORE_DEMO_USERS = 127;</code>
   */
  MAX_PLAY_STORE_DEMO_USERS(127),
  /**
   * Placeholder for values outside the known set; forNumber never returns it, because -1 falls to
   * the default null branch.
   */
  UNRECOGNIZED(-1),
  ;


  @Override
  public final int getNumber() {
    // Checked first because the -1 stored for UNRECOGNIZED is not a real wire value.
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
  public static ErrorCode forNumber(int value) {
    // Codes are not contiguous: 7 to 9 and 11 to 126 have no case, so forNumber(7), for example,
    // returns null.
    switch (value) {
      case 0: return TIME_OUT;
      case 1: return MAX_SERVER_USERS_EXCEEDED;
      case 2: return INCOMPATIBLE_CLIENT_VERSION;
      case 3: return ACTIVATION_INVALID;
      case 4: return ACTIVATION_EXPIRED;
      case 5: return ACTIVATION_TIME_SYNC_OUT;
      case 6: return UNLICENSED_CLIENT_TYPE;
      case 10: return CHANNEL_NOT_EMPTY;
      case 127: return MAX_PLAY_STORE_DEMO_USERS;
      default: return null;
    }
  }

  private static final com.google.protobuf.Internal.EnumLiteMap<
      ErrorCode> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ErrorCode>() {
          @Override
          public ErrorCode findValueByNumber(int number) {
            return ErrorCode.forNumber(number);
          }
        };;


  /**
   * Wire number fixed per constant when it is declared; getNumber returns it for every constant
   * except UNRECOGNIZED.
   */
  private final int value;

  private ErrorCode(int value) {
    this.value = value;
  }
}
