package app.injection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuProvider
import app.dialog.BaseDialogFragment.ButtonType
import app.dialog.DialogBuilder
import app.dialog.DialogEventBus as DialogsEventBus
import app.dialog.DialogManager as DialogsManager
import app.dialog.prompt.PromptDialogEvent
import app.fragments.DialogHost
import app.model.TileSource
import app.ui.binding.DialogChoiceBinding
import app.theme.ThemeColors as ThemeHelper
import app.util2.FileMediaUtil
import cs.android.imr.AppPreferences
import cs.android.imr.R
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.InputStreamReader
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the stored tile sources as a multiple-choice list, with export, delete, CSV import and
 * restore-defaults actions. Each action that needs a confirmation shows a prompt through
 * dialogsManager under a string id. The answer arrives in onDialogEvent, which reads that id back
 * from dialogsManager.getDialogId() to decide what to run.
 */
class DataSourceEditorFragment : AndroidXHiltFragment(), DialogsEventBus.DialogsEventListener {

    @Inject
    lateinit var dialogsManager: DialogsManager

    @Inject
    lateinit var dialogsEventBus: DialogsEventBus

    private lateinit var binding: DialogChoiceBinding
    /**
     * Filled only by loadDataSources, together with the adapter, so list positions line up
     * one-to-one with indices here. Export and delete both rely on that to map checked rows to
     * sources.
     */
    private var dataSources: List<TileSource>? = null
    /**
     * Set by onImportResult and read in onDialogEvent after the user confirms, so the picked file
     * survives the prompt in between.
     */
    private var csvUri: Uri? = null
    private var csvFileName: String = ""
    /**
     * Jobs start on the IO dispatcher, and view work is moved to Dispatchers.Main with a child
     * launch. onDestroyView cancels all children of this scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Registered in onViewCreated with viewLifecycleOwner, so the items go away together with the
     * view.
     */
    private val menuProvider = object: MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menuInflater.inflate(R.menu.fragment_data_sources, menu)
            val tintList = ColorStateList.valueOf(ThemeHelper.primaryColor(requireContext()))
            menu.findItem(R.id.menu_import).iconTintList = tintList
            menu.findItem(R.id.restore).iconTintList = tintList
        }

        // Every branch returns true. Any item other than import or restore, such as the toolbar's
        // up arrow, is treated as a back press.
        override fun onMenuItemSelected(menuItem: MenuItem) = when (menuItem.itemId) {
            R.id.menu_import -> {
                Toast.makeText(requireContext(), "Select .csv to Import", Toast.LENGTH_SHORT).show()
                Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    addCategory(Intent.CATEGORY_OPENABLE)
                    type = "*/*"
                }.run(importLauncher::launch)
                true
            }
            R.id.restore -> {
                // This only asks the question. The restore itself runs in onDialogEvent under the
                // same id string, so the two strings must match exactly.
                dialogsManager.show(DialogBuilder(requireContext(), DialogBuilder.DialogType.Prompt)
                    .setTitle("Restore Defaults")
                    .setMessage("This will clear all sources and restore the defaults, Are you sure?")
                    .setPositiveButton("Yes")
                    .setNegativeButton("No")
                    .build(),
                    "RESTORE_DEFAULT_DATA_SOURCES_DIALOG_ID")
                true
            }
            else -> {
                requireActivity().onBackPressed()
                true
            }
        }
    }

    /**
     * Writes the header lines from the asset data_source_header.csv, then one line per checked
     * source. For example, with rows 0 and 2 of 3 checked, the first source is written with
     * toCsv(true), the second with toCsv(), and each line ends in a newline.
     */
    private fun exportDataSources() {
        val selected = ArrayList<TileSource>()
        // checked is a SparseBooleanArray. Reading it with a default of false covers positions
        // that were never toggled.
        val checked = binding.listView.checkedItemPositions
        for (arrayIndex in 0 until binding.listView.count)
        {
            if (checked.get(arrayIndex, false)) {
                selected.add(dataSources!![arrayIndex])
            }
        }

        val sb = StringBuilder()
        for (i in selected.indices)
        {
            if (i == 0)
            {
                sb.append(selected[i].toCsv(true))
            }
            else
            {
                sb.append(selected[i].toCsv())
            }
            sb.append("\n")
        }

        // With no rows checked, sb stays empty and nothing is written or shown.
        if (sb.isNotEmpty()) {
            // The file name is fixed, so a new export deletes and replaces any earlier one in the
            // map pack directory.
            val filePath = AppPreferences.getInstance().getMapPackDirectory() + "/data_sources.csv"
            val outputFile = File(filePath)
            if (outputFile.exists()) {
                outputFile.delete()
            }
            try {
                // The use block closes the writer even when writing throws. An IOException is only
                // logged, so the user then sees no toast.
                BufferedWriter(FileWriter(outputFile)).use { writer ->
                    val reader = BufferedReader(InputStreamReader(requireContext().assets.open("data_source_header.csv"), "UTF-8"))
                    var line = reader.readLine()
                    while (line != null) {
                        writer.write(line + "\n")
                        line = reader.readLine()
                    }
                    writer.write(sb.toString())
                }
                // This runs after the use block, so the writer is already flushed and closed when
                // the file is handed on.
                FileMediaUtil.scanDirectory(requireContext(), outputFile)
                Toast.makeText(requireContext(), "Data Sources exported to: $filePath", Toast.LENGTH_LONG).show()
            } catch (exception: IOException) {
                Log.e("DataSourceEditorFragment", exception.message.toString())
            }
        }
    }

    /**
     * Reads the picked document's DISPLAY_NAME from the content resolver. It returns null when the
     * query gives no cursor.
     */
    private fun queryDisplayName(context: Context, uri: Uri): String? {
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        cursor?.moveToFirst()
        val name = cursor?.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        cursor?.close()
        return name
    }

    /**
     * Export and delete stay enabled only while at least one row is checked. For example, checking
     * one row makes the count 1 and enables both.
     */
    private fun updateActionButtons(listView: ListView) {
        val noneChecked = listView.checkedItemCount == 0
        setButtonEnabled(R.id.export_button, !noneChecked)
        setButtonEnabled(R.id.delete_button, !noneChecked)
    }

    /**
     * In multiple-choice mode the ListView toggles the row before this listener runs, so the
     * checked count already includes this click.
     */
    private fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        updateActionButtons(binding.listView)
    }

    /**
     * Must run on the main thread because it replaces the adapter. The coroutines call it through
     * launch(Dispatchers.Main).
     */
    private fun loadDataSources() {
        dataSources = AppPreferences.getInstance().getSpots()
        binding.listView.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_multiple_choice,
            dataSources!!
        )
    }

    /**
     * A cancelled pick or a missing URI ends here without a message. Otherwise the URI and name
     * are kept, and the import waits for the prompt.
     */
    private fun onImportResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        val data: Intent = result.data ?: return
        val uri = data.data ?: return
        // toString turns a null name into the text "null", which then fails the .csv suffix check.
        csvFileName = queryDisplayName(requireContext(), uri).toString()
        csvUri = uri
        dialogsManager.show(DialogBuilder(requireContext(), DialogBuilder.DialogType.Prompt)
            .setTitle("Import CSV File")
            .setMessage("Do you want to import $csvFileName?")
            .setPositiveButton("Import")
            .setNegativeButton("Cancel")
            .build(),
            "IMPORT_DATA_SOURCE_CSV_DIALOG_ID")
    }

    // Register the launcher and result handler
    private val importLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        onImportResult(result)
    }

    private fun setupClickListeners() {
        // The negative button runs export and the positive button asks to delete.
        binding.negativeButton.setOnClickListener { onExportClicked(it) }
        binding.positiveButton.setOnClickListener { onDeleteClicked(it) }
    }

    private fun onExportClicked(view: View) {
        exportDataSources()
    }

    /**
     * Only shows the prompt. The rows are removed in onDialogEvent when the user picks Yes.
     */
    private fun onDeleteClicked(view: View) {
        dialogsManager.show(DialogBuilder(requireContext(), DialogBuilder.DialogType.Prompt)
            .setTitle("Delete Sources")
            .setMessage("Delete selected sources, Are you sure?")
            .setPositiveButton("Yes")
            .setNegativeButton("No")
            .build(),
            "DELETE_DATA_SOURCES_DIALOG_ID")
    }

    /**
     * Looks the button up in the fragment's view. requireView throws if no view exists yet.
     */
    private fun setButtonEnabled(id: Int, state: Boolean) {
        requireView().findViewById<Button>(id).apply {
            isEnabled = state
        }
    }

    /**
     * Handles one CSV line. If parseCsv returns null, the line is skipped without an error. If the
     * name matches an existing source, a message is added and nothing is inserted. Otherwise a new
     * TileSource with the listed fields is inserted. Any exception is added as a message, so one
     * bad line does not stop the lines after it.
     */
    private suspend fun importSourceFromCsvLine(errors: MutableList<String?>, line: String, existingSources: List<TileSource>?) {
        try {
            val source = TileSource.parseCsv(line) ?: return
            // When existingSources is null, no duplicate-name check is done. For example, an
            // existing source named "A" and a line named "A" give the message "Data Source with
            // name 'A' already exists".
            existingSources?.forEach {
                if (it.name == source.name) {
                    errors.add("Data Source with name '${it.name}' already exists")
                    return
                }
            }
            AppPreferences.getInstance().getMapPackDao().insertAll(arrayOf(TileSource(
                name = source.name,
                sourceType = source.sourceType,
                category = source.category,
                url = source.url,
                subdomains = source.subdomains,
                format = source.format,
                minZoom = source.minZoom,
                maxZoom = source.maxZoom,
                attribution = source.attribution)))
        } catch (e: Exception) {
            errors.add(e.message)
            Log.e("DataSourceEditorFragment", "Failed to importSourceFromCsvLine", e)
        }
    }

    /**
     * When createBackup is true, all sources are cleared first and duplicate names are not
     * checked. The call in onDialogEvent passes false, which keeps the current sources and skips
     * clashing names.
     */
    private suspend fun importCsvSources(context: Context?, uri: Uri?, createBackup: Boolean) {
        val errors: MutableList<String?> = ArrayList()
        try
        {
            // This list is read once before any line is imported, so lines from the same file are
            // not compared with each other.
            val existing = if (createBackup) null else AppPreferences.getInstance().getSpots()
            if (createBackup)
                AppPreferences.getInstance().getMapPackDao().clearDataSources()

            withContext(Dispatchers.IO) {
                val inputStream = context!!.contentResolver.openInputStream(uri!!)
                BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
                .useLines { lines ->
                    lines.forEach {
                        // Lines starting with # are skipped as comments.
                        if (!it.startsWith("#"))
                            importSourceFromCsvLine(errors, it, existing)
                    }
                }
                inputStream!!.close()
            }

            // Errors are shown only after every line is processed: first one summary toast, then
            // one toast per collected message.
            if (errors.size > 0) {
                // Toasts need the main thread
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "Errors Importing...", Toast.LENGTH_LONG).show()
                    for (error in errors) {
                        Toast.makeText(context, error, Toast.LENGTH_LONG).show()
                    }
                }
            }
        } catch (e: Exception) {
            // A failure outside the per-line handling, such as opening the stream, is only logged.
            // The caller still reloads the list and shows its success toast.
            Log.e("DataSourceEditorFragment", e.message.toString())
        }
    }

    /**
     * Finds the checked sources by position in dataSources, deletes each one through the DAO, and
     * calls reloadPois. It then disables both buttons and reloads the list on the main thread.
     */
    private fun deleteSelectedSources() {
        scope.launch {
            val selected: MutableList<TileSource> = ArrayList()
            val checked = binding.listView.checkedItemPositions
            for (arrayIndex in 0 until binding.listView.count) {
                if (checked.get(arrayIndex, false)) {
                    selected.add(dataSources!![arrayIndex])
                }
            }
            for (source in selected) {
                AppPreferences.getInstance().getMapPackDao().deleteDataSource(source)
            }
            AppPreferences.getInstance().reloadPois()

            // Runs as a child of the outer job, so cancelChildren in onDestroyView reaches it as
            // well.
            launch(Dispatchers.Main) {
                setButtonEnabled(R.id.export_button, false)
                setButtonEnabled(R.id.delete_button, false)
                loadDataSources()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogChoiceBinding.inflate(inflater, container, false)
        // Multiple-choice mode makes the ListView keep a checked state per position. That state is
        // what export, delete and updateActionButtons read.
        binding.listView.itemsCanFocus = false
        binding.listView.choiceMode = ListView.CHOICE_MODE_MULTIPLE
        (requireActivity() as DialogHost).setToolbarTitle("Tile Servers")
        setupClickListeners()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The listener is registered only between onStart and onStop, so prompt answers that
        // arrive outside that window are not delivered here.
        dialogsEventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        dialogsEventBus.unregister(this)
    }

    override fun onDestroyView() {
        // Cancels the pending jobs before the view is torn down, so their Main-thread follow-ups
        // do not run against a destroyed view.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ListView shows this view in place of the list while the adapter has no items.
        val emptyListView = requireView().findViewById<TextView>(android.R.id.empty)
        requireActivity().addMenuProvider(menuProvider, viewLifecycleOwner)
        binding.listView.emptyView = emptyListView
        binding.listView.setOnItemClickListener { parent, view, position, id -> onItemClick(parent, view, position, id) }
        loadDataSources()
    }

    /**
     * Tells events apart by the dialog id that dialogsManager reports, not by the event itself.
     * Each branch then casts the event to PromptDialogEvent.
     */
    override fun onDialogEvent(event: Any?) {
        when (dialogsManager.getDialogId()) {
            "IMPORT_DATA_SOURCE_CSV_DIALOG_ID" -> {
                if ((event as PromptDialogEvent).buttonType == ButtonType.NEGATIVE)
                    return
                try
                {
                    // The suffix match is case-sensitive: "spots.csv" is imported, while
                    // "spots.CSV" gets the unsupported-file toast.
                    if (csvFileName.endsWith(".csv"))
                    {
                        scope.launch {
                            importCsvSources(requireContext(), csvUri, false)
                            AppPreferences.getInstance().reloadPois()

                            launch(Dispatchers.Main) {
                                loadDataSources()
                                // This toast is shown whenever importCsvSources returns, even if
                                // it already showed line errors.
                                Toast.makeText(requireContext(), "Data Sources Imported.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    else
                    {
                        scope.launch(Dispatchers.Main) {
                            Toast.makeText(requireContext(), "Import Failed. The file is unsupported.", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                catch (e: Exception)
                {
                    // Only exceptions thrown while starting the coroutines reach this catch.
                    // Exceptions inside the launched blocks do not.
                    Log.d("DataSourceEditorFragment", "Import Failed", e)
                    Toast.makeText(requireContext(), "Import Failed with error ${e.message}", Toast.LENGTH_SHORT).show()
                }
            }
            "RESTORE_DEFAULT_DATA_SOURCES_DIALOG_ID" -> {
                if ((event as PromptDialogEvent).buttonType == ButtonType.POSITIVE) {
                    scope.launch {
                        // The restore is done by refreshAll. The list is then reloaded on the main
                        // thread.
                        AppPreferences.getInstance().refreshAll()
                        launch(Dispatchers.Main) {
                            loadDataSources()
                        }
                    }
                }
            }
            "DELETE_DATA_SOURCES_DIALOG_ID" -> {
                if ((event as PromptDialogEvent).buttonType == ButtonType.POSITIVE) {
                    // Deletes the rows that are checked at the moment the user confirms.
                    deleteSelectedSources()
                }
            }
        }
    }

    companion object {
        /**
         * Takes no arguments, so the fragment needs no state from the caller.
         */
        fun newInstance(): DataSourceEditorFragment {
            return DataSourceEditorFragment()
        }
    }
}
