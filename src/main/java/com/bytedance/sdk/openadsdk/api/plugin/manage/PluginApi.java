/*
 * Answers plugin-management requests that arrive as a SparseArray, either through apply or by
 * calling dispatch directly. The array is rebuilt as a ValueSet, and the int under key -99999987
 * picks a case. Key 0 carries the plugin name, or the listener for id 106. Most cases call a Zeus
 * static method or query the Plugin found by that name. A null array and unknown ids return null.
 */
package com.bytedance.sdk.openadsdk.api.plugin.manage;

import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.sdk.commonsdk.biz.proguard.valueset.ValueSetBuilder;
import com.bytedance.sdk.openadsdk.TTAppContextHolder;
import com.bytedance.sdk.openadsdk.TTPluginListener;
import com.bytedance.sdk.openadsdk.api.plugin.PluginHelper;

import java.util.function.Function;

public final class PluginApi
  implements Function
{
  private static volatile PluginApi instance = null;
  
  public static PluginApi getInstance()
  {
    if (instance == null) {
      synchronized (PluginApi.class)
      {
        if (instance == null) {
          instance = new PluginApi();
        }
      }
    }
    return instance;
  }
  
  @Override
  public Object apply(Object argument)
  {
    return dispatch((SparseArray)argument);
  }
  
  /**
   * Returns null for a null set or an empty name; otherwise returns whatever Zeus.getPlugin gives
   * for the name at key 0.
   */
  private Plugin findPlugin(ValueSet values)
  {
    if (values == null) {
      return null;
    }
    String name = values.stringValue(0);
    if (TextUtils.isEmpty(name)) {
      return null;
    }
    return Zeus.getPlugin(name);
  }
  
  public Object dispatch(SparseArray<Object> array)
  {
    if (array == null) {
      return null;
    }
    ValueSet values = ValueSetBuilder.from(array).build();
    Plugin plugin;
    // the requested method id is stored under key -99999987
    switch (values.intValue(-99999987))
    {
    default: 
      return null;
    case 13: 
      plugin = findPlugin(values);
      if (plugin != null) {
        return plugin.getJsonConfig();
      }
      // no plugin found: fall back to the same answer as -99999986
    case -99999986: 
      // Builds a fresh set holding 4 under key 10000 and returns it in its raw SparseArray form.
      return ValueSetBuilder.create().putInt(10000, 4).build().sparseArray();
    case 4: 
      plugin = findPlugin(values);
      return plugin != null ? plugin.mClassLoader : null;
    case 105: 
      // Ids 105 and 6 run the same installed check, and ids 104 and 7 run the same loaded check.
      return Zeus.isPluginInstalled(values.stringValue(0));
    case 100: 
      Zeus.unInstallPlugin(values.stringValue(0));
      return null;
    case 5: 
      return Zeus.loadPlugin(values.stringValue(0));
    case 104: 
      return Zeus.isPluginLoaded(values.stringValue(0));
    case 6: 
      return Zeus.isPluginInstalled(values.stringValue(0));
    case 7: 
      return Zeus.isPluginLoaded(values.stringValue(0));
    case 8: 
      String name = values.stringValue(0);
      String version = "";
      if (!TextUtils.isEmpty(name))
      {
        version = PluginHelper.getPluginVersion(name);
        if (TextUtils.isEmpty(version)) {
          version = PluginHelper.getDefaultPluginVersion(name);
        }
      }
      if (TextUtils.isEmpty(version)) {
        return "0.0.0.0";
      }
      return version;
    case 101: 
      plugin = findPlugin(values);
      if (plugin != null) {
        return plugin.getApiVersionCode();
      }
      return null;
    case 102: 
      plugin = findPlugin(values);
      if (plugin != null) {
        return plugin.getInternalVersionCode();
      }
      return null;
    case 103: 
      plugin = findPlugin(values);
      if (plugin != null) {
        return plugin.getVersion();
      }
      return null;
    case 106: 
      // The listener is registered with the helper bound to the app context; a null listener is
      // ignored.
      TTPluginListener listener = values.objectValue(0, TTPluginListener.class);
      if (listener != null) {
        PluginHelper.getInstance(TTAppContextHolder.getContext()).addPluginListener(listener);
      }
      return null;
    }
  }
}
