/*
 * Helpers for view models scoped to a fragment. One builds a lazily created ViewModel from store,
 * extras and factory producers, and another resolves a lazy store owner.
 */
package app.viewmodel2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

fun <VM : ViewModel> Fragment.createViewModelLazy(
    viewModelClass: KClass<VM>,
    storeProducer: () -> ViewModelStore,
    extrasProducer: () -> CreationExtras,
    factoryProducer: (() -> ViewModelProvider.Factory)?
): Lazy<VM> {
    // With no factory producer, the fragment's default factory is used, and it is read only when
    // the lazy first resolves.
    val factoryPromise = factoryProducer ?: { this.defaultViewModelProviderFactory }
    return ViewModelLazy(viewModelClass, storeProducer, factoryPromise, extrasProducer)
}

/**
 * Reading the value forces the lazy, so the owner is created on the first call.
 */
fun Lazy<ViewModelStoreOwner>.viewModelFrom(): ViewModelStoreOwner = this.unwrapLazy()

private fun Lazy<ViewModelStoreOwner>.unwrapLazy(): ViewModelStoreOwner {
    return value
}
