package cs.android.voip.comms.tcp;

public enum MessageType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>KEEP_ALIVE = 0;</code>
   */
  KEEP_ALIVE(0),
  /**
   * <code>IDENTITY = 1;</code>
   */
  IDENTITY(1),
  /**
   * <code>PEER_IDENTITY_LIST = 2;</code>
   */
  PEER_IDENTITY_LIST(2),
  /**
   * <code>PEER_IDENTITY_LIST_DELTA = 3;</code>
   */
  PEER_IDENTITY_LIST_DELTA(3),
  /**
   * <code>CHANNEL_REQUEST = 10;</code>
   */
  CHANNEL_REQUEST(10),
  /**
   * <code>CHANNEL_ACKNOWLEDGEMENT = 11;</code>
   */
  CHANNEL_ACKNOWLEDGEMENT(11),
  /**
   * <code>CHANNEL_LIST = 12;</code>
   */
  CHANNEL_LIST(12),
  /**
   * <code>CHANNEL_CHANGE = 13;</code>
   */
  CHANNEL_CHANGE(13),
  /**
   * <code>CHANNEL_DELETE_REQUEST = 14;</code>
   */
  CHANNEL_DELETE_REQUEST(14),
  /**
   * <code>CHANNEL_LIST_DELTA = 15;</code>
   */
  CHANNEL_LIST_DELTA(15),
  /**
   * <code>CALL_REQUEST = 20;</code>
   */
  CALL_REQUEST(20),
  /**
   * <code>CALL_RESPONSE = 21;</code>
   */
  CALL_RESPONSE(21),
  /**
   * <code>LOCATION = 30;</code>
   */
  LOCATION(30),
  /**
   * <code>PEER_LOCATION_LIST = 31;</code>
   */
  PEER_LOCATION_LIST(31),
  /**
   * <code>PEER_LOCATION_LIST_DELTA = 32;</code>
   */
  PEER_LOCATION_LIST_DELTA(32),
  /**
   * <code>CONVERSATION = 80;</code>
   */
  CONVERSATION(80),
  /**
   * <code>ENDPOINT = 99;</code>
   */
  ENDPOINT(99),
  /**
   * <code>PROXY_DIRECT = 100;</code>
   */
  PROXY_DIRECT(100),
  /**
   * <code>PROXY_CHANNEL = 101;</code>
   */
  PROXY_CHANNEL(101),
  /**
   * <code>PROXY_INSTANCE = 102;</code>
   */
  PROXY_INSTANCE(102),
  /**
   * <code>MANAGEMENT_COMMAND = 120;</code>
   */
  MANAGEMENT_COMMAND(120),
  /**
   * <code>SERVER_DETAILS = 125;</code>
   */
  SERVER_DETAILS(125),
  /**
   * <code>CONNECT = 126;</code>
   */
  CONNECT(126),
  /**
   * <code>SERVER_MESSAGE = 127;</code>
   */
  SERVER_MESSAGE(127),
  /**
   * Covers any wire number not listed above; getNumber refuses to hand back its -1.
   */
  UNRECOGNIZED(-1),
  ;


  @Override
  public final int getNumber() {
    // Throwing keeps an unknown type from being re-encoded under a number it never had.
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
  public static MessageType forNumber(int value) {
    // Numbers come in groups with wide gaps (4-9, 16-19, 33-79 and others unused), so each
    // constant needs a matching case or forNumber returns null for it. Every listed value lies in
    // 0-127, which encodes as a single varint byte.
    switch (value) {
      case 0: return KEEP_ALIVE;
      case 1: return IDENTITY;
      case 2: return PEER_IDENTITY_LIST;
      case 3: return PEER_IDENTITY_LIST_DELTA;
      case 10: return CHANNEL_REQUEST;
      case 11: return CHANNEL_ACKNOWLEDGEMENT;
      case 12: return CHANNEL_LIST;
      case 13: return CHANNEL_CHANGE;
      case 14: return CHANNEL_DELETE_REQUEST;
      case 15: return CHANNEL_LIST_DELTA;
      case 20: return CALL_REQUEST;
      case 21: return CALL_RESPONSE;
      case 30: return LOCATION;
      case 31: return PEER_LOCATION_LIST;
      case 32: return PEER_LOCATION_LIST_DELTA;
      case 80: return CONVERSATION;
      case 99: return ENDPOINT;
      case 100: return PROXY_DIRECT;
      case 101: return PROXY_CHANNEL;
      case 102: return PROXY_INSTANCE;
      case 120: return MANAGEMENT_COMMAND;
      case 125: return SERVER_DETAILS;
      case 126: return CONNECT;
      case 127: return SERVER_MESSAGE;
      // Numbers outside the list, negatives included, return null rather than UNRECOGNIZED; a
      // switch on that result throws NullPointerException unless it is checked first.
      default: return null;
    }
  }

  private static final com.google.protobuf.Internal.EnumLiteMap<
      MessageType> internalValueMap =
        new com.google.protobuf.Internal.EnumLiteMap<MessageType>() {
          @Override
          public MessageType findValueByNumber(int number) {
            // Same mapping as forNumber, so the gaps give null here as well.
            return MessageType.forNumber(number);
          }
        };;


  /**
   * Fixed per constant and must equal the number its case in forNumber tests for.
   */
  private final int value;

  private MessageType(int value) {
    this.value = value;
  }
}
