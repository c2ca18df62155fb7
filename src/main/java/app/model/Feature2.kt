package app.model

import java.util.UUID

open class Feature2(
    val id: String = UUID.randomUUID().toString(),
    var name: String,
    var subtitle: String? = null,
    var imageUrl: String? = null,
    var resourceKey: String? = null,
    val layerId: String
) {
    /**
     * This empty companion object lets extension functions be declared on Feature2 itself.
     */
    companion object {}

    // The part of resourceKey after a "res-" prefix, or null without that prefix.
    val resourceName: String?
        get() = resourceKey?.takeIf { it.startsWith("res-") }?.substring(4)
}
