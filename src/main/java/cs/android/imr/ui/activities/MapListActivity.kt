/*
 * Shows the map files found on the device in a list and warns about corrupt ones. onCreate fills
 * the ListView from ListItem.listMapFiles, with an empty-view message naming the configured map
 * directory. It then scans the map pack directory and each external SD volume's Maps folder for
 * files ending in .corrupt and lists their names in an alert. onActivityResult stores an SD card
 * permission URI returned for request code 999.
 */
package cs.android.imr.ui.activities

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.adapters.MapListAdapter
import app.common.ListItem
import app.map3.MapFileFilter
import app.markers.AppState
import app.theme.AppVersionFormatter
import app.util2.ExternalStorageUtil
import app.map3.MapFileFilter as MapNameFilter
import cs.android.imr.AppPreferences
import cs.android.imr.R
import java.io.File
import java.io.FilenameFilter

class MapListActivity : Hilt_MapListActivity() {

    private lateinit var maps: Array<File>
    private lateinit var listView: ListView

    init {
        maps = arrayOf()
    }

    /**
     * Scans the AppState.mapPackDirectory directory, then each external SD volume's Maps folder. A
     * failing volume is logged and skipped, so the others are still scanned.
     */
    private fun findMapFiles(): Array<File>? {
        // Starting from null lets collectMapFiles return the first location's result unchanged.
        var outputFiles = collectMapFiles(null, File(AppState.mapPackDirectory))
        for (volume in ExternalStorageUtil.getExternalSdPaths()) {
            try {
                outputFiles = collectMapFiles(outputFiles, File("$volume/Maps//"))
            } catch (e: Exception) {
                Log.e("MapListActivity", "Error getting maps from external sd source", e)
            }
        }
        return outputFiles
    }

    /**
     * Merges the corrupt files found in searchLocation into the running result, with new entries
     * placed first. A null on either side yields the other, so the result is null only when every
     * location gave none. File.listFiles returns null for a missing or unreadable directory; both
     * the file array and the name array are handed to ListItem.resolveFiles.
     */
    private fun collectMapFiles(outputFiles: Array<File>?, searchLocation: File): Array<File>? {
        val files = searchLocation.listFiles(corruptFilter())
        val names = searchLocation.list(MapNameFilter())
        val tmp = ListItem.resolveFiles("", names, files)
        return if (outputFiles != null && tmp != null) {
            tmp + outputFiles
        } else {
            outputFiles ?: tmp
        }
    }

    private fun corruptFilter(): FilenameFilter {
        return FilenameFilter { d: File?, s: String? -> isCorruptFile(d, s)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 999 && resultCode == RESULT_OK && data != null) {
            // Only a RESULT_OK reply that carries an intent reaches here; its URI is asserted
            // non-null and saved through ExternalStorageUtil.
            val uri = data.data!!
            ExternalStorageUtil.savePermissionUri(this, uri)
            Toast.makeText(this, "Permission to SD granted", Toast.LENGTH_SHORT).show()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(AppVersionFormatter.resolveTheme(true))
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mapwarnings)

        listView = findViewById(android.R.id.list)
        val empty: TextView = findViewById(android.R.id.empty)
        empty.text =
            "No map files on device at '/" + AppPreferences.keys.getInstance()
                .getMapPackDirectory() + "/'"
        listView.emptyView = empty

        loadMapList()

        // message holds the corrupt files from findMapFiles. The dialog appears only when at least
        // one was found, while the list above is shown either way.
        val message = findMapFiles()
        if (message != null && message.isNotEmpty()) {
            val sb = StringBuilder("Corrupt database files found: ")
            for (file in message) {
                sb.append("\n").append("  - ").append(file.name)
            }
            sb.append("\n\n").append("Remove the files and try copying them again.")
            val dialog: Dialog = AlertDialog.Builder(this)
                .setTitle("Corrupt File")
                .setMessage(sb.toString())
                .setPositiveButton("OK", null)
                .create()
            dialog.show()
        }
    }

    private fun loadMapList() {
        maps = ListItem.listMapFiles(MapFileFilter())
        listView.adapter = MapListAdapter(this, android.R.layout.simple_list_item_1, maps)
    }

    companion object {

        /**
         * Only the name is checked: any name ending in .corrupt matches, and the directory
         * argument is ignored.
         */
        private fun isCorruptFile(d: File?, s: String?): Boolean {
            return s!!.endsWith(".corrupt")
        }
    }
}
