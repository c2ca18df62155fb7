/*
 * Wraps a LinkedHashMap kept in access order; get and put move the touched entry last.
 */
package R

import java.util.LinkedHashMap

/**
 * Map of cached entries kept in access order.
 */
class LruCache<K : Any, V : Any>(
  initialCapacity: Int,
  loadFactor: Float
) {
    private val map = LinkedHashMap<K, V>(initialCapacity, loadFactor, true)
    fun get(key: K): V? = map[key]
    /**
     * Live view, least recently accessed entry first.
     */
    fun entries(): Set<MutableMap.MutableEntry<K, V>> = map.entries
    fun isEmpty() = map.isEmpty()
    fun put(key: K, value: V) = map.put(key, value)
    fun remove(key: K) = map.remove(key)
}
