/*
 * Gives dialog fragments Hilt's fragment component. The lazily built FragmentComponentManager
 * produces the component, and onAttach passes it to the subclass's inject(). getContext() and
 * onGetLayoutInflater() wrap the host context so that lookups made through it reach the same
 * component.
 */
package app.dialogs2

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.dialog.BaseDialogFragment
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Hilt-style dialog base (as InjectableFragment): its fields are injected once, on the first attach,
 * by the member injector that inject() takes from the fragment component.
 */
abstract class InjectedDialogFragment : BaseDialogFragment(), GeneratedComponentManagerHolder {
    private val manager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: ContextWrapper? = null
    private var getContextFixDisabled = false
    private var injected = false

    protected abstract fun inject(component: Any)

    override fun componentManager(): GeneratedComponentManager<*> = manager

    override fun generatedComponent(): Any = manager.generatedComponent()

    override fun getContext(): Context? {
        // A detached fragment returns null unless the fix flag, read when the wrapper was built,
        // is disabled; in that case the wrapper from the earlier attach is returned.
        if (super.getContext() == null && !getContextFixDisabled) return null
        initContext()
        return contextWrapper
    }

    private fun initContext() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        // The flag stops a re-attached instance from being injected again, so the fields set by
        // the first injection stay.
        if (!injected) {
            injected = true
            inject(generatedComponent())
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone keeps the inflater's settings but inflates views against the Hilt wrapper
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
