/*
 * Turns CameraX's callback-based picture capture into a suspend call. Each call writes a JPEG to a
 * new temp file, and the coroutine resumes with that file once the callback reports it saved, or
 * throws the ImageCaptureException the callback reported.
 */
package app.common

import android.content.Context
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.core.content.ContextCompat
import java.io.File
import java.util.concurrent.Executor
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Callbacks given this executor run on the main thread.
 */
fun Context.mainExecutor(): Executor = ContextCompat.getMainExecutor(this)

/** Takes one picture into a new temp file. */
suspend fun ImageCapture.takePicture(executor: Executor): File = suspendCoroutine { cont ->
    val file = File.createTempFile("capture", ".jpg")
    takePicture(ImageCapture.OutputFileOptions.Builder(file).build(), executor, object : ImageCapture.OnImageSavedCallback {
        override fun onImageSaved(output: ImageCapture.OutputFileResults) = cont.resume(file)
        override fun onError(exception: ImageCaptureException) = cont.resumeWithException(exception)
    })
}
