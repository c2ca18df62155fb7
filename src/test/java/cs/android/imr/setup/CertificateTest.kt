/*
 * Drives the certificate dialog of SetupConnectionActivity. The test picks the bundled client and
 * server certificate files and checks that a wrong password is refused with the dialog left open.
 * It checks that the right password stores the server certificate under files/certificates and
 * validates the client certificate. It also checks that the dialog's clear button empties both
 * stored paths.
 */
package cs.android.imr.setup

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import app.dialogs2.CertificateDialog
import app.security.CertificateHelper
import app.ui.binding.InputFormBinding
import com.google.android.material.textfield.TextInputLayout
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.ui.activities.SetupConnectionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CertificateTest {
    /**
     * A new activity is built for each test instance, so dialog state does not carry over.
     */
    private val screen = Robolectric.buildActivity(SetupConnectionActivity::class.java).setup().get()
    private val prefs get() = AppPreferences.getInstance()

    /**
     * Opens the dialog through a text input's end icon and returns the CertificateDialog's view.
     * single() fails if none or several are attached.
     */
    private fun openDialog(): View {
        screen.findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        ShadowLooper.idleMainLooper()
        return screen.supportFragmentManager.fragments.filterIsInstance<CertificateDialog>().single().requireView()
    }

    /**
     * Clicking the field starts a picker for a result. The test answers with RESULT_OK and a file
     * Uri, then idles the looper so the result gets handled.
     */
    private fun pick(field: EditText, path: String) {
        field.performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(path))))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun importRefusesAWrongPasswordThenTakesTheRightOneAndClearRestoresTheBundled() {
        var dialog = InputFormBinding.bind(openDialog())
        pick(dialog.emailLayout.editText!!, "src/main/res/raw/client.p12")
        pick(dialog.passwordLayout.editText!!, "src/main/res/raw/server.cer")
        // In this form, emailInput holds the certificate password, and refusal errors are shown on
        // it.
        dialog.emailInput.setText("wrong password")
        dialog.thirdButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("Certificate password incorrect", dialog.emailInput.error)
        // A refused password leaves the dialog attached, so the user can retry.
        assertTrue(dialog.root.isAttachedToWindow)

        dialog.emailInput.setText("CLIENT_CERTIFICATE_PASSWORD")
        dialog.thirdButton.performClick()
        ShadowLooper.idleMainLooper()
        // The server certificate is copied into the app's files dir under certificates, and that
        // path is stored.
        assertEquals(File(screen.filesDir, "certificates/server.cer").path, prefs.getServerCertificate())
        assertTrue(CertificateHelper.validateClientCertificate().first)
        // A successful import dismisses the dialog.
        assertTrue(screen.supportFragmentManager.fragments.none { it is CertificateDialog })
        // It also clears any error on the screen's address field.
        assertNull(screen.findViewById<TextInputLayout>(R.id.item_name_layout).error)

        dialog = InputFormBinding.bind(openDialog())
        // secondButton clears both stored certificate paths to empty strings.
        dialog.secondButton.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals("", prefs.getClientCertificate())
        assertEquals("", prefs.getServerCertificate())
    }
}
