package app.display

import androidx.activity.result.ActivityResultCaller

/**
 * A screen that can launch activities for a result.
 */
interface ActivityHost : ActivityResultCaller
