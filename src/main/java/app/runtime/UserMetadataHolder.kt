/*
 * Keeps a Crashlytics UserMetadata privately and exposes no members of its own.
 */
package app.runtime

import com.google.firebase.crashlytics.internal.metadata.UserMetadata

class UserMetadataHolder(private val userMetadata: UserMetadata)
