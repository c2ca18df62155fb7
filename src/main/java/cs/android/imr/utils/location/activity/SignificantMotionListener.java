/*
 * Turns a significant-motion sensor trigger into an ON_FOOT activity value posted to the updates
 * holder on ActivityRecognitionReceiver's companion.
 */
package cs.android.imr.utils.location.activity;

import android.hardware.TriggerEvent;
import android.hardware.TriggerEventListener;
import android.util.Log;
import com.google.android.gms.location.DetectedActivity;

public final class SignificantMotionListener extends TriggerEventListener {

    @Override
    public void onTrigger(TriggerEvent event) {
        Log.d("ActivityRecognitionManager", "Activity: Significant motion (ENTER/EXIT)");
        // The event's values are ignored, so every trigger is reported as ON_FOOT.
        ActivityRecognitionReceiver.Companion.getUpdates().postValue(DetectedActivity.ON_FOOT);
    }

}
