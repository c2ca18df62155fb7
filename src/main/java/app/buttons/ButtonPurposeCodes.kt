package app.buttons

import android.graphics.Color

/** Row colours for a button's connection state (see ButtonBinding.purposeCode). */
object ButtonPurposeCodes {
    fun ptt() = Color.rgb(255, 193, 7)
    fun tone() = Color.rgb(139, 195, 74)
    fun triggerHeld() = Color.rgb(33, 150, 243)
    fun triggerReleased() = Color.rgb(76, 175, 80)
    fun unknown() = Color.rgb(158, 158, 158)
}
