/*
 * A ListenerRegistry of any type whose getListeners makes the registry's listeners() public.
 */
package app.listeners

import app.common.ListenerRegistry

open class ListenerManager : ListenerRegistry<Any>() {
    fun getListeners(): List<Any> = listeners()
}
