package device

import android.app.Activity
import android.view.KeyCharacterMap
import android.view.KeyEvent

object ImrAppCheck {
    /** True when the device has a hardware back key. */
    fun hasBackButton(activity: Activity): Boolean = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
}
