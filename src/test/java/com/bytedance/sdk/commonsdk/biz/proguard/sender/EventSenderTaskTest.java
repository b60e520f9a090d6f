/*
 * Runs the event sender against a local AppLogServer that accepts two packs. setUp points a system
 * property at the server before SdkContext.init, and tearDown clears the property and closes the
 * server. The tests cover sending stored packs and the downgrade level after a 503, a drop rate
 * sent back by the server that keeps later packs pending, and the verify task's failure count for
 * event names the server never received. Each send goes through host.sender and is checked both on
 * the server side and in the host's pending store.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.sender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.commonsdk.biz.proguard.event.EventItem;
import com.bytedance.sdk.commonsdk.biz.proguard.event.SdkContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.AppLogServer;

@RunWith(RobolectricTestRunner.class)
public class EventSenderTaskTest {
    private AppLogServer server;
    private SdkContext sdk;

    @Before
    public void setUp() throws Exception {
        // The first test shows the capacity: two packs are accepted, and the third gets 503.
        server = new AppLogServer(2);
        // Set before init so the SDK context sends to the local server.
        System.setProperty("shiguang.applog.url", server.url());
        sdk = new SdkContext();
        sdk.init(RuntimeEnvironment.getApplication(), new InitConfig("sender", "test"));
    }

    @After
    public void tearDown() {
        System.clearProperty("shiguang.applog.url");
        server.close();
    }

    @Test
    public void storedPacksAreSentAndTheServerSlowsTheSenderDown() throws Exception {
        SenderHost host = sdk.senderHost;
        sdk.onEventV3("buy", null, 0);
        // A single event leaves two pending packs, matching the one launch and one eventv3 the
        // server receives.
        assertEquals(2, host.state.pendingCount());
        // runIfDue sends every pending pack and returns a time later than now.
        assertTrue(host.sender.runIfDue() > System.currentTimeMillis());
        assertEquals(0, host.state.pendingCount());
        assertEquals("buy", server.events("eventv3").get(0).getString("event"));
        assertEquals(1, server.events("launch").size());

        // Later packs of the session whose launch went first are sent too.
        sdk.onEventV3("again", null, 0);
        assertTrue(host.sender.execute());
        assertEquals(2, server.packs().size());
        assertEquals("again", server.events("eventv3").get(1).getString("event"));

        // Past its capacity the server answers 503: the level goes up, the pack is kept.
        sdk.onEventV3("overload", null, 0);
        assertTrue(host.sender.execute());
        // The 503 raises the downgrade level to 1 and stores it in prefs under
        // sender_downgrade_index. The pack stays in the store with status 503, and the host is
        // flagged for retry.
        assertEquals(1, host.sender.downgrade.level);
        assertEquals(1, sdk.prefs.getInt("sender_downgrade_index", 0));
        List<EventItem> kept = host.getEventStore().loadPendingEvents();
        assertEquals(1, kept.size());
        assertEquals(503, kept.get(0).statusCode);
        assertTrue(host.hasRetryEvents);

        // At level 1 one send a minute: the next run sends nothing and keeps its pack.
        sdk.onEventV3("held", null, 0);
        assertTrue(host.sender.execute());
        // Two packs are now pending, "overload" and "held", and the server still has only its two
        // earlier packs.
        assertEquals(2, host.getEventStore().loadPendingEvents().size());
        assertEquals(2, server.packs().size());
    }

    @Test
    public void serverSamplingHoldsPacksBack() throws Exception {
        SenderHost host = sdk.senderHost;
        server.setDropRate(10000);
        sdk.onEventV3("first", null, 0);
        assertTrue(host.sender.execute());
        // The server's drop rate is copied into the host's config after the first send, which
        // itself goes through.
        assertEquals(10000, host.config.dropRate);

        sdk.onEventV3("sampled", null, 0);
        assertTrue(host.sender.execute());
        assertEquals(1, server.packs().size());
        // The next pack is held back: the server still has one pack, and the new one stays pending
        // for retry.
        assertEquals(1, host.getEventStore().loadPendingEvents().size());
        assertTrue(host.hasRetryEvents);
    }

    @Test
    public void verifyTaskAsksTheServerAndCountsFailures() throws Exception {
        SenderHost host = sdk.senderHost;
        sdk.onEventV3("buy", null, 0);
        host.sender.execute();
        // "buy" reached the server through the execute above, while "never" was not sent. Three
        // runs count no failures for the first and three for the second.
        RangersEventVerifyTask known = new RangersEventVerifyTask(host, "buy");
        RangersEventVerifyTask unknown = new RangersEventVerifyTask(host, "never");
        for (int i = 0; i < 3; i++) {
            assertTrue(known.execute());
            assertTrue(unknown.execute());
        }
        assertEquals(0, known.failureCount);
        assertEquals(3, unknown.failureCount);
    }
}
