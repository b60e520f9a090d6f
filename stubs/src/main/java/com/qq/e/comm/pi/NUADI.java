// Stand-in for the Tencent GDT ad SDK (not served): the delegate that loads native
// unified ads for a NativeUnifiedAD.
package com.qq.e.comm.pi;

import com.qq.e.comm.constants.LoadAdParams;

import java.util.List;

public interface NUADI {
    void loadData(int count);

    void loadData(int count, LoadAdParams params);

    void setMinVideoDuration(int seconds);

    void setMaxVideoDuration(int seconds);

    void setVastClassName(String className);

    void setCategories(List<String> categories);

    String getAdNetWorkName();
}
