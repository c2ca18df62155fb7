/*
 * Builds the flat row list for a channel tree with an optional search filter: a lobby row and
 * users with no channel, a dispatcher group for users in the fallback channel, the tracked active
 * channel, then a header and every other channel with its members. The pass over active peers
 * fills a channel-to-users map that addCategory consumes with remove, so each channel's members
 * are listed once. ChannelTreeFragment.sharedUuids holds each group's expanded flag and is shared
 * state: entries default to false, the search helpers set matched groups to true, and members are
 * emitted only under expanded groups.
 */
package app.channels

import app.audio.facade.AudioFacade
import app.channel.ChannelManager
import app.channel2.LocalChannel
import app.channel2.LocalIdentity
import app.chat.directmessage.ChannelTreeFragment
import app.voip.state.ChannelState
import app.voip.state.PlatformCheck
import cs.android.imr.AppPreferences
import cs.android.imr.R
import java.util.Hashtable
import java.util.UUID

object ChannelListBuilder {

	/**
	 * With a non-empty search, the user is kept only if its lowercased name contains the search or
	 * matchesChannel succeeds; otherwise nothing is added.
	 */
	private fun addChannel(user: LocalIdentity, list: MutableList<ListItem>, isMember: Boolean, search: String?) {
		if (!search.isNullOrEmpty()) {
			val matchesUser = user.name.lowercase().contains(search)
			if (!matchesUser && !matchesChannel(user, search)) return
		}
		list.add(ChannelGroup(user.uuid, user.name, user.channelUuid, user.transmittingVoice, user.transmittingTone, 0, user.deafened, user.muted, isMember))
	}


	fun buildList(search: String?): ArrayList<ListItem> {
		// Map channel UUID -> users in that channel
		val map = Hashtable<UUID?, ArrayList<LocalIdentity>>()
		val ownUuid = AppPreferences.getInstance().getDeviceUuid()
		val channelUuid = ChannelState.channelUuid
		val sorted = AudioFacade.userCache.getSortedChannels()
		val output = ArrayList<ListItem>()

		//Ensure a visible state entry exists for Global
		if (!ChannelTreeFragment.sharedUuids.containsKey(GlobalChannels.globalUuid))
			ChannelTreeFragment.sharedUuids[GlobalChannels.globalUuid] = false

		// Global pseudo-category
		if (search.isNullOrEmpty() || "lobby".contains(search) || unownedMatches(search))
			output.add(LobbyItem(AudioFacade.audioController.activePeerList.filter { it.channelUuid == null }.size))

		// Unowned users (channelUuid == null) under Global
		for (user in AudioFacade.audioController.activePeerList.sortedWith(compareBy({ it.uuid != ownUuid }, { it.name.lowercase() }))) {
			when (user.channelUuid) {
				null -> if (ChannelTreeFragment.sharedUuids[GlobalChannels.globalUuid] == true)
					addChannel(user, output, false, search)
				// Fallback-channel users are listed in the dispatcher section, so they are kept
				// out of the map.
				ChannelManager.fallbackUuid -> continue
				else -> map.getOrPut(user.channelUuid) { ArrayList() }.add(user)
			}
		}

		// Empty Global placeholder if no users were listed under it
		if (output.size == 1 && ChannelTreeFragment.sharedUuids[GlobalChannels.globalUuid] == true)
			output.add(EmptyItem())

		// Dispatchers
		val dispatchers = AudioFacade.audioController.activePeerList.filter { it.channelUuid == ChannelManager.fallbackUuid }
		// dispatchersMatch runs only for searches that don't already match "dispatchers", and on a
		// hit it expands the group.
		if (dispatchers.isNotEmpty() && (search.isNullOrEmpty() || "dispatchers".contains(search) || dispatchersMatch(search))) {
			output.add(DispatchersItem(dispatchers.size))
			for (user in dispatchers.sortedWith(compareBy({ it.uuid != ownUuid }, { it.name.lowercase() }))) {
				if (ChannelTreeFragment.sharedUuids[ChannelManager.fallbackUuid] == true)
					addChannel(user, output, false, search)
			}
		}

		// Tracked channel section
		if (channelUuid != null) {
			val current = sorted.firstOrNull { it.uuid == channelUuid }
			if (current != null &&
				(search.isNullOrEmpty() || current.name.lowercase().contains(search) || categoryMatches(current, search))) {
				// No indicator while tracking is off or the platform is unsupported; the filled
				// icon shows when the option is "active" or this channel is tracked.
				val indicator = when {
					!AppPreferences.getInstance().isTrackingEnabled() -> null
					!PlatformCheck.isSupported() -> null
					AppPreferences.getInstance().getTrackingChannelOption() == "active" || AppPreferences.getInstance().isChannelTracked(channelUuid) -> R.drawable.ic_circlebtn_primary
					else -> R.drawable.ic_circlebtn
				}
				output.add(MenuItem2("Active Channel", 0, null, indicator))
				// This removes the active channel's members from the map, so the regular loop
				// below cannot list them again.
				addCategory(current, output, map, ownUuid, search)
			}
		}

		// Regular channels
		output.add(HeaderItem())
		for (channel in sorted) {
			// The active channel is already shown above and the fallback channel appears as
			// dispatchers.
			if (channelUuid != null && channel.uuid == channelUuid) continue
			if (channel.uuid == ChannelManager.fallbackUuid) continue
			if (search.isNullOrEmpty() || channel.name.lowercase().contains(search) || categoryMatches(channel, search))
				addCategory(channel, output, map, ownUuid, search)
		}
		return output
	}


