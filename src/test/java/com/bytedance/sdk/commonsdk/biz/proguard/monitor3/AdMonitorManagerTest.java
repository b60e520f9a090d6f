/*
 * Exercises the sender for ad tracking URLs against a local TrackingServer. It covers commits of
 * click, expose and interact URLs, macro replacement, deduplication, retries through a lasting
 * store, listener callbacks and parameter checks. setUp clears the static dedup sets and the
 * shared retry manager's queue, counter and store, so each test starts empty. start initialises
 * the singleton AdMonitorManager with a URL-connection sender, the event listener and a retry
 * limit, then sets the dispatcher delegate. restart stands for a new process by dropping only the
 * in-memory failed queue, so records in the retry store are picked up again. Sends run
 * asynchronously, so tests poll with await, or sleep briefly before checking that something did
 * not happen.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.monitor3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.bytedance.sdk.commonsdk.biz.proguard.dispatch.MonitorDispatcher;
import com.bytedance.sdk.commonsdk.biz.proguard.monitor5.MonitorListener;
import com.bytedance.sdk.commonsdk.biz.proguard.network.UrlConnectionRequestSender;
import com.bytedance.sdk.commonsdk.biz.proguard.retry.ExposeRetryManager;
import com.bytedance.sdk.commonsdk.biz.proguard.send.DedupMonitorSendTask;
import com.bytedance.sdk.commonsdk.biz.proguard.util3.DateFormatter;
import com.bytedance.sdk.commonsdk.biz.proguard.util3.ExposeUtils;
import com.tanx.exposer.AdMonitorInitResult;
import com.tanx.exposer.achieve.AdMonitorCommitResult;
import com.tanx.exposer.achieve.AdMonitorType;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import server.TrackingServer;

@RunWith(RobolectricTestRunner.class)
public class AdMonitorManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The retry manager is one instance for the whole process, which is why setUp resets its
     * fields directly.
     */
    private final ExposeRetryManager retry = ExposeRetryManager.RetryManagerHolder.INSTANCE;
    /**
     * Listener callbacks may arrive on sender threads, so they are collected in a concurrent list.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private TrackingServer server;

    /** The app's listeners: the config's reporter and the dispatcher delegate set after init. */
    private final MonitorListener reporter = new MonitorListener() {
        public void onEvent(String eventId, String code, String msg) {
            events.add("event " + code + " " + msg);
        }

        public void onDetailEvent(String result, String code, String msg, String url, String eventId) {
            events.add("detail " + msg + " " + eventId);
        }
    };
    private final MonitorDispatcher handler = new MonitorDispatcher() {
        // Each dispatcher callback appends a tagged line, so the tests can check both the kind and
        // the order of outcomes.
        public void reportFailureSilently(int code, String result, String url, AdMonitorType type, AdMonitorArgs args) {
            events.add("retry " + code + " " + url);
        }

        public void dispatchUrl(String url, AdMonitorType type, AdMonitorArgs args) {
            events.add("success " + type + " " + url);
        }

        public void reportFailure(int code, String result, String url, AdMonitorType type, AdMonitorArgs args) {
            events.add("fail " + code + " " + url);
        }

        public Looper getLooper() {
            return null;
        }
    };

    @Before
    public void setUp() throws Exception {
        server = new TrackingServer();
        // The dedup sets are static, so without clearing they would carry hashes from one test
        // into the next.
        DedupMonitorSendTask.recentHashes.clear();
        DedupMonitorSendTask.inFlightRecords.clear();
        retry.failedQueue.clear();
        retry.pendingCount.set(0);
        // The store is cleared here, and stored() calls ensureStore before it uses the store.
        retry.retryStore = null;
    }

    @After
    public void tearDown() {
        server.close();
    }

    private void start(int maxRetries) {
        AdMonitorConfig.Builder builder = new AdMonitorConfig.Builder(new UrlConnectionRequestSender(), null)
                .setAppInfo("key", "shiguang");
        builder.reporter = reporter;
        builder.maxRetries = maxRetries;
        // init must return SUCCESS, and the dispatcher delegate is set only after init.
        assertEquals(AdMonitorInitResult.SUCCESS, AdMonitorManager.getInstance().init(app, builder.build()));
        AdMonitorManager.getInstance().setListener(handler);
    }

    /** A process restart: this run's memory is gone, the retry store stays. */
    private void restart(int maxRetries) {
        // Only the in-memory failed queue is dropped. The stored retry records stay for the new
        // init to pick up.
        retry.failedQueue.clear();
        start(maxRetries);
    }

    private static AdMonitorArgs args(String ts) throws Exception {
        AdMonitorArgs.ArgsBuilder builder = new AdMonitorArgs.ArgsBuilder().setPid("p7");
        // __TS__ and __PID__ are the macros replaced in committed URLs. For example,
        // /click?ts=__TS__&pid=__PID__ with ts "100" becomes /click?ts=100&pid=p7.
        builder.macroArgs = new JSONObject().put("__TS__", ts).put("__PID__", "p7");
        return builder.build();
    }

    private int stored() {
        retry.ensureStore();
        // Counts the retry records stored under today's date, in yyyy-MM-dd form.
        return retry.retryStore.queryRecords(DateFormatter.formatTime(System.currentTimeMillis(), "yyyy-MM-dd")).size();
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        // Polls up to 500 times at 20 ms intervals, about 10 seconds in all. It then checks the
        // condition one last time, so a timeout fails the test.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    @Test
    public void clickExposeAndInteractUrlsGoOutOnceWithTheirMacrosFilled() throws Exception {
        start(5);
        AdMonitorManager manager = AdMonitorManager.getInstance();
        assertEquals(AdMonitorCommitResult.COMMITED,
                manager.commitClick(Collections.singletonList(server.url("/click?ts=__TS__&pid=__PID__")), args("100")));
        manager.commitExpose(Collections.singletonList(server.url("/expose?ts=__TS__")), args("100"));
        manager.commitInteractDeduplication(Collections.singletonList(server.url("/interact?ts=__TS__")), args("100"));
        // Two hashes are expected, one for the expose commit and one for the interact commit.
        await(() -> DedupMonitorSendTask.recentHashes.size() == 2);

        // The same expose and interact templates again, even with other macro values, are duplicates;
        // a click is sent each time.
        manager.commitExpose(Collections.singletonList(server.url("/expose?ts=__TS__")), args("200"));
        manager.commitInteractDeduplication(Collections.singletonList(server.url("/interact?ts=__TS__")), args("100"));
        manager.commitClick(Collections.singletonList(server.url("/click?ts=__TS__&pid=__PID__")), args("100"));
        // Waiting for the second click shows that the later commits have been processed.
        await(() -> server.count("/click?ts=100&pid=p7") == 2);
        // The short pause gives any repeated expose or interact time to reach the server before
        // the counts are checked.
        Thread.sleep(200);
        assertEquals(1, server.count("/expose?ts=100"));
        assertEquals(1, server.count("/interact?ts=100"));
        // Four requests in all: two clicks, one expose and one interact.
        assertEquals(4, server.requests.size());
    }

    @Test
    public void aFailedSendIsStoredAndRetriedWithItsMacrosAfterARestart() throws Exception {
        // The first four /click requests fail. The first run makes four failing attempts and
        // stores the record. After the restart, the fifth attempt succeeds with ts still filled in
        // as 300, and the record is removed.
        server.fail("/click", 4);
        start(5);
        AdMonitorManager.getInstance().commitClick(Collections.singletonList(server.url("/click?ts=__TS__")), args("300"));
        await(() -> stored() == 1);
        assertEquals(4, server.count("/click?ts=300"));

        restart(5);
        await(() -> server.count("/click?ts=300") == 5 && stored() == 0);
        // A second restart must send nothing, because the record is already gone.
        restart(5);
        Thread.sleep(200);
        assertEquals(5, server.requests.size());
    }

    @Test
    public void aSendThatKeepsFailingStopsAtItsRetryLimit() throws Exception {
        // Every /click request fails.
        server.fail("/click", Integer.MAX_VALUE);
        start(1);
        AdMonitorManager.getInstance().commitClick(Collections.singletonList(server.url("/click")), null);
        await(() -> stored() == 1);

        restart(1);
        // With a retry limit of 1, the test expects eight requests in all across both runs before
        // the stored record is dropped.
        await(() -> server.requests.size() == 8 && stored() == 0);
        restart(1);
        Thread.sleep(200);
        // Another restart sends no more requests, so the count stays at eight.
        assertEquals(8, server.requests.size());
    }

    @Test
    public void monitorEventsReachTheRegisteredListeners() throws Exception {
        server.fail("/bad", 4);
        start(5);
        String ok = server.url("/ok?ts=__TS__");
        String bad = server.url("/bad");
        AdMonitorArgs args = args("1");
        AdMonitorManager.getInstance().commitClick(Collections.singletonList(ok), args);
        // Each commit yields two listener entries, so the test waits for two entries and then for
        // four.
        await(() -> events.size() == 2);
        AdMonitorManager.getInstance().commitClick(Collections.singletonList(bad), args);
        await(() -> events.size() == 4);

        // The successful click gives an EXPOSER_SUCCESS_POINT event and a dispatchUrl success. The
        // failing click gives a detail event with 500 and a silent failure report, which the
        // dispatcher logs as retry.
        assertEquals("event EXPOSER_SUCCESS_POINT " + args, events.get(0));
        assertEquals("success CLICK " + ok, events.get(1));
        assertEquals("detail 500 " + args, events.get(2));
        assertEquals("retry 500 " + bad, events.get(3));
    }

    @Test
    public void aDuplicateExposeWaitingForItsRetryIsSentAgainAtOnce() throws Exception {
        server.fail("/expose", 4);
        start(5);
        List<String> urls = Collections.singletonList(server.url("/expose"));
        AdMonitorManager.getInstance().commitExpose(urls, null);
        // The failing expose ends up in the in-memory failed queue.
        await(() -> retry.failedQueue.size() == 1);

        // Repeating the same expose while its record waits is not dropped as a duplicate. It is
        // sent at once and succeeds as the fifth request, which clears both the queue and the
        // stored record.
        AdMonitorManager.getInstance().commitExpose(urls, null);
        await(() -> DedupMonitorSendTask.recentHashes.size() == 1);
        assertEquals(5, server.requests.size());
        assertEquals(0, retry.failedQueue.size());
        assertEquals(0, stored());
    }

    @Test
    public void invalidCommitsAreRefusedOrSkipped() throws Exception {
        start(5);
        AdMonitorManager manager = AdMonitorManager.getInstance();
        // An empty URL list is refused with PARAMS_ERROR, and a URL without a host is accepted but
        // never sent. A later init with a null config fails, and no record or request follows.
        assertEquals(AdMonitorCommitResult.PARAMS_ERROR, manager.commitClick(Collections.<String>emptyList(), null));
        assertEquals(AdMonitorCommitResult.COMMITED, manager.commitExpose(Collections.singletonList("no-host"), null));
        assertEquals(AdMonitorInitResult.PARAMS_ERROR, manager.init(app, null));
        Thread.sleep(200);
        assertTrue(DedupMonitorSendTask.inFlightRecords.isEmpty());
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void macrosAreReplacedEverywhereAndEmptyValuesLeaveThem() throws Exception {
        JSONObject macros = new JSONObject().put("__A__", "1").put("__B__", "").put("", "x");
        // Every occurrence of __A__ is replaced. __B__ stays because its value is empty, and the
        // entry with an empty key changes nothing.
        assertEquals("u?a=1&b=__B__&c=1", ExposeUtils.replaceVariables("u?a=__A__&b=__B__&c=__A__", macros));
        // With a null macro object, the URL comes back unchanged.
        assertEquals("u?a=__A__", ExposeUtils.replaceVariables("u?a=__A__", null));
    }
}
