/*
 * Round-trip tests of the protobuf control messages. Each builds a message through the Kotlin DSL
 * wrappers, called from Java through Companion.create or top-level builder functions. It then
 * serialises the message, parses the bytes with the generated parser and checks the getters. The
 * setter and getter names differ, so the tests pin which setter fills which field; for example,
 * setPort is read back by getVersionCode and setSessionId by getTimeSync.
 */
package cs.android.voip.comms.tcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Timestamp;
import java.util.Arrays;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;

public class ControlMessagesTest {
  /**
   * Sixteen bytes are reused for every bytes field, so each check compares against this one value.
   */
  private final ByteString uuid = ByteString.copyFrom(new byte[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16});

  @Test
  public void connectRoundTripsWithBytesAndEnum() throws Exception {
    // Built the way ConnectMessage.buildConnect does.
    ConnectDsl connect = ConnectDsl.Companion.create(Control.Connect.newBuilder());
    connect.setPayload(uuid);
    connect.setPeer(ClientType.FILE_TRANSFER_SOCKET);
    connect.setPort(4);
    connect.setSessionId(1_234_567_890_123L);
    connect.setVersion(321);
    // Going through toByteArray and parseFrom checks the wire encoding, not only the builder's
    // state.
    Control.Connect parsed = Control.Connect.parseFrom(connect.build().toByteArray());
    assertEquals(uuid, parsed.getInstanceUuidBytes());
    assertEquals(ClientType.FILE_TRANSFER_SOCKET, parsed.getClientType());
    assertEquals(4, parsed.getVersionCode());
    assertEquals(1_234_567_890_123L, parsed.getTimeSync());
    assertEquals(321, parsed.getClientVersionCode());
  }

  /**
   * Identity and state are serialised into bytes fields, so reading them back takes a second
   * parse, as the peer list test does.
   */
  private Control.UserIdentityAndState entry(String name) {
    UserIdentityDsl identity = UserIdentityDsl.Companion.create(Control.UserIdentity.newBuilder());
    identity.setKey(uuid);
    identity.setName(name);
    UserStateDsl state = UserStateDsl.Companion.create(Control.UserState.newBuilder());
    state.setPayload(uuid);
    state.setMuted(true);
    UserIdentityAndStateDsl result = UserIdentityAndStateDsl.Companion.create(Control.UserIdentityAndState.newBuilder());
    result.setExtra(uuid);
    result.setIdentity(identity.build().toByteString());
    result.setState(state.build().toByteString());
    return result.build();
  }

  @Test
  public void peerListParsesRepeatedNestedIdentities() throws Exception {
    List<Control.UserIdentityAndState> entries = Arrays.asList(entry("ann"), entry("bob"));
    // Field 1, repeated, as the server sends the peer list.
    ByteString.Output out = ByteString.newOutput();
    CodedOutputStream coded = CodedOutputStream.newInstance(out);
    // Each entry is written as a length-delimited field 1. Repeating the tag makes the parser
    // collect a repeated list in write order.
    for (Control.UserIdentityAndState e : entries) coded.writeMessage(1, e);
    // The flush is needed because CodedOutputStream buffers; without it, out could be missing the
    // written entries.
    coded.flush();

    Control.PeerIdentityStateList list = Control.PeerIdentityStateList.parseFrom(out.toByteString());
    // List equality checks both the order and each entry's full content.
    assertEquals(entries, list.getIdentityAndStateList());
    Control.UserIdentityAndState second = list.getIdentityAndState(1);
    assertEquals("bob", Control.UserIdentity.parseFrom(second.getIdentityBytes()).getName());
    assertTrue(Control.UserState.parseFrom(second.getStateBytes()).getMuted());
  }

  @Test
  public void chatMessageRoundTripsThroughMessagingPayload() throws Exception {
    // Nested the way PacketBuilder.message wraps a new message.
    Control.NewMessagePayload inner = NewMessagePayloadDslKt.newMessagePayload(m -> {
      m.setMessageId(uuid);
      m.setPayload(ByteString.copyFromUtf8("sealed"));
      m.setCreatedAt(Timestamp.newBuilder().setSeconds(1_700_000_000L).build());
      // A Java lambda standing for a Kotlin function that returns Unit must return Unit.INSTANCE.
      return Unit.INSTANCE;
    });
    Control.MessagingPayload outer = MessagingPayloadDslKt.messagingPayload(m -> {
      // setKind is read back by getType and setBody by getData, so the inner payload is parsed
      // from getData.
      m.setKind(11);
      m.setSignature(uuid);
      m.setBody(inner.toByteString());
      return Unit.INSTANCE;
    });
    Control.MessagingPayload parsed = Control.MessagingPayload.parseFrom(outer.toByteArray());
    assertEquals(11, parsed.getType());
    Control.NewMessagePayload message = Control.NewMessagePayload.parseFrom(parsed.getData());
    assertEquals(uuid, message.getMessageUuidBytes());
    assertEquals("sealed", message.getMessageData().toStringUtf8());
    assertEquals(1_700_000_000L, message.getSentTime().getSeconds());
  }
}
