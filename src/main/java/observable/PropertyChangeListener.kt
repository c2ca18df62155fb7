/*
 * Callback receiving a changed property with its old and new text.
 */
package observable

import kotlin.reflect.KProperty

fun interface PropertyChangeListener {
    fun onPropertyChanged(property: KProperty<*>, oldValue: String?, newValue: String?)
}
