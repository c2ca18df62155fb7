/*
 * Connects a bottom app bar and floating action button to the app's audio-capture and tone
 * actions, and keeps both in step with a Talk/Tone mode and a PTT/toggle button type. Construction
 * sets the bar's navigation and menu handlers, then calls refreshSettings, which reloads mode and
 * button type from AppPreferences and reattaches the matching FAB listeners through
 * configureFabListeners. Switching mode stores the new ordinal, swaps icons, plays a short FAB
 * animation on a main-thread scope and broadcasts whether tones are enabled. The three public talk
 * methods return early outside Talk mode.
 */
package ui.controls

import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.SystemClock
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.transition.TransitionManager
import app.audio.AudioController
import app.bluetooth.BluetoothScoController
import app.bluetooth.HeadsetPlugMonitor
import app.control.ControlMessageHandler
import app.voip.state.AudioState
import cs.android.imr.AppPreferences
import cs.android.imr.ImrApp
import cs.android.imr.R
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * UI controller for the PTT (Push-To-Talk) / Tone toolbar.
 *
 * Manages:
 *  - FAB (Floating Action Button) for PTT & tone mode
 *  - BottomAppBar with audio output indicator
 *  - Mode switching (Talk ↔ Tone)
 *  - Animations for startup, stop, and error states
 */
