// Stand-in for the DataRangers AppLog SDK (not served): the settings an AppLog instance starts
// with (app id, channel, collection switches and privacy switches).
package com.bytedance.applog;

public class InitConfig {
    private final String aid;
    private final String channel;
    private int uriConfig;
    /**
     * This stub only stores abEnable, autoTrackEnabled, migrateEnabled, imeiEnable and the like,
     * with no getter for them, whereas AppLog's InitConfig lets some be read back, for instance
     * through isAbEnable and isAutoTrackEnabled.
     */
    private boolean abEnable, autoStart, autoTrackEnabled, logEnable, deferredALink, playEnable;
    private boolean migrateEnabled, macEnable, imeiEnable = true, oaidEnabled = true, androidIdEnabled = true;
    private boolean iccIdEnabled = true, serialNumberEnable = true, gaidEnabled = true, operatorInfoEnabled = true;
    private ILogger logger;

    public InitConfig(String aid, String channel) {
        this.aid = aid;
        this.channel = channel;
    }

    public String getAid() { return aid; }
    public String getChannel() { return channel; }
    public int getUriConfig() { return uriConfig; }
    public ILogger getLogger() { return logger; }
    public boolean isPlayEnable() { return playEnable; }
    public boolean isAutoStart() { return autoStart; }
    public boolean isOaidEnabled() { return oaidEnabled; }
    public boolean isGaidEnabled() { return gaidEnabled; }
    public boolean isMacEnable() { return macEnable; }
    public boolean isAndroidIdEnabled() { return androidIdEnabled; }

    public void setUriConfig(int uriConfig) { this.uriConfig = uriConfig; }
    public void setAbEnable(boolean enable) { abEnable = enable; }
    public void setAutoStart(boolean enable) { autoStart = enable; }
    public void setAutoTrackEnabled(boolean enable) { autoTrackEnabled = enable; }
    public void setLogEnable(boolean enable) { logEnable = enable; }
    public void enableDeferredALink() { deferredALink = true; }
    public void setEnablePlay(boolean enable) { playEnable = enable; }
    public void setLogger(ILogger logger) { this.logger = logger; }
    public void setMigrateEnabled(boolean enable) { migrateEnabled = enable; }
    public void setMacEnable(boolean enable) { macEnable = enable; }
    public void setImeiEnable(boolean enable) { imeiEnable = enable; }
    public void setOaidEnabled(boolean enable) { oaidEnabled = enable; }
    public void setAndroidIdEnabled(boolean enable) { androidIdEnabled = enable; }
    public void setIccIdEnabled(boolean enable) { iccIdEnabled = enable; }
    public void setSerialNumberEnable(boolean enable) { serialNumberEnable = enable; }
    public void setGaidEnabled(boolean enable) { gaidEnabled = enable; }
    public void setOperatorInfoEnabled(boolean enable) { operatorInfoEnabled = enable; }
}
