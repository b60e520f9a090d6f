/*
 * Ties one AppLog instance together. init reads the app id, creates the logger, preferences and
 * SessionConfig, and fills the device header from the build, the package info and the providers;
 * it then creates the session manager, the event store and the sender, and replays the held
 * events. receive passes each event to SessionManager, stores what comes back and tracks
 * foreground or background from page events; after releasing the lock it notifies listeners and
 * posts a send. Session and store work locks on the instance, while header reads and writes lock
 * on the JsonUtils holder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.event;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.bytedance.applog.IAppLogInstance;
import com.bytedance.applog.InitConfig;
import com.bytedance.bdtracker.AppLogContext;
import com.bytedance.bdtracker.CustomEvent;
import com.bytedance.bdtracker.SessionManager;
import com.bytedance.sdk.commonsdk.biz.proguard.log.LogManager;
import com.bytedance.sdk.commonsdk.biz.proguard.log.Logger;
import com.bytedance.sdk.commonsdk.biz.proguard.log.LoggerRegistry;
import com.bytedance.sdk.commonsdk.biz.proguard.sender.SendRunnable;
import com.bytedance.sdk.commonsdk.biz.proguard.sender.SenderHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One AppLog instance: its device header, its sessions (SessionManager), its event store and its
 * sender. Events received before init are held (at most 500) and handled by init.
 */
public class SdkContext implements IAppLogInstance {
    public String appId;
    public Logger logger = LogManager.getDefaultLogger();
    public int logLevel;
    public SharedPreferences prefs;
    public SessionConfig config;
    public final JsonUtils header = new JsonUtils();
    public List<ProviderBase> providers = new ArrayList<>();
    public final List<Listeners.EventListener> listeners = new CopyOnWriteArrayList<>();
    public SessionManager sessionManager;
    public EventStore store;
    public SenderHost senderHost;
    private Context context;
    private final NetClient netClient = new NetClient();
    /**
     * Touched only under the instance lock; init copies and clears it there, then replays the copy
     * outside the lock.
     */
    private final List<BaseEvent> early = new ArrayList<>();
    /**
     * Resume time in ms per activity hashCode, guarded by its own lock so page callbacks don't
     * take the instance lock; onPagePause removes the entry.
     */
    private final Map<Integer, Long> resumeTimes = new HashMap<>();

    @Override
    public String getAppId() {
        return appId;
    }

