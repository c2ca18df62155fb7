/*
 * Map types shown by label; fromOrdinal throws outside 0..3.
 */
package app.map3

enum class MapType(private val label: String) {
  MAPPING("Mapping"),IMAGERY("Imagery"),VECTOR("Vector"),HYBRID("Hybrid");

  override fun toString() = label

  companion object {
    fun fromOrdinal(i: Int) = values()[i]
  }
}
