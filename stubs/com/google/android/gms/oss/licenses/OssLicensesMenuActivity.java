// Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity (play-services-oss-licenses, not on Maven Central): an empty Activity.
package com.google.android.gms.oss.licenses;

import android.app.Activity;

public class OssLicensesMenuActivity extends Activity {
}
