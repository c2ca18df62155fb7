package app.tile

object MapTypes {
    /** A file whose name mentions satellite imagery holds satellite tiles. */
    fun isSatelliteName(fileName: String) = fileName.lowercase().contains("sat")
}
