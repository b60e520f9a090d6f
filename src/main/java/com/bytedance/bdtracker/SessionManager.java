/*
 * Tracks analytics sessions as events arrive. For each event, handleEvent decides whether a new
 * session begins: on the first event, when a page resumes while the session is in the background,
 * when the gap since the last pause exceeds the configured interval, or when the session start
 * lies more than two hours after the event. startSession then draws a fresh UUID, resets the
 * shared static sequence counter, numbers foreground sessions per calendar day through
 * preferences, and may queue a LaunchEvent. After the event is queued, fillEventParams stamps it
 * with session id, sequence index and merged AB versions. startSession and createPlaySessionBundle
 * are synchronized, but handleEvent reads and writes the same fields without a lock.
 */
package com.bytedance.bdtracker;

import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.applog.IAppLogInstance;
import com.bytedance.sdk.commonsdk.biz.proguard.trace.Tracer;
import com.bytedance.sdk.commonsdk.biz.proguard.o0OO00o0.StringBuilderUtil;
import com.bytedance.sdk.commonsdk.biz.proguard.event.TraceReporter;
import com.bytedance.sdk.commonsdk.biz.proguard.event.JsonUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.event.IdUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.event.LaunchEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.PageEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.PageTracker;
import com.bytedance.sdk.commonsdk.biz.proguard.event.BaseEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SdkContext;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SessionConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.event.TerminateEvent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class SessionManager {
    /**
     * Supplies the config preferences, header values and the SDK context that this class reads.
     */
    public final AppLogContext mAppLog;
    public long mStartTime;
    /**
     * Last page that went to the background without entering background, kept for referrer
     * matching within 500 ms.
     */
    public PageEvent mLastPageEvent;
    public PageEvent mLastBackgroundEvent;
    /**
     * -1 means no launch time has been recorded; handleEvent treats that as a first-session case.
     * It also stays -1 after a session started by a LaunchSession event.
     */
    public long mSessionStartTime = -1;
    /**
     * 0 while a session is active; otherwise it holds the local time of the last page that paused.
     */
    public long mLastPauseTime;
    public String mSessionId;
    public volatile String mFirstSessionId;
    /**
     * Set when a session restarts after the pause interval; the next foreground launch event
     * copies it into isLocalTestDevice and clears it.
     */
    public volatile boolean mNewLaunchPending = false;
    /**
     * Time of the last play_session report or foreground start; 0 stops createPlaySessionBundle
     * from producing a bundle.
     */
    public volatile long mLastPlaySessionTime;
    /**
     * 1-based count of foreground sessions within the current day key, persisted under
     * "session_order".
     */
    public int mSessionNo;
    public int mSendTimes;
    public String mLastSessionDay;
    public volatile boolean mForeground;
    /**
     * Static, so every instance shares it. It is reset to 1000 at each session start, so the first
     * index handed out afterwards is 1001.
     */
    public final static AtomicLong sEventSequence = new AtomicLong(1000);

    public SessionManager(AppLogContext mAppLog) {
        this.mAppLog = mAppLog;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public String getFirstSessionId() {
        return mFirstSessionId;
    }

    public static LaunchSession sLaunchSession;

    /**
     * Marker event: startSession gives it a launch time of -1, so no LaunchEvent is built, and
     * handleEvent does not add it to the event list.
     */
    public static class LaunchSession extends TerminateEvent {
        public LaunchSession() {
        }
    }


    /**
     * Returns null unless play is enabled, the session is active, a previous time exists and more
     * than minTime ms have passed. With a previous time of 10000, now 75000 and minTime 0, the gap
     * is 65000, so current_duration is 65 and send_times goes up by one.
     */
    public synchronized Bundle createPlaySessionBundle(long now, long minTime) {
        Bundle bundle = null;
        // The volatile field is read once, so the check and the subtraction use the same value.
        long lastTime = mLastPlaySessionTime;

        if (mAppLog.config.initConfig.isPlayEnable()
            && isSessionActive() && lastTime > 0) {
            long current = now - lastTime;
            if (current > minTime) {
                bundle = new Bundle();
                bundle.putInt("session_no", mSessionNo);
                bundle.putInt("send_times", ++mSendTimes);
                // Integer division truncates milliseconds to whole seconds, so 65999 becomes 65.
                bundle.putLong("current_duration", current / 1000);
                bundle.putString("session_start_time", BaseEvent.formatTime(mSessionStartTime));
                mLastPlaySessionTime = now;
            }
        }
        return bundle;
    }

    public synchronized LaunchEvent startSession(
        final SdkContext sdkContext, final BaseEvent event,
        List<BaseEvent> eventList, final boolean foreground
    ) {
        // A LaunchSession gives -1, which suppresses the LaunchEvent below and leaves
        // mSessionStartTime at -1.
        long launchTime = event instanceof LaunchSession ? -1 : event.localTimeMs;
        // The trace provider below reads the field mSessionId when it is invoked, not a captured
        // copy of this id.
        mSessionId = UUID.randomUUID().toString();

        final long startTimeCopy = launchTime;
        TraceReporter.report("session_start", new Tracer.DataProvider() {
            @Override
            public Object provide() {
                JSONObject json = new JSONObject();
                try {
                    json.put("appId", sdkContext.appId);
                    json.put("sessionId", mSessionId);
                    json.put("isBackground", !foreground);
                    json.put("newLaunch", (startTimeCopy != -1));
                } catch (Throwable ignored) {
                }

                return json;
            }
        });

        // The first session id is fixed once, by the first foreground session, unless
        // first-session tracking is disabled.
        if (foreground && !mAppLog.disableFirstSession && TextUtils.isEmpty(mFirstSessionId)) {
            mFirstSessionId = mSessionId;
        }

        // Reset before any event of the new session is indexed, so the LaunchEvent built below
        // gets 1001.
        sEventSequence.set(1000);

        mSessionStartTime = launchTime;
        mForeground = foreground;
        mLastPauseTime = 0;
        // Both are cleared so the new session counts as not paused; a foreground start sets the
        // play time again below.
        mLastPlaySessionTime = 0;

        if (foreground) {
            // Calendar.MONTH is zero-based and no field is padded, so the key is only ever
            // compared for equality with the stored one.
            Calendar calendar = Calendar.getInstance();
            StringBuilder builder = StringBuilderUtil.newStringBuilder("");
            builder.append(calendar.get(Calendar.YEAR));
            builder.append(calendar.get(Calendar.MONTH));
            builder.append(calendar.get(Calendar.DAY_OF_MONTH));
            String today = builder.toString();

            SessionConfig config = mAppLog.config;
            // On the first foreground session in this instance, the last day key and order are
            // loaded from preferences.
            if (TextUtils.isEmpty(mLastSessionDay)) {
                mLastSessionDay = config.sessionPrefs.getString("session_last_day", "");
                mSessionNo = config.sessionPrefs.getInt("session_order", 0);
            }
            // A new day restarts numbering at 1; the same day adds one, so a stored order of 3
            // becomes 4.
            if (!today.equals(mLastSessionDay)) {
                mLastSessionDay = today;
                mSessionNo = 1;
            } else {
                mSessionNo = mSessionNo + 1;
            }
            final int finalSessionNo = mSessionNo;
            // apply() saves asynchronously, so the counter survives restarts without blocking this
            // synchronized method.
            config.sessionPrefs.edit().putString("session_last_day", today).putInt("session_order", finalSessionNo).apply();
            mSendTimes = 0;
            mLastPlaySessionTime = event.localTimeMs;
        }

        LaunchEvent result = null;
        if (launchTime != -1) {
            result = new LaunchEvent();
            result.appId = event.appId;
            result.sessionId = mSessionId;
            result.isBackground = !mForeground;
            result.teaEventIndex = sEventSequence.incrementAndGet();
            result.setLocalTime(mSessionStartTime);

            JsonUtils header = mAppLog.header;
            result.appVersion = header.getAppVersion();
            result.release = header.getRelease();
            result.userId = mStartTime;
            result.userUniqueId = header.getUserUniqueId();
            result.userUniqueIdType = header.getUserUniqueIdType();
            result.ssid = sdkContext.getSsid();
            result.abSdkVersion = sdkContext.getAbSdkVersion();
            // Background launches always report 0. Foreground launches read the stored flag,
            // defaulting to 1, and it is then cleared so later launches report 0.
            result.isFirstLaunch = foreground ?
                mAppLog.config.appPrefs.getInt(
                    "is_first_time_launch",
                    1
                ) : 0;
            if (foreground && result.isFirstLaunch == 1) {
                //置为0，从而下次启动时不为首次启动
                mAppLog.config.appPrefs.edit().putInt(
                        "is_first_time_launch",
                        0)
                    .apply();
            }
            PageEvent resume = PageTracker.getLastResumedPage();
            if (resume != null) {
                result.previousPage = resume.pageName;
                result.previousPageKey = resume.pageKey;
            }

            // The pending flag is consumed only by a foreground launch; a background launch leaves
            // it set.
            if (mForeground) {
                if (mNewLaunchPending) {
                    result.isLocalTestDevice = mNewLaunchPending;
                    mNewLaunchPending = false;
                }
            }
            // The LaunchEvent is queued before the triggering event, which handleEvent appends
            // afterwards.
            eventList.add(result);
        }

        SdkContext context = mAppLog.sdkContext;
        // The log level is raised to 6 when zero or lower, on mAppLog's SDK context, which is not
        // necessarily the sdkContext parameter.
        if (context.logLevel <= 0) {
            context.logLevel = 6;
        }
        sdkContext.logger.info("Start new session:{} with background:{}", mSessionId, !mForeground);
        // null whenever the triggering event was a LaunchSession.
        return result;
    }

    /**
     * Every call takes a new sequence index, so events are numbered in the order they are filled.
     */
    public void fillEventParams(IAppLogInstance instance, BaseEvent event) {
        if (event == null) return;

        JsonUtils header = mAppLog.header;
        event.appId = instance.getAppId();
        event.userId = mStartTime;
        event.userUniqueId = header.getUserUniqueId();
        event.userUniqueIdType = header.getUserUniqueIdType();
        event.ssid = header.getSsid();
        event.sessionId = mSessionId;
        event.teaEventIndex = sEventSequence.incrementAndGet();

        String local = event.abSdkVersion;
        String server = header.getAbSdkVersion();
        String merge = local;
        // Empty local versions take the server set, and an empty server keeps the local one; when
        // both are present, the split sets are unioned and joined.
        if (TextUtils.isEmpty(local)) {
            merge = server;
        } else if (!TextUtils.isEmpty(server)) {
            Set<String> set = header.splitAbVersions(server);
            set.addAll(header.splitAbVersions(local));
            merge = header.joinAbVersions(set);
        }

        event.abSdkVersion = merge;
        event.networkType = NetworkUtils.getNetworkType(mAppLog.getContext(), true).value;

        // Attach the time spent in the current session to crash events
        if (event instanceof CustomEvent &&
            mSessionStartTime > 0L) {
            String eventName = ((CustomEvent) event).eventName;
            if (IdUtils.isEqual(eventName, "$crash") && event.properties != null) {
                try {
                    event.properties.put(
                        "$session_duration",
                        System.currentTimeMillis()
                            - mSessionStartTime
                    );
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * Returns true when this event started a new session. Any LaunchEvent, then the event itself,
     * are added to eventList before the event's params are filled.
     */
    public boolean handleEvent(
        SdkContext sdkContext,
        BaseEvent event, ArrayList<BaseEvent> eventList
    ) {
        final boolean isPage = event instanceof PageEvent;
        boolean isPageForeground = false;
        if (isPage) {
            isPageForeground = isPageEvent(event);
        }

        boolean beginSession;
        if (mSessionStartTime != -1) {
            // A resumed page while the session is in the background starts a foreground session.
            if (!mForeground && isPageForeground) {
                //切换到前台，启动新session
                beginSession = true;
                startSession(
                    sdkContext,
                    event,
                    eventList,
                    true);
            } else if (mLastPauseTime != 0 &&
                event.localTimeMs
                    > mLastPauseTime +
                    mAppLog.config.appPrefs.getLong(
                        "session_interval",
                        30 * 1000)) {
                //session启动间隔>interval，启动新session
                beginSession = true;
                mNewLaunchPending = true;
                startSession(
                    sdkContext,
                    event,
                    eventList,
                    isPageForeground);
            } else if (mSessionStartTime
                > event.localTimeMs
                + 2 * 60 * 60 * 1000) {
                //session启动时间比当前事件发生时间，晚两个小时，启动新session
                beginSession = true;
                startSession(
                    sdkContext,
                    event,
                    eventList,
                    isPageForeground);
            } else {
                //session正常扭转
                beginSession = false;
            }
        } else {
            //第一次session启动
            beginSession = true;
            // No launch time is recorded yet, so this event starts the session.
            startSession(
                sdkContext,
                event,
                eventList,
                isPageForeground);
        }

        if (isPage) {
            if (isPageForeground) {
                //进入前台
                mLastPauseTime = 0;
                eventList.add(event);
                //set previous page
                PageEvent pageEvent = (PageEvent) event;
                // An existing referrer is kept. Otherwise the gap is the new page's time minus the
                // end of the earlier page: an earlier page at 1000 lasting 3000 ends at 4000, so a
                // new page at 4300 gives 300 < 500 and inherits its name. The background event is
                // checked first.
                if (TextUtils.isEmpty(pageEvent.referrerPage)) {
                    if (mLastBackgroundEvent != null &&
                        pageEvent.localTimeMs
                            - mLastBackgroundEvent.localTimeMs
                            - mLastBackgroundEvent.duration
                            < 500) {
                        pageEvent.referrerPage =
                            mLastBackgroundEvent.pageName;
                    } else if (mLastPageEvent != null &&
                        pageEvent.localTimeMs
                            - mLastPageEvent.localTimeMs
                            - mLastPageEvent.duration
                            < 500) {
                        pageEvent.referrerPage = mLastPageEvent.pageName;
                    }
                }
            } else {
                //push play session event
                Bundle playSessionBundle =
                    createPlaySessionBundle(
                        event.localTimeMs,
                        0);
                if (sdkContext != null && playSessionBundle != null) {
                    sdkContext.onEventV3(
                        "play_session",
                        playSessionBundle,
                        1);
                }

                //进入后台
                PageEvent pageEvent = (PageEvent) event;
                // From here the session counts as paused until a page resumes.
                mLastPauseTime = pageEvent.localTimeMs;
                eventList.add(pageEvent);

                // A page that entered background replaces the background reference and clears the
                // last-page reference, so the next resume can only match it.
                if (!pageEvent.enteredBackground) {
                    mLastPageEvent = pageEvent;
                } else {
                    mLastBackgroundEvent = pageEvent;
                    mLastPageEvent = null;
                }
            }
        } else if (!(event instanceof LaunchSession)) {
            eventList.add(event);
        }

        // Filling runs after queuing, so the queued object is updated in place, and its index
        // comes after any LaunchEvent built for it.
        fillEventParams(sdkContext, event);
        return beginSession;
    }

    /**
     * true only for a PageEvent whose isResume() is true; other event types give false.
     */
    public static boolean isPageEvent(BaseEvent baseEvent) {
        if (baseEvent instanceof PageEvent) {
            return ((PageEvent) baseEvent).isResume();
        }
        return false;
    }

    /**
     * Active means the session is in the foreground and no pause has been recorded since it began.
     */
    public boolean isSessionActive() {
        return mForeground && mLastPauseTime == 0;
    }
}
