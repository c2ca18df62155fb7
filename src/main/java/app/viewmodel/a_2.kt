/*
 * Abstract keyed store of values; a_3 is an empty instance that answers null for every key.
 */
package app.viewmodel

abstract class a_2 {
    interface b_2

    private val a: MutableMap<b_2, Any?> = mutableMapOf()

    object a_3 : a_2() {
        override fun a(key: b_2): Any? = null
    }

    abstract fun a(key: b_2): Any?

    internal fun b(): MutableMap<b_2, Any?> = a
}
