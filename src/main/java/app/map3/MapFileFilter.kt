/*
 * Accepts names ending in .mbtiles or .sqlite, matched case-sensitively, in any directory.
 */
package app.map3

import java.io.File
import java.io.FilenameFilter

class MapFileFilter : FilenameFilter {
  override fun accept(dir: File, name: String): Boolean {
    return name.endsWith(".mbtiles") || name.endsWith(".sqlite")
  }

  companion object
}