	/**
	 * Appends one channel row and, when it is expanded and not locked, its members sorted
	 * own-first; a missing expanded flag is first set to false.
	 */
	private fun addCategory(channel: LocalChannel, output: MutableList<ListItem>, map: Hashtable<UUID?, ArrayList<LocalIdentity>>, ownUuid: UUID, search: String?) {
		if (!ChannelTreeFragment.sharedUuids.containsKey(channel.uuid))
			ChannelTreeFragment.sharedUuids[channel.uuid] = false

		// Standalone row for the loopback channel
		if (channel.uuid == ChannelManager.loopbackUuid) {
			// The loopback channel gets a row with count -1 and no member rows, and its map entry
			// is left in place.
			output.add(ChannelRow.fromChannel(channel, -1, true))
			return
		}

		val hasPassword = channel.isPrivate
		val members = if (map.containsKey(channel.uuid)) map.remove(channel.uuid) else null
		// Only private channels can make the device a member; for a private channel holding [own,
		// x] this is true and the row is not passed as locked.
		val isMember = members != null && hasPassword && members.isNotEmpty() && members.any { it.uuid == ownUuid }

		val row = ChannelRow.fromChannel(channel, members?.size ?: 0, hasPassword && !isMember)
		output.add(row)
		if (members != null) {
			// Members of a locked channel stay hidden even when the group is expanded.
			if (row.isLocked) return
			if (ChannelTreeFragment.sharedUuids[channel.uuid] == true)
				for (user in members.sortedWith(compareBy({ it.uuid != ownUuid }, { it.name.lowercase() })))
					addChannel(user, output, true, search) // member of this channel
		}
	}

	private fun matchesChannel(user: LocalIdentity, search: String?): Boolean {
		val user2 = user.channelUuid?.let { AudioFacade.getUser(it) }
		// True when the search is a substring of "lobby", or when the record found by passing the
		// user's channelUuid to getUser has a lowercased name containing it.
		return (search != null && "lobby".contains(search)) || user2?.name?.lowercase()?.contains(search.toString()) == true
	}

	private fun categoryMatches(channel: LocalChannel, search: String?): Boolean {
		for (user in AudioFacade.audioController.activePeerList)
			if (user.channelUuid == channel.uuid && user.name.lowercase().contains(search.toString())) {
				// Matching a member forces the channel open, so the matching user is shown.
				ChannelTreeFragment.sharedUuids[channel.uuid] = true
				return true
			}
		return false
	}

	private fun dispatchersMatch(search: String?) =
		AudioFacade.audioController.activePeerList.any { it.channelUuid == ChannelManager.fallbackUuid && it.name.lowercase().contains(search.toString()) }.also { if (it) ChannelTreeFragment.sharedUuids[ChannelManager.fallbackUuid] = true }

	private fun unownedMatches(search: String?) =
		AudioFacade.audioController.activePeerList.any { it.channelUuid == null && it.name.lowercase().contains(search.toString()) }.also { if (it) ChannelTreeFragment.sharedUuids[GlobalChannels.globalUuid] = true }
}
