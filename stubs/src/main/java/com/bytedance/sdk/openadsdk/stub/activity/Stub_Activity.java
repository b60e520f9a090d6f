// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): one of the SDK's host
// activities for its plugin screens. Nothing starts it; the app names it to exclude it from
// AutoSize.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Activity extends Activity {
}
