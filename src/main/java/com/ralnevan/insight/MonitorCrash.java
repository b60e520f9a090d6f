package com.ralnevan.insight;

import java.util.HashMap;
import java.util.Map;

/**
 * One monitored app id: its config, its custom data and its tags. CrashReport builds the report
 * header from the config.
 */
public class MonitorCrash {
    public final Config mConfig;
    public AttachUserData mCustomData;
    public Map<String, String> mTagMap = new HashMap<>();

    public MonitorCrash(Config config) {
        this.mConfig = config;
    }

    public static class Config {
        public String aid;
        public String authToken;
        public String[] packageNames;
        public String[] soList;
        public long versionCode = -1L;
        public String versionName;
        public String channel;
        public boolean checkCurrentPage;
        public String deviceId;
        public String uid;
        public String ssid;

        public Config(String aid) {
            this.aid = aid;
        }

        public String getDeviceId() {
            return deviceId;
        }

        /**
         * An id looked up later (fromApp false) does not replace one the app set itself.
         */
        public void setDeviceId(String deviceId, boolean fromApp) {
            if (fromApp || this.deviceId == null || this.deviceId.isEmpty() || "0".equals(this.deviceId)) {
                this.deviceId = deviceId;
            }
        }

        public String getUID() {
            return uid;
        }

        public String getSSID() {
            return ssid;
        }
    }
}
