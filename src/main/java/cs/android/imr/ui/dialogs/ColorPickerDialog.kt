/*
 * Offers a grid of twelve fixed colours, or just the first two when limitedPalette is set, and
 * routes the pick one of two ways. When addingPoi is true, a tap opens NameColorDialog with the
 * parsed colour and leaves this dialog open. Otherwise it posts the hex string as a POSITIVE
 * ButtonTextEvent and closes. The three choices live in the arguments bundle so they outlast
 * recreation, while onDismissed lives only in the field.
 */
package cs.android.imr.ui.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.os.bundleOf
import app.ui.binding.ButtonGridBinding
import app.dialog.BaseDialogFragment
import app.dialog.DialogEventBus
import app.dialog.DialogManager
import dialogsupport.BaseColorPickerDialog
import app.dialogs2.ButtonTextEvent
import app.dialogs2.ColorListAdapter
import javax.inject.Inject

class ColorPickerDialog(
        poiName: String?,
        addingPoi: Boolean,
        limitedPalette: Boolean,
        private val onDismissed: (() -> Unit)?) : BaseColorPickerDialog() {

    /**
     * The system makes the dialog again with this on restore; the choices come back from the
     * arguments, onDismissed doesn't.
     */
    constructor() : this(null, true, false, null)

    /**
     * Runs at construction, before the fragment is attached, so the getters below can read the
     * choices back from the bundle after a restore too.
     */
    init {
        arguments = bundleOf("poiName" to poiName, "addingPoi" to addingPoi, "limitedPalette" to limitedPalette)
    }

    private val poiName get() = requireArguments().getString("poiName")
    private val addingPoi get() = requireArguments().getBoolean("addingPoi")
    private val limitedPalette get() = requireArguments().getBoolean("limitedPalette")

    companion object {
        fun create(
                poiName: String? = null,
                addingPoi: Boolean = true,
                limitedPalette: Boolean = false,
                onDismissed: (() -> Unit)? = null): ColorPickerDialog {
            return ColorPickerDialog(poiName, addingPoi, limitedPalette, onDismissed)
        }
    }

    @field:Inject lateinit var dialogsManager: DialogManager
    @field:Inject lateinit var dialogsEventBus: DialogEventBus

    private lateinit var dialogBinding: ButtonGridBinding

    /**
     * Order matters: the limited palette keeps only the first two entries, #C62828 and #6A1B9A,
     * and a grid position indexes straight into this list.
     */
    private var colours: MutableList<String> = mutableListOf(
            "#C62828",
            "#6A1B9A",
            "#283593",
            "#00695C",
            "#558B2F",
            "#F9A825",
            "#EF6C00",
            "#4E342E",
            "#F06292",
            "#64B5F6",
            "#FFFFFF",
            "#000000"
    )

    private fun onColourSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        if (addingPoi) {
            // Color.parseColor turns the hex into an opaque ARGB int, for example #FFFFFF becomes
            // 0xFFFFFFFF (-1), which NameColorDialog keeps as its colour; onDismissed is passed on
            // unchanged.
            dialogsManager.show(
                    NameColorDialog.create(poiName, Color.parseColor(colours[position]), onDismissed),
                    "ADD_POI_DIALOG_ID"
            )
        } else {
            dialogsEventBus.post(ButtonTextEvent(
                    BaseDialogFragment.ButtonType.POSITIVE, colours[position]))
            dismiss()
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {
        dialogBinding = ButtonGridBinding.inflate(inflater)
        if (limitedPalette) {
            // Runs on every onCreateView, but taking two from a list already cut to two leaves it
            // as it is, so a recreated view shows the same pair.
            colours = colours.take(2).toMutableList()
        }
        dialogBinding.gridView.apply {
            adapter = ColorListAdapter(colours, requireContext())
            // When the grid item is clicked
            onItemClickListener =
                    AdapterView.OnItemClickListener { parent, view, position, id ->
                        onColourSelected(parent, view, position, id)
                    }
        }
        // Cancel only dismisses, so no event reaches the bus and onDismissed is not called here.
        dialogBinding.button.setOnClickListener { view ->
            onCancelClicked(view)
        }
        return dialogBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onNegativeClicked() {
        super.onNegativeClicked()
    }

    override fun onPositiveClicked() {
        super.onPositiveClicked()
    }

}
