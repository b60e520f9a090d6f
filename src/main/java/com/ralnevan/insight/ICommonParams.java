package com.ralnevan.insight;

import java.util.List;
import java.util.Map;

/**
 * Values the host app hands to the crash SDK for every report.
 */
public interface ICommonParams {
    String getDeviceId();

    String getSessionId();

    long getUserId();

    List<String> getPatchInfo();

    Map<String, Integer> getPluginInfo();

    Map<String, Object> getCommonParams();
}
