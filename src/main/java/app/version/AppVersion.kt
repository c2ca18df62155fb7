package app.version

/**
 * AppVersion is a class that represents a version string and build number.
 * It takes two parameters:
 * @property major - the version as a string
 * @property build - the build number as an integer
 */
class AppVersion(val major: String, val build: Int) {
    // The companion object of AppVersion is VersionParser
    companion object VersionParser {

        /**
         * Returned when parsing throws. Its build 0 differs from the -1 used when no build part
         * exists.
         */
        private val FALLBACK = AppVersion("1.6.0", 0)

        /**
         * @property parse - tries to parse the version and build number from a string
         * and return an AppVersion object
         * If the parsing fails, it returns the FALLBACK AppVersion object
         * @param rawVersion - the version string to be parsed
         * @return an AppVersion object representing the parsed version and build number
         */
        fun parse(rawVersion: String): AppVersion {
            return try {
                // Split the version string into parts using '-' and '_' as delimiters
                val parts = rawVersion.split('-', '_')
                // For example, "1.2-34" gives ("1.2", 34). "1.2.3" and "1.2-3-4" give build -1.
                // "1.2-x" throws in toInt and falls back.
                if (parts.size == 2) {
                    // If the split returns two parts, use them as the version and build number
                    AppVersion(parts[0], parts[1].toInt())
                } else {
                    // Otherwise use the entire string as the version
                    // and set the build number to -1
                    AppVersion(rawVersion, -1)
                }
            } catch (e: Throwable) {
                // If parsing fails, catch the error and return the FALLBACK AppVersion object
                FALLBACK
            }
        }
    }
}
