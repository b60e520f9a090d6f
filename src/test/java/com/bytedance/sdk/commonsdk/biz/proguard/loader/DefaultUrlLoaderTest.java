/*
 * Checks DefaultUrlLoader's retry against a local TrackingServer. It also checks
 * UrlConnectionRequestSender's read timeout against a socket that never answers. listener turns
 * the asynchronous ResponseListener callbacks into one string in a one-slot queue. load waits up
 * to 10 seconds for that string and returns null if none comes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.loader;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.commonsdk.biz.proguard.network.HttpRequest2;
import com.bytedance.sdk.commonsdk.biz.proguard.network.ResponseListener;
import com.bytedance.sdk.commonsdk.biz.proguard.network.UrlConnectionRequestSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import server.TrackingServer;

@RunWith(RobolectricTestRunner.class)
public class DefaultUrlLoaderTest {

    private static String load(String url) throws Exception {
        final BlockingQueue<String> outcome = new ArrayBlockingQueue<>(1);
        new DefaultUrlLoader(new UrlConnectionRequestSender()).load(url, listener(outcome));
        return outcome.poll(10, TimeUnit.SECONDS);
    }

    private static ResponseListener listener(final BlockingQueue<String> outcome) {
        return new ResponseListener() {
            public void onSuccess() {
                outcome.add("success");
            }

            public void onFailure(int statusCode, String message) {
                // Only the status code is kept, so outcomes compare as plain strings.
                outcome.add("failure " + statusCode);
            }
        };
    }

    @Test
    public void aTrackingUrlIsTriedAgainUntilItSucceedsOrItsThreeRetriesAreSpent() throws Exception {
        try (TrackingServer server = new TrackingServer()) {
            // The first two requests to /track fail and the third succeeds, so 3 requests are
            // made.
            server.fail("/track", 2);
            assertEquals("success", load(server.url("/track?id=1")));
            // Counts are kept per full URL with its query, so the two cases are counted apart.
            assertEquals(3, server.count("/track?id=1"));

            // With 10 failures queued, the first try and its three retries all fail: 4 requests,
            // ending in the 500 of the last one.
            server.fail("/track", 10);
            assertEquals("failure 500", load(server.url("/track?id=2")));
            assertEquals(4, server.count("/track?id=2"));
        }
    }

    @Test
    public void theSenderGivesUpAfterTheRequestsReadTimeout() throws Exception {
        // With backlog 1 on loopback, the connection is completed by the system but nothing is
        // ever read or written, so only the read timeout ends the request.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            HttpRequest2 request = new HttpRequest2.Builder("http://127.0.0.1:" + silent.getLocalPort() + "/")
                    .setConnectTimeout(1000).setReadTimeout(300).setRetryCount(0).build();
            BlockingQueue<String> outcome = new ArrayBlockingQueue<>(1);
            // A read timeout reaches onFailure with status code -1.
            new UrlConnectionRequestSender().send(request, listener(outcome));
            assertEquals("failure -1", outcome.poll(10, TimeUnit.SECONDS)); // not after the default 30 s
        }
    }
}
