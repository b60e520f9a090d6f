/*
 * Checks HttpUtils.getJson and postJson against a local JsonEchoServer. The server answers with
 * what it received, and that answer is parsed into Echo. Each call gets a Recorder callback, and
 * await polls until a callback has run, idling the main looper between polls. It then asserts the
 * callback ran on the main thread. A server is created with each test instance and closed after
 * each test.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import server.JsonEchoServer;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    /**
     * Filled by field name from the echo server's JSON answer; fly comes back carrying the X-Fly
     * header sent with the request.
     */
    public static class Echo {
        String method;
        String query;
        String fly;
        String contentType;
        String body;
    }

    /**
     * Keeps whichever callback fires, and the thread it fired on, so await can check both.
     */
    static class Recorder implements ResultCallback<Object> {
        Object result;
        Exception error;
        Thread thread;

        @Override
        public void onSuccess(Object result) {
            this.result = result;
            // thread doubles as the done flag that await polls.
            thread = Thread.currentThread();
        }

        @Override
        public void onError(Exception e) {
            error = e;
            thread = Thread.currentThread();
        }

        /**
         * Polls up to 500 rounds of 10 ms, about 5 seconds, running the main looper's pending
         * tasks each round; without idle() a callback posted to the main looper would never run.
         */
        Recorder await() throws InterruptedException {
            for (int i = 0; i < 500 && thread == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // If no callback arrived, thread is still null and this assert fails.
            assertSame(Looper.getMainLooper().getThread(), thread);
            return this;
        }
    }

    private final JsonEchoServer server = new JsonEchoServer();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Declared to throw because the server field's initializer can throw.
     */
    public HttpUtilsTest() throws Exception {
    }

    @After
    public void stop() {
        server.close();
    }

    @Test
    public void getParsesTheAnswerOnTheMainThread() throws Exception {
        Recorder recorder = new Recorder();
        HttpUtils.getJson(context, server.url() + "user?id=3",
                Collections.<String, Object>singletonMap("X-Fly", "yes"), Echo.class, recorder);
        Echo echo = (Echo) recorder.await().result;
        assertEquals("GET", echo.method);
        assertEquals("id=3", echo.query);
        assertEquals("yes", echo.fly);
    }

    @Test
    public void postSendsTheMapAsJson() throws Exception {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("name", "a b&c");
        body.put("n", 2);
        Recorder recorder = new Recorder();
        // null is accepted for the headers.
        HttpUtils.postJson(context, server.url() + "save", null, body, Echo.class, recorder);
        Echo echo = (Echo) recorder.await().result;
        assertEquals("POST", echo.method);
        assertEquals("application/json", echo.contentType);
        // The body is parsed back as JSON and the space and ampersand survive in the value, so the
        // map was sent as a JSON object.
        JSONObject sent = new JSONObject(echo.body);
        assertEquals("a b&c", sent.getString("name"));
        assertEquals(2, sent.getInt("n"));
    }

    @Test
    public void otherStatusAndBadJsonAreErrors() throws Exception {
        Recorder failed = new Recorder();
        // The echo server answers with status 201, which HttpUtils reports as a
        // NetworkErrorException whose message ends in the code.
        HttpUtils.getJson(context, server.url() + "x?status=201", null, Echo.class, failed);
        assertTrue(failed.await().error instanceof NetworkErrorException);
        assertTrue(failed.error.getMessage().endsWith("201"));

        Recorder unparsed = new Recorder();
        // An echoed object cannot be parsed as Integer, and that parse failure reaches onError.
        HttpUtils.postJson(context, server.url() + "x", null, new LinkedHashMap<String, Object>(),
                Integer.class, unparsed);
        assertNotNull(unparsed.await().error);
    }
}
