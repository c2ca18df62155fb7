/*
 * Reads and writes pinned channel UUIDs through the settings DAO.
 */
package app.user

import app.data.model.PinnedChannel
import cs.android.imr.persistence.AppSettingsDatabase
import java.util.UUID

/**
 * The pinned channels, kept in the settings database.
 */
class ChannelStore(database: AppSettingsDatabase) {
    private val dao = database.getSettingsDao()

    /**
     * Each DAO entry is cast to PinnedChannel to take its id.
     */
    fun loadActiveUuids(): List<UUID> = dao.pinnedChannels.map { (it as PinnedChannel).id }

    fun saveChannel(channelUuid: UUID) = dao.pin(PinnedChannel(channelUuid))

    fun removeChannel(channelUuid: UUID) = dao.unpin(channelUuid)
}
