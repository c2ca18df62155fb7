// Stand-in for com.google.firebase.Firebase (firebase-common, not on Maven Central): the entry object that Firebase extensions hang on.
package com.google.firebase

object Firebase
