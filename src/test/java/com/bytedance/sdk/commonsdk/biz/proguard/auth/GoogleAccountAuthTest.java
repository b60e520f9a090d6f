/*
 * Drives a network request signed through an account token against a local server that checks the
 * authorization header. The request reads the token from AccountManager in the background and
 * sends it as "GoogleLogin auth=<token>". After a 401 it is resent once with a newly read token.
 * When no other token is available, the 401 reaches the request's callback instead.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.auth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.os.Looper;

import com.bytedance.sdk.commonsdk.biz.proguard.net.HttpResponse;
import com.bytedance.sdk.commonsdk.biz.proguard.net.NetworkRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import server.AuthTokenServer;

@RunWith(RobolectricTestRunner.class)
public class GoogleAccountAuthTest {
    /**
     * Returns the body unchanged and records the response status. A non-null done marks the
     * request as finished.
     */
    static class Request extends NetworkRequest<String, GoogleAccountAuth> {
        HttpResponse done;

        Request(String url, GoogleAccountAuth auth) {
            super(url, auth);
        }

        @Override
        public String parse(String body) {
            return body;
        }

        @Override
        public void callback(String url, String result, HttpResponse status) {
            done = status;
        }
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), running queued main-looper tasks so
     * callbacks posted to the main thread get delivered. On timeout it returns quietly and leaves
     * the failure to the assertions.
     */
    private static void idleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void requestIsSignedAndRetriedWithAFreshTokenAfter401() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountManager accounts = AccountManager.get(activity);
        Account account = new Account("user@example.com", "com.google");
        shadowOf(accounts).addAccount(account);
        accounts.setAuthToken(account, "ah", "old");

        try (AuthTokenServer server = new AuthTokenServer()) {
            // The server is told to accept "fresh". As the assertions show, another token gets 401
            // and an accepted one gets a body naming the token.
            server.accept("fresh");
            GoogleAccountAuth auth = new GoogleAccountAuth(activity, "g.ah", "user@example.com");
            Request request = new Request(server.url(), auth);
            request.execute(activity);
            // The token is fetched in the background; the account service renews it meanwhile.
            for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
                Thread.sleep(10);
            }
            accounts.setAuthToken(account, "ah", "fresh");
            idleUntil(() -> request.done != null);

            assertEquals(200, request.done.getCode());
            assertEquals("hello fresh", request.result);
            // The two headers, in order, prove the request went out twice: first with the old
            // token, then with the renewed one.
            assertEquals(Arrays.asList("GoogleLogin auth=old", "GoogleLogin auth=fresh"), server.authorizations());
        }
    }

    @Test
    public void withoutAFreshTokenThe401IsDelivered() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountManager accounts = AccountManager.get(activity);
        Account account = new Account("user@example.com", "com.google");
        shadowOf(accounts).addAccount(account);
        accounts.setAuthToken(account, "ah", "old");

        try (AuthTokenServer server = new AuthTokenServer()) {
            Request request = new Request(server.url(), new GoogleAccountAuth(activity, "g.ah", "user@example.com"));
            request.execute(activity);
            idleUntil(() -> request.done != null);
            assertEquals(401, request.done.getCode());
            // A single recorded header shows the request was not resent when the token stayed the
            // same.
            assertEquals(1, server.authorizations().size());
        }
    }
}
