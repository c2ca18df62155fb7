/*
 * Represents a tile scheme as a fixed set of string-backed values. The private constructor limits
 * instances to XYZ and TMS, and equality and hashing follow the wrapped string.
 */
package com.mapbox.maps.extension.style.sources.generated

/**
 * Tile scheme.
 */
class Scheme private constructor(val value: String) {
  companion object {
    @JvmField
    val XYZ = Scheme("xyz")
    @JvmField
    val TMS = Scheme("tms")

    /**
     * converts raw value to Scheme
     */
    @JvmStatic
    fun valueOf(value: String): Scheme = when (value) {
      "XYZ" -> Scheme.XYZ
      "TMS" -> Scheme.TMS
      else -> {
        // Only the exact strings "XYZ" and "TMS" are accepted; any other input, including
        // lowercase, throws.
        throw RuntimeException("Scheme.valueOf does not support [" + value + "]")
      }
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }

    if (other is Scheme) {
      return value == other.value
    }
    return false
  }

  override fun hashCode(): Int {
    return value.hashCode()
  }

  override fun toString(): String {
    return "Scheme(value=$value)"
  }
}
