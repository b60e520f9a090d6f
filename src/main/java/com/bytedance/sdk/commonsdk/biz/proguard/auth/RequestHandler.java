/*
 * Base for request authenticators that hold pending requests while a token is obtained. The first
 * addListener call creates the pending set and calls start; later calls only join that set. The
 * set stays open until a subclass calls completeAll or failAll, which notify each pending request
 * and clear the set, so the next addListener starts again. Subclasses supply token checks, refresh
 * and retry decisions, and may override the URL, query and connection hooks, which by default
 * change nothing.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.auth;

import android.content.Context;

import com.bytedance.sdk.commonsdk.biz.proguard.net.HttpResponse;
import com.bytedance.sdk.commonsdk.biz.proguard.net.NetworkRequest;

import java.net.HttpURLConnection;
import java.util.LinkedHashSet;

import org.apache.http.HttpRequest;

public abstract class RequestHandler {

    public abstract boolean hasToken();

    public abstract boolean refreshToken(NetworkRequest<?,?> request);

    public abstract void start();

    public String processUrl(String url){
        return url;
    }
    public void onRequest(NetworkRequest<?,?> request, HttpRequest httpRequest){}

    public abstract boolean shouldRetry(NetworkRequest<?,?> request, HttpResponse response);

    public String processQuery(String query){
        return query;
    }
    public void onConnection(NetworkRequest<?,?> request, HttpURLConnection connection){}


    /**
     * Null means no start is in progress; the LinkedHashSet notifies requests in arrival order and
     * ignores a request added twice.
     */
    public LinkedHashSet<NetworkRequest<?,?>> listeners;

    public synchronized void addListener(NetworkRequest<?,?> listener) {
        if (listeners == null) {
            listeners = new LinkedHashSet<NetworkRequest<?,?>>();
            listeners.add(listener);
            // start runs while this object's lock is held; because the lock is reentrant, a
            // subclass that finishes synchronously can call completeAll from inside it.
            start();
        } else{
            listeners.add(listener);
        }
    }

    public synchronized void failAll(Context context, int errno, String msg) {
        if (listeners != null) {
            for (NetworkRequest<?,?> listener : listeners) {
                listener.fail(errno, msg);
            }
            listeners = null;
        }
    }
    public synchronized void completeAll(Context context) {
        if (listeners != null) {
            for (NetworkRequest<?,?> listener : listeners) {
                listener.resume(context);
            }
            listeners = null;
        }
    }
    public void onFinish(){

    }
}
