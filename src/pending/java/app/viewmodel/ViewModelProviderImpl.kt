/*
 * Returns the stored view model for a key when it has the requested class. Otherwise the factory
 * creates one, with extras that carry the key, and it is stored under that key.
 */
package app.viewmodel

import C0.f_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import kotlin.reflect.KClass

internal class ViewModelProviderImpl(private val store: ViewModelStore, private val factory: ViewModelProvider.Factory, private val extras: a_2) {
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String = f_2.b(modelClass)): T {
        val viewModel = store.get(key)

        // A stored instance of another class under the same key is overwritten by the newly
        // created one.
        if (modelClass.isInstance(viewModel)) {
            (factory as? ViewModelProvider.OnRequeryFactory)?.onRequery(viewModel!!)
            return viewModel as T
        }

        val baseExtras = b_2(extras)
        baseExtras.c(f_2.a_2, key)
        return a(factory, modelClass, baseExtras).also { store.put(key, it) }
    }
}
