package app.dao

import app.model.Feature2
import app.model.Spot
import app.model.SpotLayer

interface ChannelStore {
    abstract class ChannelStoreHelper {
        companion object {
            /**
             * Disconnects before closing the same id; nothing else is removed here.
             */
            fun closeAndRemove(c: ChannelStore, id: String) {
                c.disconnect(id)
                c.close(id)
            }
        }
    }

    fun createChannel(key: String, name: String, id: String): Feature2

    fun getChannels(): List<Feature2>

    fun removeChannels(vararg c: Feature2)

    /**
     * Returns null when no peer is found for id.
     */
    fun getPeer(id: String): Spot?

    fun getPeers(): List<Spot>

    fun addPeers(vararg p: Spot)

    /**
     * Peers are added as Spot but removed as SpotLayer.
     */
    fun removePeers(vararg p: SpotLayer)

    fun getInstances(): List<IService>

    fun disconnect(id: String)

    fun close(id: String)

    fun setEnabled(e: Boolean, id: String)

    fun getChannel(id: String, category: String): Feature2

    fun removeChannel(id: String)

}
