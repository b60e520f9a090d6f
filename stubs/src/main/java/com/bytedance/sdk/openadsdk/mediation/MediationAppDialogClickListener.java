// Stand-in for the CSJ (Pangle) ad SDK with GroMore mediation (not served): the open-or-install dialog's buttons.
package com.bytedance.sdk.openadsdk.mediation;

public interface MediationAppDialogClickListener {
    void onButtonClick(int button);
}
