/*
 * Lists the spot layers held by the spot DAO and lets the user import a spot file or delete a
 * layer, each only after a prompt dialog confirms it. Picking a file stores its URI, and asking to
 * delete stores the chosen layer. The dialog's answer comes back through the dialog event bus,
 * which this fragment listens to only between onResume and onPause. onDialogEvent then routes the
 * answer by dialog id and acts on the stored URI or layer. Imports run on the IO dispatcher and
 * switch back to the main thread to reload the list, which is also reloaded on every resume.
 */
package app.injection

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AndroidUtils
import app.decoration.SpacingItemDecoration
import app.dialog.BaseDialogFragment.ButtonType
import app.dialog.DialogBuilder
import app.dialog.DialogBuilder.DialogType
import app.dialog.DialogEventBus
import app.dialog.DialogEventBus.DialogsEventListener
import app.dialog.DialogManager
import app.di.DocumentPicker
import app.di.StorageAccessListener
import app.list.SpotLayerAdapter
import app.model.SpotImportHelpers
import app.model.SpotLayer
import app.ui.binding.ExtendedFabListBinding
import cs.android.imr.AppPreferences
import app.dialog.prompt.PromptDialogEvent
import cs.android.imr.ui.common.fragments.FragmentContainerWrapper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Manages Spot Layers: lists the imported layers and lets the user import
 * new spot files or delete existing layers.
 */
@AndroidEntryPoint
class SpotLayersSettingsFragment : HiltFragment(), DialogsEventListener {

    /**
     * Set in onCreateView; refreshSpotLayers writes to its views, so it must not run before the
     * view exists.
     */
    private lateinit var binding: ExtendedFabListBinding

    /**
     * Set when a delete is requested and read with !! when the delete is confirmed, so it must be
     * set before the delete prompt is shown.
     */
    private var selectedSpotLayer: SpotLayer? = null
    /**
     * Keeps the picked file between the picker result and the user's confirmation; each new
     * supported pick overwrites it.
     */
    private var importUri: Uri? = null

    /**
     * Null until onCreateView builds it; refreshSpotLayers dereferences it with !!.
     */
    private var adapter: SpotLayerAdapter? = null
    private var spotLayers: List<SpotLayer> = listOf()

    @Inject lateinit var dialogsManager: DialogManager
    @Inject lateinit var dialogsEventBus: DialogEventBus

    /**
     * Created and registered in onCreate, before any click can call launchPicker.
     */
    private lateinit var storageAccessManager: DocumentPicker