    /** Starts the instance once; a later call is ignored. */
    @Override
    public void init(Context context, InitConfig initConfig) {
        List<BaseEvent> held;
        synchronized (this) {
            // A non-null store means init has already run; receive and isDisabled use the same
            // test.
            if (store != null) {
                return;
            }
            // Keeps the application context, so the instance doesn't hold on to the Activity or
            // service it was given.
            this.context = context.getApplicationContext();
            appId = initConfig.getAid();
            logger = new Logger("AppLog:" + appId);
            LoggerRegistry.register(appId, logger);
            prefs = this.context.getSharedPreferences("applog_stats_" + appId, Context.MODE_PRIVATE);
            config = new SessionConfig(initConfig, prefs,
                    this.context.getSharedPreferences("applog_session_" + appId, Context.MODE_PRIVATE));
            JsonUtils.put(header.header, "aid", appId);
            JsonUtils.put(header.header, "channel", initConfig.getChannel());
            JsonUtils.put(header.header, "os", "Android");
            JsonUtils.put(header.header, "os_version", Build.VERSION.RELEASE);
            JsonUtils.put(header.header, "device_model", Build.MODEL);
            JsonUtils.put(header.header, "package", this.context.getPackageName());
            // A failure here is only logged, and the header then lacks app_version and
            // version_code.
            try {
                PackageInfo info = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0);
                JsonUtils.put(header.header, "app_version", info.versionName);
                JsonUtils.put(header.header, "version_code", info.versionCode);
            } catch (Exception e) {
                logger.error("Read package info failed", e);
            }
            // Each provider fills its part once here; those with refresh set are filled again by
            // buildHeader for every pack.
            providers = Arrays.asList(new CdidHeader(this), new AppKeyProvider(this.context), new NetAccessHeader(this.context));
            for (ProviderBase provider : providers) {
                fill(provider);
            }
            sessionManager = new SessionManager(new AppLogContext(this));
            store = new EventStore(this.context, "applog_" + appId + ".db");
            senderHost = new SenderHost(this);
            listeners.add(new FlushListener());
            // Replaying after the lock is released means listener calls for any session the held
            // events start also run outside the lock, as they do for live events.
            held = new ArrayList<>(early);
            early.clear();
        }
        for (BaseEvent event : held) {
            receive(event);
        }
        // Without auto start the sender is created but not started, and events are still stored.
        if (initConfig.isAutoStart()) {
            senderHost.start();
        }
    }

    /**
     * Gives the event its session (starting one when due), stores it with the events the session
     * adds, and tells the listeners of a new session.
     */
    public void receive(BaseEvent event) {
        boolean newSession;
        boolean toBackground = false;
        synchronized (this) {
            if (store == null) {
                // Before init, events after the 500th are dropped without notice.
                if (early.size() < 500) {
                    early.add(event);
                }
                return;
            }
            ArrayList<BaseEvent> events = new ArrayList<>();
            // The list passed to handleEvent is what gets stored, and its return value decides
            // whether listeners are told of a new session.
            newSession = sessionManager.handleEvent(this, event, events);
            if (event instanceof PageEvent) {
                PageEvent page = (PageEvent) event;
                // A resume makes the app foreground and becomes the last resumed page; a page with
                // enteredBackground marks the app as background.
                if (page.isResume()) {
                    PageTracker.lastResumedPage = page;
                    config.inBackground = false;
                } else if (page.enteredBackground) {
                    config.inBackground = toBackground = true;
                }
            }
            store.store(events);
        }
        // Listeners and the background send run after the lock is released, so listener work
        // doesn't hold the instance lock.
        if (newSession) {
            for (Listeners.EventListener listener : listeners) {
                listener.onEvent(this);
            }
        }
        if (toBackground) {
            // Going to the background posts a send on the sender's handler, so stored events go
            // out without waiting.
            senderHost.handler.post(new SendRunnable(senderHost));
        }
    }

    /**
     * Converts the Bundle to JSON through JsonUtils.put, so a non-finite number is dropped; a null
     * Bundle gives an empty object.
     */
    public void onEventV3(String event, Bundle params, int eventType) {
        JSONObject json = new JSONObject();
        if (params != null) {
            for (String key : params.keySet()) {
                JsonUtils.put(json, key, params.get(key));
            }
        }
        receive(new CustomEvent(appId, event, false, json.toString(), eventType));
    }

    /**
     * Records the resume time under the activity's hashCode and sends a page event with duration
     * -1, which PageEvent.isResume reads as a resume.
     */
    public void onPageResume(Activity activity) {
        synchronized (resumeTimes) {
            resumeTimes.put(activity.hashCode(), System.currentTimeMillis());
        }
        receive(page(activity, -1));
    }

    /**
     * The duration is now minus the recorded resume time: resumed at 10000 and paused at 12500
     * gives 2500; a pause with no recorded resume gives 0.
     */
    public void onPagePause(Activity activity) {
        Long resumed;
        synchronized (resumeTimes) {
            resumed = resumeTimes.remove(activity.hashCode());
        }
        receive(page(activity, resumed == null ? 0 : System.currentTimeMillis() - resumed));
    }

    private PageEvent page(Activity activity, long duration) {
        PageEvent page = new PageEvent();
        page.pageName = activity.getClass().getName();
        // Class name plus hashCode, e.g. class a.Main with hashCode 42 gives a.Main:42, so two
        // instances of one Activity class get different keys.
        page.pageKey = page.pageName + ":" + activity.hashCode();
        page.duration = duration;
        return page;
    }

    /** Sends what is stored now, on the sender's thread. */
    public void flush() {
        if (senderHost != null) {
            senderHost.sendNow();
        }
    }

    /**
     * True until init has created the store.
     */
    public boolean isDisabled() {
        return store == null;
    }

    public String getSsid() {
        return header.getSsid();
    }

    public String getAbSdkVersion() {
        return header.getAbSdkVersion();
    }

    /**
     * Null until something puts device_id into the header.
     */
    @Override
    public String getDid() {
        return header.header.optString("device_id", null);
    }

    public Context getContext() {
        return context;
    }

    public NetClient getNetClient() {
        return netClient;
    }

    public void setHeaderInfo(String key, Object value) {
        // Takes the same lock as buildHeader, so this write doesn't overlap the copy a pack takes.
        synchronized (header) {
            JsonUtils.put(header.header, key, value);
        }
    }

    public void setUserUniqueId(String id) {
        setHeaderInfo("user_unique_id", id);
    }

    @Override
    public void setRangersEventVerifyEnable(boolean enable, String eventName) {
        // Before init there is no sender, and the call is ignored.
        if (senderHost != null) {
            senderHost.setVerify(enable, eventName);
        }
    }

    /** A copy of the header for a pack, its refreshed parts filled again. */
    public JSONObject buildHeader() throws JSONException {
        // Refreshed parts are filled and the header is copied through its text form under the
        // header lock, so later changes don't reach the pack's copy.
        synchronized (header) {
            for (ProviderBase provider : providers) {
                if (provider.refresh) {
                    fill(provider);
                }
            }
            return new JSONObject(header.header.toString());
        }
    }

    private void fill(ProviderBase provider) {
        try {
            // A false result matters only for a required provider, which logs a warning; a
            // JSONException is logged, and the header keeps whatever was put before it.
            if (!provider.fill(header.header) && provider.required) {
                logger.log(Log.WARN, "Header part {} is missing", provider.getName());
            }
        } catch (JSONException e) {
            logger.error("Fill header " + provider.getName() + " failed", e);
        }
    }
}
