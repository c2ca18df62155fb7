/*
 * Exercises the Location section of SettingsActivity and the app's local map web server under
 * Robolectric. open goes from the root settings screen into Location, then into a named entry, and
 * returns the newest fragment. pick answers the document picker that such an entry starts, and
 * confirm then presses the third button of the tagged dialog. Spot layers import KMZ or KML files
 * that later appear on MainActivity's map, and tile servers import and export CSV rows. The last
 * test writes MBTiles and SQLite files into the map folder, restarts the server, fetches tiles
 * over HTTP and checks the map file list.
 */
package app.map

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.widget.ListView
import android.widget.TextView
import android.net.Uri
import android.provider.OpenableColumns
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroup
import androidx.recyclerview.widget.RecyclerView
import app.chat.directmessage.MapFragment
import app.injection.DataSourceEditorFragment
import app.injection.SpotLayersSettingsFragment
import app.mapserver.WebServer
import app.markers.AppState
import app.ui.binding.FormBinding
import app.ui.binding.MapOverlayBinding
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import cs.android.imr.AppPreferences
import cs.android.imr.R
import cs.android.imr.testing.ServerHarness.Companion.await
import cs.android.imr.testing.moveMapServerToAFreePort
import cs.android.imr.ui.activities.MainActivity
import cs.android.imr.ui.activities.MapListActivity
import cs.android.imr.ui.activities.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboCursor
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Settings > Location: spot layers, tile servers, offline map files; the local map web server. */
@RunWith(RobolectricTestRunner::class)
class MapFilesTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: SettingsActivity

    /** Settings > Location, then the entry titled [title]. */
    private fun open(title: String): Fragment {
        activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        fun PreferenceGroup.all(): List<Preference> =
            (0 until preferenceCount).map { getPreference(it) }.flatMap { if (it is PreferenceGroup) it.all() else listOf(it) }
        fun screen() = activity.supportFragmentManager.fragments.filterIsInstance<PreferenceFragmentCompat>().last()
        screen().preferenceScreen.all().first { it.title == "Location" }.performClick()
        // Idles so the Location screen's fragment transaction runs before that screen is searched
        // for [title].
        ShadowLooper.idleMainLooper()
        screen().preferenceScreen.all().first { it.title == title }.performClick()
        ShadowLooper.idleMainLooper()
        // The returned fragment is whatever is last, not necessarily a PreferenceFragmentCompat;
        // callers cast it to the editor they expect.
        return activity.supportFragmentManager.fragments.last()
    }

    /** Answers the document picker with [uri], then confirms the prompt. */
    private fun pick(uri: Uri) {
        val shadow = shadowOf(activity)
        // Answers the most recent startActivityForResult with RESULT_OK and [uri] as its data.
        shadow.receiveResult(shadow.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        ShadowLooper.idleMainLooper()
        confirm()
    }

    private fun confirm() {
        ShadowLooper.idleMainLooper()
        // The cast fails if no fragment carries the tag, so confirm works only while a prompt is
        // showing.
        val prompt = activity.supportFragmentManager.findFragmentByTag("DIALOG_FRAGMENT_TAG") as DialogFragment
        FormBinding.bind(prompt.requireView()).thirdButton.performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun kmz(name: String, kml: String) = Uri.fromFile(File(app.cacheDir, name).apply {
        // Writes a single entry named doc.kml; use closes the stream, which finishes the zip
        // before anything reads it.
        ZipOutputStream(outputStream()).use { it.putNextEntry(ZipEntry("doc.kml")); it.write(kml.toByteArray()) }
    })

    /**
     * Rows exist only after a layout pass, so the list is measured and laid out in a 1000 by 1000
     * box, and only the rows that fit are returned.
     */
    private fun RecyclerView.rows() = apply { measure(0, 0); layout(0, 0, 1000, 1000) }.let { list -> (0 until list.childCount).map { list.getChildAt(it) } }

    @Test
    fun kmzImportIsALayerOnTheMapUntilDeleted() {
        val spots = open("Spot layers") as SpotLayersSettingsFragment
        spots.requireView().findViewById<android.view.View>(R.id.extendedFab).performClick()
        // KML lists coordinates as longitude, latitude, altitude, so 6.86,45.83,0 places the point
        // at latitude 45.83, as checked below.
        pick(kmz("peaks.kmz", """<kml><Document><Style id="s"><IconStyle><color>ff0000ff</color></IconStyle></Style>
            <Placemark><name>Peak</name><styleUrl>#s</styleUrl><Point><coordinates>6.86,45.83,0</coordinates></Point></Placemark>
            </Document></kml>"""))
        val list = spots.requireView().findViewById<RecyclerView>(R.id.items_recycler_view)
        await("the imported layer") { list.adapter!!.itemCount == 1 }
        // The layer takes its name from the file name, without the .kmz extension.
        assertEquals("peaks", list.rows().single().findViewById<TextView>(R.id.two_heads_text).text)

        val map = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val mapView = MapOverlayBinding.bind(map.supportFragmentManager.fragments.filterIsInstance<MapFragment>().first().requireView()).mapView
        // The map's style loads asynchronously, so the test waits for the source before reading
        // its features.
        await("the spots source") { mapView.mapboxMap.style?.getSource("spots.circle.source") != null }
        val feature = (mapView.mapboxMap.style!!.getSource("spots.circle.source") as GeoJsonSource).featureCollection!!.features()!!.single()
        assertEquals("Peak", feature.getStringProperty("text"))
        assertEquals(45.83, (feature.geometry() as com.mapbox.geojson.Point).latitude(), 1e-9)

        // left_img is the row's delete control. After confirm, both the list and the spot DAO must
        // be empty.
        list.rows().single().findViewById<android.view.View>(R.id.left_img).performClick()
        confirm()
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(AppPreferences.getInstance().getSpotDao().getAllSpots().isEmpty())
    }

    @Test
    fun malformedKmlImportsNothing() {
        val spots = open("Spot layers")
        spots.requireView().findViewById<android.view.View>(R.id.extendedFab).performClick()
        // The document stops in the middle of an element, so nothing is imported and the toast
        // says so.
        pick(Uri.fromFile(File(app.cacheDir, "broken.kml").apply { writeText("<kml><Document><Placemark><name>") }))
        await("the refusal") { ShadowToast.showedToast("No spots imported") }
        assertTrue(AppPreferences.getInstance().getSpotDao().getAllLayers().isEmpty())
    }

    @Test
    fun tileServersLoadDefaultsImportACsvExportAndDelete() {
        val editor = open("Tile servers") as DataSourceEditorFragment
        val list = editor.requireView().findViewById<ListView>(android.R.id.list)
        fun names() = (0 until list.count).map { list.adapter.getItem(it).toString() }
        await("the default sources") { list.count > 0 }
        val defaults = names()

        shadowOf(activity).clickMenuItem(R.id.menu_import)
        val csv = Uri.parse("content://documents/extra.csv") // as a document provider answers
        // The cursor supplies the display name a document provider would report for this uri. The
        // stream holds a comment line, a valid Topo row and a Bad row that names an unknown
        // category.
        shadowOf(app.contentResolver).setCursor(csv, RoboCursor().apply { setColumnNames(listOf(OpenableColumns.DISPLAY_NAME)); setResults(arrayOf(arrayOf("extra.csv"))) })
        shadowOf(app.contentResolver).registerInputStream(csv,
            "# name,type,...\n\"Topo\",M,,\"https://tiles.invalid/{z}/{x}/{y}.png\",,XY,0,17\n\"Bad\",M,NoSuchCategory,\"u\",,XY,0,1\n".byteInputStream())
        pick(csv)
        await("the import") { ShadowToast.showedToast("Data Sources Imported.") }
        // Both toasts appear: Topo was imported and Bad was refused, so only Topo is appended to
        // the defaults.
        assertTrue(ShadowToast.showedToast("Errors Importing..."))
        assertEquals(defaults + "Topo", names())

        // The export writes into the map pack directory, so the directory is created first.
        File(AppPreferences.getInstance().getMapPackDirectory()!!).mkdirs()
        list.performItemClick(null, names().indexOf("Topo"), 0)
        editor.requireView().findViewById<android.view.View>(R.id.export_button).performClick()
        val exported = File(AppPreferences.getInstance().getMapPackDirectory(), "data_sources.csv").readLines()
        val header = app.assets.open("data_source_header.csv").reader().readLines()
        // The export begins with the lines of the bundled data_source_header.csv asset; the Topo
        // row follows somewhere after them.
        assertEquals(header, exported.take(header.size))
        assertTrue(exported.any { it.startsWith("\"Topo\",M,,\"https://tiles.invalid/{z}/{x}/{y}.png\",,XY,0,17") })

        editor.requireView().findViewById<android.view.View>(R.id.delete_button).performClick()
        confirm()
        // The delete button turning disabled marks the end of the deletion, after which the list
        // matches the defaults again.
        await("the deletion") { !editor.requireView().findViewById<android.view.View>(R.id.delete_button).isEnabled }
        assertEquals(defaults, names())
    }

    @Test
    fun localServerServesMapFilesAndTheMapListFlagsCorruptOnes() {
        val maps = File(AppState.mapPackDirectory).apply { mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(File(maps, "city.mbtiles"), null).use {
            it.execSQL("CREATE TABLE metadata (name text, value text)")
            it.execSQL("INSERT INTO metadata VALUES (?, ?)", arrayOf("format", "pbf"))
            it.execSQL("CREATE TABLE tiles (zoom_level integer, tile_column integer, tile_row integer, tile_data blob)")
            // MBTiles rows count from the bottom. At zoom 1, row 1 is y = 2^1 - 1 - 1 = 0, so this
            // tile is fetched below as /1/0/0.mvt.
            it.execSQL("INSERT INTO tiles VALUES (?, ?, ?, ?)", arrayOf(1, 0, 1, byteArrayOf(0x1a, 0)))
        }
        File(maps, "old.sqlite").createNewFile()
        // old.sqlite.corrupt is an empty marker beside old.sqlite; the map list leaves it out and
        // names it in its warning.
        File(maps, "old.sqlite.corrupt").createNewFile()
        moveMapServerToAFreePort(app) // a restart rescans the maps folder

        fun get(path: String) = URL(WebServer.baseUrl + path).openConnection() as HttpURLConnection
        assertTrue(get("/gen/vector-tile.json").inputStream.reader().readText().contains("\"${WebServer.baseUrl}/{z}/{x}/{y}.mvt\""))
        assertEquals(listOf<Byte>(0x1a, 0), get("/1/0/0.mvt").inputStream.readBytes().toList())
        val planet = app.resources.openRawResource(R.raw.world_z0).use { it.readBytes() }
        // planet_min.mbtiles in noBackupFilesDir must have the same length as the raw world_z0
        // resource.
        assertEquals(planet.size.toLong(), File(app.noBackupFilesDir, "maps/planet_min.mbtiles").length())
        assertEquals(0x1a.toByte(), get("/0/0/0.mvt").inputStream.readBytes()[0]) // the bundled placeholder's tile
        get("/5/3/3.mvt").let { assertEquals(500, it.responseCode); assertEquals(0, it.errorStream?.readBytes()?.size ?: 0) }

        open("Offline map files")
        ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.button2).performClick() // the usage data question, asked once
        ShadowLooper.idleMainLooper()
        (activity.supportFragmentManager.fragments.last() as PreferenceFragmentCompat)
            .findPreference<Preference>(activity.getString(R.string.preference_map_file_list_key))!!.performClick()
        // MapListActivity is built from the intent that the preference started, so it gets the
        // same extras.
        val list = Robolectric.buildActivity(MapListActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent).setup().get()
        val files = list.findViewById<ListView>(android.R.id.list)
        // Compared as sets, so order is ignored; the .corrupt marker must not be listed.
        assertEquals(setOf("city.mbtiles", "old.sqlite"), (0 until files.count).map { (files.getItemAtPosition(it) as File).name }.toSet())
        val warning = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text
        assertTrue(warning.toString(), warning.contains("old.sqlite.corrupt"))
    }
}
