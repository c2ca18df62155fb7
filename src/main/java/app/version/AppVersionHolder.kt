package app.version

object AppVersionHolder {
    /**
     * A lazy-initialized [AppVersion] instance parsed from the "java.version" system property.
     */
    val currentVersion: AppVersion by lazy {
        // Parsed once on first access; later reads return the same instance.
        val version = System.getProperty("java.version")
        AppVersion.parse(version)
    }
}
