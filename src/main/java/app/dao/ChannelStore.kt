/*
 * Declares the storage contract for channels (Feature2), peers (Spot) and layer instances
 * (SpotLayer). It covers lookup by id, bulk add and remove through varargs, and per-id disconnect,
 * close and enable calls.
 */
package app.dao

import app.model.Feature2
import app.model.Spot
import app.model.SpotLayer

interface ChannelStore {
    abstract class ChannelStoreHelper {
        companion object {
            /**
             * Calls disconnect before close on the same id, so whatever disconnect does always
             * happens while the entry is still open.
             */
            fun closeAndRemove(c: ChannelStore, id: String) {
                c.disconnect(id)
                c.close(id)
            }
        }
    }

    fun createChannel(key: String, name: String?, id: String?): Feature2?

    val channels: List<Feature2>

    fun removeChannels(vararg c: Feature2)

    /**
     * Returns null when no layer has this id.
     */
    fun getPeer(id: String): SpotLayer?

    val peers: List<Spot>

    fun addPeers(vararg p: Spot)

    /**
     * Saves the layers (SpotRepository.saveLayer).
     */
    fun removePeers(vararg p: SpotLayer)

    val instances: List<SpotLayer>

    fun disconnect(id: String)

    fun close(id: String)

    fun setEnabled(e: Boolean, id: String)

    fun getChannel(id: String, category: String?): Feature2?

    fun removeChannel(id: String)

}
