@file:JvmName("e_2")

package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

// Falls back to the older create overloads when a factory does not implement the newer one
internal fun <T : ViewModel> a(factory: ViewModelProvider.Factory, modelClass: KClass<T>, extras: a_2): T = try {
    // Only AbstractMethodError triggers the fallbacks. Other exceptions from create propagate to
    // the caller.
    factory.create(modelClass, extras)
} catch (e: AbstractMethodError) {
    try {
        factory.create(modelClass.java, extras)
    } catch (e: AbstractMethodError) {
        factory.create(modelClass.java)
    }
}
