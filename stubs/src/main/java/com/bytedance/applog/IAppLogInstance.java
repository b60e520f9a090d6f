// Stand-in for the DataRangers AppLog SDK (not served): the AppLog instance contract the tree
// calls. The project's own engine, event.SdkContext, implements it.
package com.bytedance.applog;

import android.content.Context;

public interface IAppLogInstance {
    String getAppId();

    void init(Context context, InitConfig config);

    void setRangersEventVerifyEnable(boolean enable, String eventName);

    String getDid();
}