class PttToolbarController(
    applicationContext: Context,
    private var tlsConnector: ControlMessageHandler,
    private var coroutineScope: CoroutineScope,
    private var audioController: AudioController,
    private var bluetoothHeadsetHandler: BluetoothScoController,
    private var wiredHeadsetHandler: HeadsetPlugMonitor,
    private var audioSettingsCardView: CardView,
    private var bottomAppBar: BottomAppBar,
    private var fab: FloatingActionButton,
) {
    private var context: Context = applicationContext
    private val app = applicationContext as ImrApp
    private var buttonType = ButtonType.PTT
    /**
     * The stored value is used as an index into entries, so it must be 0 or 1; because ordinals
     * are what get stored, reordering ToolbarMode would change what saved values mean.
     */
    private var mode = ToolbarMode.entries[AppPreferences.getInstance().getCurrentPrimaryMode()]
    /**
     * Main-thread scope on which the mode-switch FAB animation is launched, separate from the
     * coroutineScope constructor parameter.
     */
    private var scope = MainScope()

    // Press counter and timestamp used to rate-limit repeated PTT presses
    private var lastTapTime = 0L
    private var tapCount = 0

    /**
     * PTT talks while the FAB is held down; TOGGLE starts or stops capture on each click.
     */
    enum class ButtonType {
        PTT, TOGGLE
    }

    enum class ToolbarMode {
        TALK, TONE
    }

    /**
     * FAB touch listener for PTT (press-and-hold) mode.
     */
    private val pttTouchListener = View.OnTouchListener { _, event -> onPttTouch(event) }

    /**
     * Flips capture on each click by starting the record thread when idle and joining it when
     * capturing; the FAB's selected state follows capture only in Talk mode.
     */
    private val toggleClickListener = View.OnClickListener { _ ->
        if (!audioController.isCapturing) {
            audioController.startRecordThread()
            if (mode == ToolbarMode.TALK) fab.isSelected = true
        } else {
            audioController.joinRecordThread()
            if (mode == ToolbarMode.TALK) fab.isSelected = false
        }
    }

    /**
     * FAB click listener for Tone mode.
     */
    private val toneClickListener = View.OnClickListener { _ -> app.startModeZero() }

    /**
     * FAB long-click listener for Tone mode.
     */
    private val toneLongClickListener = View.OnLongClickListener { _ ->
        app.startModeOne()
        // Returning true consumes the long press, so Android does not also deliver a click that
        // would start mode zero.
        true
    }

    init {
        bottomAppBar.setNavigationOnClickListener { view -> onNavigationClicked(view) }
        bottomAppBar.setOnMenuItemClickListener { item -> onMenuItemSelected(item) }
        // Runs after the bar handlers are set, so the FAB starts with listeners and icons that
        // match the stored mode and button type.
        refreshSettings()
    }

    private fun updateMicIcon() {
        // The toggle-on icon appears only for a TOGGLE button while capture runs; a PTT button
        // always shows the plain mic.
        val icon = if (buttonType == ButtonType.TOGGLE && audioController.isCapturing) {
            R.drawable.ic_round_mic_24_toggle_on
        } else {
            R.drawable.ic_round_mic_24
        }
        fab.setImageDrawable(AppCompatResources.getDrawable(context, icon))
        fab.contentDescription = "Mic"
    }

    private fun updateToneIcon() {
        fab.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.ic_round_tones_24))
        fab.contentDescription = "Tones"
    }

    private fun onNavigationClicked(view: View) {
        // The new mode is stored before any UI change, so a later refreshSettings loads the same
        // mode.
        val newMode: ToolbarMode = if (mode == ToolbarMode.TALK) {
            AppPreferences.getInstance().setCurrentPrimaryMode(ToolbarMode.TONE.ordinal)
            ToolbarMode.TONE
        } else {
            AppPreferences.getInstance().setCurrentPrimaryMode(ToolbarMode.TALK.ordinal)
            ToolbarMode.TALK
        }
        mode = newMode
        // The navigation icon always shows the mode the user would switch to, not the current one.
        if (newMode == ToolbarMode.TALK) {
            bottomAppBar.setNavigationIcon(AppCompatResources.getDrawable(context, R.drawable.ic_round_tones_24))
            bottomAppBar.setNavigationContentDescription("Switch to Tones")
            updateMicIcon()
        } else {
            bottomAppBar.setNavigationIcon(AppCompatResources.getDrawable(context, R.drawable.ic_round_mic_24))
            bottomAppBar.setNavigationContentDescription("Switch to PTT")
            // mode is already TONE here, so any capture still running when Talk is left is joined
            // and the selection cleared.
            releaseToneAudio()
        }
        // The animation runs asynchronously; the listener rewiring and broadcast below do not wait
        // for it.
        scope.launch { playModeTone(mode) }
        configureFabListeners()
        broadcastTonesEnabled()
    }

    private fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.itemId == R.id.action_menu) {
            TransitionManager.beginDelayedTransition(audioSettingsCardView)
            audioSettingsCardView.visibility =
                if (audioSettingsCardView.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        // Every menu item counts as handled, including ids other than the menu action.
        return true
    }

    // ---- Animations ----

    private suspend fun runMenuIconAnimation(isExpanded: Boolean, expandId: Int, collapseId: Int) {
        // Shows the expand or collapse animation according to isExpanded, checks every 100 ms
        // until it stops, holds the final frame for 1.5 s, then restores the audio-output icon.
        // Both drawables must be AnimatedVectorDrawable, or the cast throws.
        val menuItem = bottomAppBar.menu.findItem(R.id.action_menu)
        val icon = AppCompatResources.getDrawable(context, if (isExpanded) expandId else collapseId) as AnimatedVectorDrawable
        menuItem.icon = icon
        icon.start()
        while (icon.isRunning) delay(100)
        delay(1500)
        updateMenuIcon()
    }

    private suspend fun runFabBlink(drawableId: Int) {
        val anim = AppCompatResources.getDrawable(context, drawableId) as AnimatedVectorDrawable
        fab.setImageDrawable(anim)
        anim.start()
        while (anim.isRunning) delay(100)
        // Unlike the menu animation, the final frame stays on the FAB afterward; no icon is
        // restored here.
        delay(500)
    }

    suspend fun playStartupAnimation(isExpanded: Boolean) {
        runMenuIconAnimation(isExpanded, R.drawable.ic_start_to_caret, R.drawable.ic_caret_to_start)
    }

    suspend fun playStopAnimation(isExpanded: Boolean) {
        runMenuIconAnimation(isExpanded, R.drawable.ic_stop_to_caret, R.drawable.ic_caret_to_stop)
    }

    suspend fun playErrorAnimation(isExpanded: Boolean) {
        runMenuIconAnimation(isExpanded, R.drawable.ic_error_to_caret, R.drawable.ic_caret_to_error)
    }

    private suspend fun playModeTone(mode: ToolbarMode) {
        when (mode) {
            // While capturing, it animates toward the Bluetooth variant of the icon; otherwise it
            // animates back to the plain icon.
            ToolbarMode.TALK -> if (audioController.isCapturing) {
                runFabBlink(R.drawable.avd_from_mic_to_mic_bluetooth)
            } else {
                runFabBlink(R.drawable.avd_from_mic_bluetooth_to_mic)
            }
            ToolbarMode.TONE -> if (audioController.isCapturing) {
                runFabBlink(R.drawable.avd_from_tones_to_tones_bluetooth)
            } else {
                runFabBlink(R.drawable.avd_from_tones_bluetooth_to_tones)
            }
        }
    }

    private fun releaseToneAudio() {
        if (mode == ToolbarMode.TONE && audioController.isCapturing) {
            audioController.joinRecordThread()
            fab.isSelected = false
        }
    }

    private fun stopTalkAudio() {
        // Stops a running capture only for a Talk-mode PTT button and resets the mic icon; a
        // capture started with the TOGGLE button keeps running.
        if (mode == ToolbarMode.TALK && audioController.isCapturing && buttonType == ButtonType.PTT) {
            audioController.joinRecordThread()
            updateMicIcon()
        }
    }

    private fun onPttTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // delta is whole seconds by integer division, so 1999 ms gives 1. The first six
                // presses each toggle audio; after that a press toggles only when delta > 1,
                // meaning at least 2000 ms since the previous press, and that press resets the
                // count to 0. lastTapTime updates on every press, even an ignored one, so rapid
                // tapping stays blocked.
                val delta = (SystemClock.elapsedRealtime() - lastTapTime) / 1000
                lastTapTime = SystemClock.elapsedRealtime()
                if (tapCount < 6) { app.toggleAudio(); tapCount += 1 }
                else if (delta > 1) { app.toggleAudio(); tapCount = 0 }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Release or cancel always pauses audio, even when the press itself was ignored by
                // the rate limit.
                app.pauseAudio()
                return true
            }
        }
        // Other actions such as ACTION_MOVE are not consumed.
        return false
    }

    private fun broadcastTonesEnabled() {
        val intent = Intent("TONES_ENABLED_ACTION")
        // Stores whether Tone mode is active, then reads that preference back for the extra, so
        // receivers in this process see the stored value.
        AppPreferences.getInstance().setToneButtonEnabled(mode == ToolbarMode.TONE)
        intent.putExtra("TONES_ENABLED", AppPreferences.getInstance().isToneButtonEnabled())
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
    }

    private fun configureFabListeners() {
        // Clearing all three listeners first stops handlers from the previous setup from
        // lingering; for example, the tone long-click would otherwise stay active in Talk mode.
        fab.setOnTouchListener(null)
        fab.setOnClickListener(null)
        fab.setOnLongClickListener(null)
        if (mode == ToolbarMode.TALK) {
            if (buttonType == ButtonType.PTT) fab.setOnTouchListener(pttTouchListener)
            else fab.setOnClickListener(toggleClickListener)
        } else {
            fab.setOnClickListener(toneClickListener)
            fab.setOnLongClickListener(toneLongClickListener)
        }
        // Selection is synced to the real capture state; in Talk mode the mic icon is set by the
        // callers, not here.
        fab.isSelected = audioController.isCapturing
        if (mode == ToolbarMode.TONE) updateToneIcon()
    }

    fun refreshSettings() {
        val preferences = AppPreferences.keys
        // When unset, the tone button defaults to enabled and the toggle button to disabled, so
        // first use gives Tone availability and a PTT button.
        val isToneButtonEnabled = preferences.getInstance().getBoolean(preferences.TONE_BUTTON_ENABLED_KEY, true)
        // Mode is reloaded from preferences here. The navigation icon below is chosen from the
        // reloaded mode.
        mode = ToolbarMode.entries[preferences.getInstance().getCurrentPrimaryMode()]
        // If tones are disabled while Tone mode was stored, it falls back to Talk and stores that,
        // so the next load agrees.
        if (!isToneButtonEnabled && mode == ToolbarMode.TONE) {
            mode = ToolbarMode.TALK
            preferences.getInstance().setCurrentPrimaryMode(mode.ordinal)
            updateMicIcon()
        }
        val navIcon = if (mode == ToolbarMode.TONE) R.drawable.ic_round_mic_24 else R.drawable.ic_round_tones_24
        bottomAppBar.setNavigationIcon(AppCompatResources.getDrawable(context, navIcon))
        bottomAppBar.setNavigationContentDescription("Switch to ${if (mode == ToolbarMode.TONE) "PTT" else "Tones"}")
        // buttonType is assigned before stopTalkAudio, which checks it, and the listeners are
        // wired last so they match the new mode and type. Example: switching from PTT to TOGGLE
        // leaves a running capture alone because the check now sees TOGGLE.
        buttonType = if (preferences.getInstance().getBoolean(preferences.TOGGLE_BUTTON_ENABLED_KEY, false))
                         ButtonType.TOGGLE else ButtonType.PTT
        stopTalkAudio()
        configureFabListeners()
    }

    /**
     * Sets the bottom-bar menu icon depending on which audio output is active.
     */
    fun updateMenuIcon() {
        val item = bottomAppBar.menu.findItem(R.id.action_menu)
        val state = AudioState
        // Checks run in priority order: deafened wins, then SCO audio, a connected Bluetooth
        // headset, a plugged wired headset, speakerphone, and finally the fallback icon. With SCO
        // connected and a wired headset plugged in, the SCO headset icon is shown.
        if (state.deafened) {
            item.setIcon(AppCompatResources.getDrawable(context, R.drawable.ic_round_hearing_disabled_24))
        } else {
            val iconRes = when {
                bluetoothHeadsetHandler.scoConnected -> R.drawable.ic_round_headset_24
                bluetoothHeadsetHandler.headsetConnected -> R.drawable.avd_from_phone_bluetooth_to_wired_headset
                wiredHeadsetHandler.headsetPlugged -> R.drawable.ic_round_headphones_24
                state.useSpeakerPhone -> R.drawable.ic_round_smartphone_24
                else -> R.drawable.ic_round_phone_bluetooth_speaker_24
            }
            item.setIcon(AppCompatResources.getDrawable(context, iconRes))
        }
    }

    /**
     * Marks the FAB as selected while in Talk mode.
     */
    fun onTalkPressed() {
        if (mode != ToolbarMode.TALK) return
        fab.isSelected = true
    }

    /**
     * Clears the FAB selection while in Talk mode.
     */
    fun onTalkReleasedSelection() {
        if (mode != ToolbarMode.TALK) return
        fab.isSelected = false
    }

    /**
     * Stops an active talk in Talk mode, depending on the button type.
     */
    fun onTalkReleased() {
        if (mode != ToolbarMode.TALK) return
        if (buttonType == ButtonType.PTT) {
            // PTT only pauses through the app and leaves the selection for onTalkReleasedSelection
            // to clear; TOGGLE clears the selection and joins the record thread itself.
            if (fab.isSelected) app.pauseAudio()
        } else {
            if (fab.isSelected) {
                fab.isSelected = false
                audioController.joinRecordThread()
            }
        }
    }
}
