/*
 * Drives a CameraX preview and still capture for sending an image into a chat conversation.
 * setSurfaceProvider should come before startCamera. startCamera waits for the process camera
 * provider, then on the main thread builds a Preview and a new ImageCapture and rebinds both to
 * the lifecycle owner with the current selector. toggleCamera flips between the back and front
 * cameras and rebinds. captureAndSend uses the latest ImageCapture and does nothing until a
 * startCamera listener has run.
 */
package app.input

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.chat.ChatViewModel
import app.common.mainExecutor
import app.common.takePicture
import app.control.ControlMessageHandler
import dialogs.ChatImageDialogs
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

class CameraHandler(
  private val context: Context,
  private val lifecycleOwner: LifecycleOwner,
  private val layoutInflater: LayoutInflater,
  private val conversationUuid: UUID,
  private val participantUuid: UUID?,
  private val tlsConnector: ControlMessageHandler,
  private val chatViewModel: ChatViewModel,
) {

  private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
  private var imageCapture: ImageCapture? = null

  /**
   * Read only when a startCamera listener builds the Preview; setting it later leaves the bound
   * preview unchanged until the next start.
   */
  private var surfaceProvider: Preview.SurfaceProvider? = null

  fun toggleCamera() {
    cameraSelector = if (cameraSelector == CameraSelector.DEFAULT_BACK_CAMERA) {
      CameraSelector.DEFAULT_FRONT_CAMERA
    } else {
      CameraSelector.DEFAULT_BACK_CAMERA
    }
    startCamera()
  }

  fun setSurfaceProvider(provider: Preview.SurfaceProvider?) {
    surfaceProvider = provider
  }

  fun startCamera() {
    val cameraProviderFuture = ProcessCameraProvider.getInstance(context)


    cameraProviderFuture.addListener({
      val cameraProvider = cameraProviderFuture.get()

      val preview = androidx.camera.core.Preview.Builder().build().also {
        it.setSurfaceProvider(surfaceProvider)
      }

      // Each start replaces imageCapture, so captureAndSend uses the instance from the latest bind
      // attempt.
      imageCapture = ImageCapture.Builder().build()

      try {
        // Unbinding everything first stops the previous camera's use cases from staying bound when
        // the selector changes.
        cameraProvider.unbindAll()
        cameraProvider.bindToLifecycle(
          lifecycleOwner, cameraSelector, preview, imageCapture
        )
      } catch (exc: Exception) {
        Log.e(TAG, "Use case binding failed", exc)
      }
    }, ContextCompat.getMainExecutor(context))
  }

  fun captureAndSend(dialogCamera: BottomSheetDialog, checkIsNewConversation: () -> Unit) {
    imageCapture?.let {

      CoroutineScope(Dispatchers.Main).launch {
        val tempFile = it.takePicture(context.mainExecutor())
        // The picture is taken before the camera dialog closes. The file then goes to the image
        // dialog along with the conversation and participant ids.
        dialogCamera.dismiss()

        ChatImageDialogs.showImageFile(
          tempFile,
          layoutInflater,
          context,
          conversationUuid,
          participantUuid,
          tlsConnector,
          chatViewModel,
          checkIsNewConversation
        )

      }
    }
  }

  companion object {
    private const val TAG = "CameraHandler"

    private val REQUIRED_PERMISSIONS =
      mutableListOf(
        android.Manifest.permission.CAMERA,
        android.Manifest.permission.RECORD_AUDIO
      ).apply {
        add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
      }.toTypedArray()
  }
}
