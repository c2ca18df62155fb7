/*
 * Base for state holders that report a property's change, as old and new text, to each listener in
 * the inherited registry.
 */
package observable

import app.common.ListenerRegistry
import kotlin.reflect.KProperty

/** Holds PropertyChangeListeners and tells them of property changes. */
abstract class ObservableState : ListenerRegistry<PropertyChangeListener>() {
    protected fun notifyStateChange(property: KProperty<*>, oldValue: String?, newValue: String?) {
        for (listener in listeners()) {
            listener.onPropertyChanged(property, oldValue, newValue)
        }
    }
}
