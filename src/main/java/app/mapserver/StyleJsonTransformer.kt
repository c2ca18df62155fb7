/*
 * Rewrites map style and tile JSON so that relative URLs point at paths the local server can
 * resolve, and serialises flat key-value maps into JSON streams. Both rewrite functions parse the
 * input string into a fresh JSONObject, edit it in place and return it with a flag that tells
 * whether anything changed.
 */
package app.mapserver

import android.util.JsonWriter
import android.util.Log
import org.json.JSONArray
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringWriter

object StyleJsonTransformer {
    private val logTag = StyleJsonTransformer::class.java.simpleName

    private fun resolveRelativeUrl(url: String, stylePath: String): String {
        // levels is the index of the last "../" divided by 3: 0 for "../x" and 1 for "../../x".
        // indexBase drops one more part when stylePath ends in a file name, shown by a dot after
        // the last slash. Example: url "../../sprites/s" with stylePath "styles/vector/a/b.json"
        // gives levels 1 and indexBase 3, keeps only "styles/" and returns "styles/sprites/s".
        val levels = url.lastIndexOf("../") / 3
        val indexBase = if (stylePath.lastIndexOf("/") < stylePath.lastIndexOf(".")) {
            levels + 2
        } else {
            levels + 1
        }
        return StringBuilder().run {
            val parts = stylePath.split("/")
            for (i in 0 until (parts.size - indexBase)){
                this.append(parts[i])
                this.append("/")
            }
            // Every "../" is removed, not just the leading ones.
            this.append(url.replace("../", ""))
            this
        }.toString()
    }

    // Resolves relative sprite, glyphs and source urls against the style's path
    fun rewriteStyleUrls(style: String, stylePath: String): Pair<JSONObject, Boolean> {
        val json = JSONObject(style)
        // Without a sprite key the style is returned unchanged; with one, glyphs and sources must
        // also exist, since JSONObject.get throws JSONException for a missing key.
        if (!json.has("sprite")) {
            return Pair(json, false)
        }
        var changed = false

        val sprite: Any = json["sprite"]
        if (sprite is String) {
            if (sprite.startsWith("../")) {
                json.put("sprite", resolveRelativeUrl(sprite, stylePath))
                changed = true
            }
        }
        val glyphs: Any = json["glyphs"]
        if (glyphs is String) {
            if (glyphs.startsWith("../")) {
                json.put("glyphs", resolveRelativeUrl(glyphs, stylePath))
                changed = true
            }
        }
        val sources: Any = json["sources"]
        if (sources is JSONObject) {
            // Source URLs are rewritten only when the style has exactly one source.
            if (sources.length() == 1) {
                val keys = sources.keys()
                while (keys.hasNext()) {
                    val name = keys.next()
                    val source = sources[name]
                    if (source is JSONObject) {
                        if (source.has("url")) {
                            val sourceUrl = source.getString("url")
                            if (sourceUrl.startsWith("../")) {
                                source.put("url", resolveRelativeUrl(source.getString("url"), stylePath))
                                changed = true
                            }
                        }
                    }
                }
            }
        }
        return Pair(json, changed)
    }

    // Prefixes a single relative tile url with the style's path
    fun rewriteTileUrls(style: String, stylePath: String): Pair<JSONObject, Boolean> {
        // tiles must be present, or get throws. A single tile URL that does not start with http is
        // replaced by stylePath plus that URL, joined with no separator, so stylePath must carry
        // its own trailing slash.
        val json = JSONObject(style)
        var changed = false

        val tiles: Any = json.get("tiles")
        if (tiles is JSONArray) {
            if (tiles.length() == 1) {
                var tileUrl = tiles[0] as String
                if (tileUrl.startsWith("http").not()) {
                    tiles.remove(0)
                    tiles.put("$stylePath$tileUrl")
                    changed = true
                }
            }
        }
        return Pair(json, changed)
    }

    /**
     * Writes a single flat JSON object: String and Int values become scalars, and lists become
     * arrays holding only their String elements. Null and any other type are skipped with a
     * warning. Key order follows HashMap iteration, and the function returns null if the writer
     * fails.
     */
    fun toJsonStream(pairs: HashMap<String, Any?>): InputStream? {
        val stringWriter = StringWriter()
        val writer = JsonWriter(stringWriter)
        try {
            writer.beginObject()
            for ((key, value) in pairs) {
                when (value) {
                    is String -> {
                        writer.name(key).value(value)
                    }
                    is Int -> {
                        writer.name(key).value(value)
                    }
                    is List<*> -> {
                        writer.name(key).beginArray()
                        value.filterIsInstance<String>().forEach { writer.value(it) }
                        writer.endArray()
                    }
                    else -> Log.w(logTag, "Didn't process$key")
                }
            }
            writer.endObject()
            writer.flush()
            writer.close()
            val content = stringWriter.toString()
            stringWriter.close()
            return ByteArrayInputStream(content.toByteArray())
        } catch (e: IOException) {
            Log.e(logTag, "GenerateSingleObjectJson failed", e)
        }
        return null
    }
}