    override fun onCreate(savedInstanceState: Bundle?) {
        storageAccessManager = DocumentPicker()
        // Suggested location passed to the picker registration below.
        val suggestedUri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3Aspots")
        val suggestedDocument = DocumentFile.fromTreeUri(requireContext(), suggestedUri)
        // Null when fromTreeUri returns null, and then null is registered as the suggestion.
        val suggestedUri2 = suggestedDocument?.getUri()
        storageAccessManager.registerDocumentLauncherWithUri(this, suggestedUri2)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ExtendedFabListBinding.inflate(inflater, container, false)
        (requireActivity() as FragmentContainerWrapper).setTitle("Spot Layers")
        // Delete buttons in the list call back into spotDeleteListener.
        adapter = SpotLayerAdapter(spotDeleteListener)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = this@SpotLayersSettingsFragment.adapter
            addItemDecoration(SpacingItemDecoration(requireContext(), RecyclerView.VERTICAL))
        }
        binding.extendedFab.setOnClickListener { onImportClicked(it) }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here means dialog answers reach onDialogEvent only while the fragment is
        // resumed.
        dialogsEventBus.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        dialogsEventBus.register(this)
        // Reloading on every resume keeps the list in step with changes made while the fragment
        // was paused.
        refreshSpotLayers()
    }

    /**
     * Launch the Android Storage Access Framework for importing the spot file
     */
    private fun onImportClicked(view: View) {
        storageAccessManager.launchPicker(listener = object : StorageAccessListener {
            override fun onPersistedUriSelected(uri: Uri) {
                val fileName = AndroidUtils.getDisplayName(requireContext(), uri)!!
                // Only the display name is checked here; an unsupported name shows a toast and
                // leaves importUri unchanged.
                if (SpotImportHelpers.isSupportedFile(fileName)) {
                    importUri = uri
                    val promptBuilder = DialogBuilder(requireContext(), DialogType.Prompt)
                        .setTitle("Import Spot File")
                        .setMessage("Do you want to import $fileName?")
                        .setPositiveButton("Import")
                        .setNegativeButton("Cancel")
                    // The tag must match the id handled in onDialogEvent for the import to run.
                    dialogsManager.show(promptBuilder.build(), "IMPORT_SPOT_FILES_DIALOG_ID")
                } else {
                    Toast.makeText(requireContext(), "Import Failed. The file is unsupported.", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Remembers the layer and asks for confirmation; the layer is removed only from onDialogEvent.
     */
    private val spotDeleteListener: SpotLayerAdapter.SpotDeleteListener = object : SpotLayerAdapter.SpotDeleteListener {
        override fun onSpotDeleteRequested(spotLayer: SpotLayer) {
            selectedSpotLayer = spotLayer
            val promptBuilder = DialogBuilder(requireContext(), DialogType.Prompt)
                .setTitle("Delete Spot Layer")
                .setMessage("Do you want to delete the layer ${spotLayer.name}?")
                .setPositiveButton("Yes")
                .setNegativeButton("No")
            dialogsManager.show(promptBuilder.build(), "DELETE_SPOT_FILE_DIALOG_ID")
        }
    }

    private fun refreshSpotLayers() {
        // Reads every layer synchronously on the calling thread, which is the main thread for each
        // caller here.
        spotLayers = AppPreferences.getInstance().getSpotDao().getAllLayers()
        adapter!!.submitSpots(spotLayers)
        // The empty-state text shows only when zero layers are stored.
        binding.emptyText.visibility = if (spotLayers.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun importSpotFile() {
        // With no stored URI, nothing happens.
        importUri?.let { uri ->
            try {
                // If the display name is null, the !! throws, and the catch below reports it as a
                // failed import.
                val fileName = AndroidUtils.getDisplayName(requireContext(), uri)!!
                // The layer is named after the file; importLayer detects the type itself.
                importSpotLayers(fileName, uri)
            } catch (e: Exception) {
                Log.e("SpotLayersSettingsFragment", "Import Failed", e)
                Toast.makeText(requireContext(), "Import Failed with error " + e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Imports the selected spot file in the background, then refreshes the list
     * or reports that no spots were imported.
     */
    private fun importSpotLayers(name: String, uri: Uri) {
        // Runs the database import on the IO dispatcher, away from the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val appPreferences = AppPreferences.getInstance()
                val mapDatabase = appPreferences.getMapDatabase()
                val spotMapDao = appPreferences.getSpotDao()
                // For example, a spots directory of /data/spots gives the prefix
                // /data/spots/kml-icons/custom.
                val iconPrefix = "${appPreferences.getSpotsDirectory()}/kml-icons/custom"

                // Returns the number of spots imported, which decides the result shown below.
                val importSpots = SpotImportHelpers.importLayer(
                    context = requireContext(),
                    db = mapDatabase,
                    repo = spotMapDao,
                    layerName = name,
                    import = uri,
                    stylePath = iconPrefix,
                )

                // Switches to the main thread, because refreshSpotLayers and Toast touch the UI.
                lifecycleScope.launch(Dispatchers.Main) {
                    // A count of 0 only shows a toast, while any other count, such as 12, reloads
                    // the list.
                    when (importSpots) {
                        0 -> Toast.makeText(requireContext(), "No spots imported", Toast.LENGTH_SHORT).show()
                        else -> refreshSpotLayers()
                    }
                }
            } catch (e: Exception) {
                // Failures inside the background job are only logged, with no toast to the user.
                Log.e("SpotLayersSettingsFragment", "Import Failed", e)
            }
        }
    }

    override fun onDialogEvent(event: Any?) {
        // The branch is chosen by the id the dialog manager reports, which is compared with the
        // tags passed to show; any other id is ignored.
        val dialogId = dialogsManager.getDialogId()
        when (dialogId) {
            "DELETE_SPOT_FILE_DIALOG_ID" -> {
                val promptEvent = event as PromptDialogEvent
                // Any button other than NEGATIVE counts as confirmation.
                if (promptEvent.buttonType == ButtonType.NEGATIVE) return
                val spotMapDao = AppPreferences.getInstance().getSpotDao()
                spotMapDao.removeSpot(selectedSpotLayer!!.id)
                refreshSpotLayers()
            }
            "IMPORT_SPOT_FILES_DIALOG_ID" -> {
                val promptEvent = event as PromptDialogEvent
                if (promptEvent.buttonType == ButtonType.NEGATIVE) return
                importSpotFile()
            }
        }
    }

    companion object {
        fun newInstance() = SpotLayersSettingsFragment()
    }
}
