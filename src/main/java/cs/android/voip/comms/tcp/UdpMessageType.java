/*
 * Maps numeric UDP message type codes to named constants and back, as a protobuf lite enum.
 * forNumber uses a fixed switch, and getNumber reverses it but throws for UNRECOGNIZED.
 */
package cs.android.voip.comms.tcp;

public enum UdpMessageType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>KEEP_ALIVE_UDP = 0;</code>
   */
  KEEP_ALIVE_UDP(0),
  /**
   * <code>DISCONNECT = 2;</code>
   */
  DISCONNECT(2),
  /**
   * <code>OPUS_FRAME = 10;</code>
   */
  OPUS_FRAME(10),
  /**
   * <code>NAT_NEGOTIATION = 50;</code>
   */
  NAT_NEGOTIATION(50),
  UNRECOGNIZED(-1),
  ;


  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }

  /**
   * Only 0, 2, 10 and 50 are known; any other number, such as 1 or -1, yields null rather than
   * UNRECOGNIZED.
   */
  public static UdpMessageType forNumber(int value) {
    switch (value) {
      case 0: return KEEP_ALIVE_UDP;
      case 2: return DISCONNECT;
      case 10: return OPUS_FRAME;
      case 50: return NAT_NEGOTIATION;
      default: return null;
    }
  }

  /**
   * Lookup map that only forwards to forNumber, so unknown numbers give null here too.
   */
  private static final com.google.protobuf.Internal.EnumLiteMap<
      UdpMessageType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<UdpMessageType>() {
          @Override
          public UdpMessageType findValueByNumber(int number) {
            return UdpMessageType.forNumber(number);
          }
        };;


  private final int value;

  private UdpMessageType(int value) {
    this.value = value;
  }
}
