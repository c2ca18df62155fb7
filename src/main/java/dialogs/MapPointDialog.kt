/*
 * Shows a bottom sheet for a tapped map point, with its latitude and longitude as a comma-joined
 * text. One button reports ADD_POI to the caller and the other copies that same text to the
 * clipboard under the label "Coordinates". Both buttons close the sheet after acting.
 */
package dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mapbox.geojson.Point
import app.ui.binding.MaterialButtonPanelBinding
import app.util2.NumberFormatUtil
import app.common.ClipboardHelper

object MapPointDialog {

    /**
     * ADD_POI is the only action the caller can receive.
     */
    enum class PoiMenuAction { ADD_POI }

    fun showPointDialog(
        layoutInflater: LayoutInflater,
        context: Context,
        point: Point,
        onClick: (PoiMenuAction) -> Unit
    ) {
        val binding = MaterialButtonPanelBinding.inflate(layoutInflater)
        val dialogSendImage = BottomSheetDialog(context).apply {

            // After show(), the internal sheet is expanded. Unlike the chat sheets, its height is
            // not stretched.
            setOnShowListener {
                val internalSheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                if (internalSheet != null) {
                    val behavior = BottomSheetBehavior.from(internalSheet)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        // Latitude comes first and longitude second, each formatted by formatFiveDecimals and
        // joined by a comma with no space.
        val coordinates = "${NumberFormatUtil.formatFiveDecimals(point.latitude())}," +
                "${NumberFormatUtil.formatFiveDecimals(point.longitude())}"

        binding.textView.text = coordinates

        binding.button.setOnClickListener {
            // The caller's handler runs before the sheet is dismissed.
            onClick(PoiMenuAction.ADD_POI)
            dialogSendImage.dismiss()
        }

        binding.materialButton.setOnClickListener {
            ClipboardHelper.copyToClipboard(context, "Coordinates", coordinates)
            dialogSendImage.dismiss()
        }

        dialogSendImage.setContentView(binding.root)
        dialogSendImage.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialogSendImage.show()
    }
}
