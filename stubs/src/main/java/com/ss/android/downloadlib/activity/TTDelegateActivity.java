// Stand-in for the Pangle download library (com.ss.android, not served): one of its activities.
// Nothing starts it; the app names it to exclude it from AutoSize.
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class TTDelegateActivity extends Activity {
}
