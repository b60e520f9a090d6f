// Starts the outside-server stand-ins the app's start reaches and points the app's settings at them.
package server;

/** The settings of the app's outside servers, pointed at the stand-ins on 127.0.0.1. */
public final class StandIns {

    /** The AppLog collection server the app's events go to (shiguang.applog.url). */
    public static AppLogServer appLog;

    /** Umeng's log server (shiguang.umeng.url), which the Umeng SDK's uploads go to. */
    public static TrackingServer umeng;

    private StandIns() {
    }

    /** Starts the stand-ins (once per JVM) and sets the app's settings to their addresses. */
    public static synchronized void start() {
        System.setProperty("shiguang.api.url", AppServer.start());
        System.setProperty("shiguang.iplocation.url", AppServer.ipLocationUrl());
        System.setProperty("shiguang.publicip.url", AppServer.publicIpUrl());
        System.setProperty("shiguang.images.url", AppServer.imagesUrl());
        System.setProperty("shiguang.douyinstore.url", DouyinStoreServer.start());
        System.setProperty("shiguang.wechat.url", WeChatServer.start());
        if (appLog == null) {
            try {
                appLog = new AppLogServer(600);
                umeng = new TrackingServer();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("shiguang.applog.url", appLog.url());
        System.setProperty("shiguang.umeng.url", umeng.url(""));
    }
}
