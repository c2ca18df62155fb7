// Stand-in for com.google.firebase.crashlytics.internal.metadata.UserMetadata (firebase-crashlytics, not on Maven Central): the type only.
package com.google.firebase.crashlytics.internal.metadata;

public class UserMetadata {
}
