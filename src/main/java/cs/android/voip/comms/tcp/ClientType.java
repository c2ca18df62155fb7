/*
 * Protobuf enum of client kinds with wire numbers 0 and 1. UNRECOGNIZED stands for any other
 * number.
 */
package cs.android.voip.comms.tcp;

public enum ClientType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>ANDROID = 0;</code>
   */
  ANDROID(0),
  /**
   * <code>FILE_TRANSFER_SOCKET = 1;</code>
   */
  FILE_TRANSFER_SOCKET(1),
  UNRECOGNIZED(-1),
  ;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      // UNRECOGNIZED has no wire number, so this throws for it.
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  public static ClientType forNumber(int value) {
    switch (value) {
      case 0: return ANDROID;
      case 1: return FILE_TRANSFER_SOCKET;
      // For example, forNumber(2) and forNumber(-1) both return null rather than UNRECOGNIZED.
      default: return null;
    }
  }

  private static final com.google.protobuf.Internal.EnumLiteMap<
      ClientType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<ClientType>() {
          @Override
          public ClientType findValueByNumber(int number) {
            // Delegates to forNumber, so unknown numbers give null here too.
            return ClientType.forNumber(number);
          }
        };


  private final int value;

  ClientType(int value) {
    this.value = value;
  }
}
