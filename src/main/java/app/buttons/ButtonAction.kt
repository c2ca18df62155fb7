package app.buttons

import android.view.View
import android.widget.Button

/** A list row showing a ButtonBinding. */
interface ButtonAction {
    fun getBoundItem(): ButtonBinding?

    fun getConnectButton(): Button

    fun getItemBackground(): View
}
