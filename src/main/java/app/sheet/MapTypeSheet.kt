/*
 * Builds a bottom sheet from the six-button layout. The first four buttons follow MapType.values()
 * in order, the fifth flips online or offline and the sixth flips 3D terrain. The preferences are
 * read once when the sheet is built, so the labels and the values each button writes reflect that
 * moment. Every button saves its choice, dismisses the sheet and then calls onChanged.
 */
package app.sheet

import android.content.Context
import android.view.LayoutInflater
import app.map3.MapType
import app.ui.binding.SixButtonBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import cs.android.imr.AppPreferences

/**
 * Picks the map type (of the online or the offline map, whichever is in use) and switches
 * between online and offline maps and between a flat map and 3D terrain; onChanged runs after each
 * choice.
 */
class MapTypeSheet(private val context: Context, private val onChanged: () -> Unit) {

    fun createDialog(layoutInflater: LayoutInflater): BottomSheetDialog {
        val binding = SixButtonBinding.inflate(layoutInflater)
        val dialog = BottomSheetDialog(context)
        dialog.setContentView(binding.root)
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED

        val prefs = AppPreferences.getInstance()
        val offline = prefs.isMapToggleOffline()
        binding.firstText.text = "Map type"
        binding.secondText.text = if (offline) "Offline maps" else "Online maps"
        // zip stops at the shorter list: with fewer than four map types, the spare buttons get no
        // label or listener here, and types beyond the fourth get no button.
        listOf(binding.firstButton, binding.secondButton, binding.thirdButton, binding.fourthButton)
            .zip(MapType.values()).forEach { (button, type) ->
                button.text = type.toString()
                button.setOnClickListener {
                    // offline was read when the sheet was built, so the type is saved for
                    // whichever mode was in use then.
                    if (offline) prefs.setOfflineMapType(type) else prefs.setOnlineMapType(type)
                    dialog.dismiss()
                    onChanged()
                }
            }
        binding.fifthButton.text = if (offline) "Use online maps" else "Use offline maps"
        binding.fifthButton.setOnClickListener {
            // Writes the opposite of the value read at build time, not of the current preference.
            prefs.setMapToggleOffline(!offline)
            dialog.dismiss()
            onChanged()
        }
        val terrain = prefs.isMap3dTerrain()
        binding.sixthButton.text = if (terrain) "Flat map" else "3D terrain"
        binding.sixthButton.setOnClickListener {
            // The terrain value likewise comes from build time.
            prefs.putBoolean2(AppPreferences.MAP_3D_TERRAIN_KEY, !terrain)
            dialog.dismiss()
            onChanged()
        }
        return dialog
    }
}
