/*
 * Sets up Hilt-style injection for its subclasses. The first onAttach builds the context wrapper
 * and injects fields through the FragmentComponent. Only the seven subclasses named in onAttach
 * are injected; any other subclass is left untouched. getContext and onGetLayoutInflater both hand
 * out contexts wrapped around the fragment's component. Views and lookups made through them can
 * reach that component.
 */
package app.chat.directmessage

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.chat3.ChatFragment
import app.chat3.ChatGalleryFragment
import app.chat3.ChatListFragment
import app.di.FragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import host.FragmentPage

/**
 * Base of the main screen's fragments whose fields the fragment component injects (Hilt-style, as
 * app.dialogs2.InjectedDialogFragment): once, on the first attach.
 */
abstract class BaseFragment : Fragment(), GeneratedComponentManagerHolder, FragmentPage {
    /**
     * Built lazily, on the first generatedComponent call.
     */
    private val manager by lazy { FragmentComponentManager(this) }
    private var contextWrapper: ContextWrapper? = null
    private var getContextFixDisabled = false
    /**
     * Stays set after the first attach, so a fragment that is detached and attached again is not
     * injected twice.
     */
    private var injected = false

    open fun getLayoutMode(): Int = 0

    /** The main screen's tab that shows this fragment (map 0, chat 1, radio 2), or -1 for none. */
    override fun pageIndex() = when (this) {
        is MapFragment -> 0
        is ChatListFragment -> 1
        is ChannelTreeFragment -> 2
        else -> -1
    }

    override fun componentManager(): GeneratedComponentManager<*> = manager

    override fun generatedComponent(): Any = manager.generatedComponent()

    override fun getContext(): Context? {
        // After detach the base context is null and null is returned, unless the fix flag was
        // found disabled. In that case the cached wrapper is still returned.
        if (super.getContext() == null && !getContextFixDisabled) return null
        initContext()
        return contextWrapper
    }

    private fun initContext() {
        // The wrapper and the flag are set once, from the context of the first attach.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
        if (!injected) {
            injected = true
            // Each branch calls the component method for that exact subclass; a type missing here
            // receives nothing.
            val component = generatedComponent() as FragmentComponent
            when (this) {
                is MapFragment -> component.injectMapFragment(this)
                is ChannelTreeFragment -> component.injectChannelTreeFragment(this)
                is NewDirectMessageFragment -> component.injectNewDirectMessageFragment(this)
                is CertificateSelectFragment -> component.injectCertificateSelectFragment(this)
                is ChatFragment -> component.injectChatFragment(this)
                is ChatListFragment -> component.injectChatListFragment(this)
                is ChatGalleryFragment -> component.injectChatGalleryFragment(this)
            }
        }
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // The clone makes every view inflated by this fragment see the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    /**
     * Hilt's factory wraps the default one.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
