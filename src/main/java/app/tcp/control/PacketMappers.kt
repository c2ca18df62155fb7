/*
 * Turns decoded server packets into the app's identity and location models. Each mapper reads the
 * packet's parsed protobuf payload through the app.tcp.packet helpers, converts the entries and
 * copies lists into new ArrayLists.
 */
package app.tcp.control

import app.channel2.LocalIdentity
import app.channel2.LocalLocation
import app.tcp.packet.identityDeltaUuid
import app.tcp.packet.identityStatesFromList
import app.tcp.packet.locationFromDelta
import app.tcp.packet.locationsFromList

fun UserListPacket.mapToUserList(): ArrayList<LocalIdentity> = ArrayList(payload.identityStatesFromList())

/** A delta without identity or state (a removal) gives an identity holding only the uuid. */
fun PeerDeltaPacket.mapToPeerIdentity(): LocalIdentity = LocalIdentity.fromProto(payload.identityAndState)
    ?: LocalIdentity(payload.identityDeltaUuid(), "", 0, 0, null, false, false, 0)

fun PeerListPacket.mapToPeerList(): ArrayList<LocalLocation> =
    ArrayList(payload.locationsFromList().map { LocalLocation.fromLocation(it) })

/**
 * Throws when the delta carries no location, because the helper's nullable result is forced with
 * !!.
 */
fun LocationDeltaPacket.mapToPeerLocation(): LocalLocation = LocalLocation.fromLocation(payload.locationFromDelta()!!)
