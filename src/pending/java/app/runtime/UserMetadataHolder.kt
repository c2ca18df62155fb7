package app.runtime

import app.metadata.UserMetadata

/**
 * Wraps the UserMetadata instance supplied at construction.
 */
class UserMetadataHolder(private val userMetadata: UserMetadata)
