// Stand-in for com.mapbox.bindgen.Expected (Mapbox common SDK, not on Maven Central): a value or an error.
package com.mapbox.bindgen

class Expected<E, V> private constructor(val error: E?, val value: V?) {
    val isError: Boolean get() = error != null
    val isValue: Boolean get() = error == null

    companion object {
        @JvmStatic fun <E, V> value(value: V) = Expected<E, V>(null, value)
        @JvmStatic fun <E, V> error(error: E) = Expected<E, V>(error, null)
    }
}
