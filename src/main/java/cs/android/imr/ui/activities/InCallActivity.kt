/*
 * Hosts an in-call screen driven by a main-thread Handler and two coroutine scopes. onCreate
 * closes the activity unless the starting intent carries both EXTRA_NAME and EXTRA_UUID.
 * onPostCreate then queues the auto-hide runnable, which marks the controls shown and, 300 ms
 * later, reads the binding root. A touch-down reschedules that runnable three seconds out, and
 * onDestroy cancels both scope jobs.
 */
package cs.android.imr.ui.activities

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.viewbinding.ViewBinding
import app.audio.AudioController
import app.control.ControlMessageHandler
import app.voip.net.UdpClient
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class InCallActivity : Hilt_InCallActivity() {

    private lateinit var binding: ViewBinding

    @Inject
    lateinit var controlMessageHandler: ControlMessageHandler

    @Inject
    lateinit var udpClient: UdpClient

    @Inject
    lateinit var audioController: AudioController

    private var controlsHidden = false
    private val uiHandler = Handler(Looper.getMainLooper())
    private val bindingRunnable = Runnable { updateBinding() }
    private val autoHideRunnable = Runnable { showControlsDelayed() }
    /**
     * SupervisorJob lets one child coroutine fail without cancelling its siblings; cancelling this
     * job in onDestroy ends every coroutine in mainScope, and ioJob does the same for ioScope.
     */
    private var mainJob: CompletableJob = SupervisorJob()
    private var mainScope: CoroutineScope = CoroutineScope(mainJob.plus(Dispatchers.Main))
    private var ioJob: CompletableJob = SupervisorJob()
    private var ioScope: CoroutineScope = CoroutineScope(ioJob.plus(Dispatchers.IO))


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // no layout of its own in the tree: the binding's root is the window's view
        binding = ViewBinding { window.decorView }
        if (intent == null || !intent.hasExtra("EXTRA_NAME") || !intent.hasExtra("EXTRA_UUID")) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mainJob.cancel()
        ioJob.cancel()
    }


    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        scheduleAutoHide(1)
    }

    /**
     * Removing any pending copy first keeps at most one auto-hide queued, so repeated touches push
     * the deadline back instead of stacking runs; the delay is in milliseconds.
     */
    private fun scheduleAutoHide(delay: Int) {
        uiHandler.removeCallbacks(autoHideRunnable)
        uiHandler.postDelayed(autoHideRunnable, delay.toLong())
    }

    private fun showControlsDelayed() {
        showControls()
    }

    private fun showControls() {
        controlsHidden = false
        uiHandler.postDelayed(bindingRunnable, 300)
    }

    private fun updateBinding() {
        binding.root
    }

    private val touchListener = View.OnTouchListener { v, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> scheduleAutoHide(3_000)
            MotionEvent.ACTION_UP -> v.performClick()
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        false
    }

    companion object
}
