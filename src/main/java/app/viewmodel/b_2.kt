/*
 * Mutable store that copies another store's entries at construction and then reads and writes its
 * own map.
 */
package app.viewmodel

class b_2(initialExtras: a_2 = a_2.a_3) : a_2() {
    init {
        b().putAll(initialExtras.b())
    }

    override fun a(key: a_2.b_2): Any? = b()[key]

    fun c(key: a_2.b_2, value: Any?) {
        b()[key] = value
    }
}
