/*
 * Runs JSON GET and POST requests on a shared thread pool and hands each parsed result or failure
 * to a callback on the context's main thread through ResultDispatcher. getJson and postJson only
 * queue a task and return at once; the task opens the connection through openConnectionSafe, which
 * wraps openConnection. openConnection sets the JSON content type, the caller's headers and the
 * timeouts, and for POST sends the body. On HTTP 200 the reply is read as UTF-8 and parsed into
 * the requested class. Any other status, and any exception in the task, is posted as an error, and
 * the connection is always disconnected afterwards.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.http;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.utils.JsonUtils;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HttpUtils {

    /**
     * A cached pool creates threads on demand and reuses idle ones, so many requests run at once
     * and their callbacks arrive in the order they finish, not the order they were made.
     */
    public static ExecutorService executor= Executors.newCachedThreadPool();


    /**
     * Returns before the request is made; the result arrives later on the main looper, and a null
     * callback means nothing is delivered.
     */
    public  static <T>void getJson(final Context context, final String urlString, final Map<String,Object> headers, final  Class<T> clazz, final ResultCallback callback){
        executor.execute(new Runnable() {
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url=new URL(urlString);
                    // With writeOut false no output stream is opened, so the connection is not yet
                    // made and the method can still be set to GET on the next line.
                    connection=openConnectionSafe(url,"",headers,false);
                    connection.setRequestMethod("GET");
                    // Only 200 counts as success; other 2xx codes such as 201 or 204 take the
                    // error branch.
                    if(connection.getResponseCode()==HttpURLConnection.HTTP_OK){
                        InputStream is = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                        String temp;
                        StringBuffer tempBuffer = new StringBuffer();
                        // readLine strips line terminators, so the lines are joined with no
                        // separators between them.
                        while((temp=reader.readLine())!=null){
                            tempBuffer.append(temp);
                        }
                        reader.close();
                        is.close();
                        // If parsing throws, the catch below posts that exception as the error.
                        T resultObj= JsonUtils.fromJson(tempBuffer.toString(),clazz);
                        new ResultDispatcher<T>(context,callback).postResult(resultObj);
                    }else{
                        if(callback!=null){
                            // For example, a 404 reply yields the message "response err code:404".
                            new ResultDispatcher<T>(context,callback)
                                    .postError(new NetworkErrorException("response err code:"+connection.getResponseCode()));
                        }

                    }
                } catch (Exception e) {
                    // Catches a malformed URL, I/O failures and the checked exceptions that
                    // openConnectionSafe rethrows without declaring them.
                    if(callback!=null){
                        new ResultDispatcher<T>(context,callback).postError(e);
                    }
                } finally{
                    // The connection is still null when building the URL or opening the connection
                    // failed.
                    if(connection!=null){
                        connection.disconnect();
                    }
                }
            }
        });
    }
    /**
     * The body is built on the caller's thread, so a null body throws there, before anything is
     * queued. It is sent as a JSON object, matching the request's Content-type.
     */
    public  static <T>void postJson(final Context context, final String urlString, final  Map<String,Object> headers, final Map<String,Object> body,
                                    final  Class<T> clazz, final ResultCallback callback){
        final String content=new JSONObject(body).toString();
        executor.execute(new Runnable() {
            public void run() {
                HttpURLConnection connection = null;
                try {
                    URL url=new URL(urlString);
                    // The body is written inside openConnection, before getResponseCode makes the
                    // request complete.
                    connection=openConnectionSafe(url,content,headers,true);
                    if(connection.getResponseCode()==HttpURLConnection.HTTP_OK){
                        InputStream is = connection.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                        String temp;
                        StringBuffer tempBuffer = new StringBuffer();
                        while((temp=reader.readLine())!=null){
                            tempBuffer.append(temp);
                        }
                        reader.close();
                        is.close();
                        T resultObj= JsonUtils.fromJson(tempBuffer.toString(),clazz);
                        new ResultDispatcher<T>(context,callback).postResult(resultObj);
                    }else{
                        // A null callback is tolerated here because the dispatcher's handler
                        // checks for it.
                        new ResultDispatcher<T>(context,callback).postError(new NetworkErrorException("response err code:"+connection.getResponseCode()));
                    }
                } catch (Exception e) {
                    if(callback!=null){
                        new ResultDispatcher<T>(context,callback).postError(e);
                    }
                } finally{
                    if(connection!=null){
                        connection.disconnect();
                    }
                }
            }
        });
    }
    /**
     * Headers are applied after Content-type, so a caller header with the same name replaces it;
     * every header value is sent as its toString().
     */
    public static HttpURLConnection openConnection(URL url, String writeBody, Map<String,Object> headers, boolean writeOut) throws IOException {
        HttpURLConnection connection = (HttpURLConnection)url.openConnection();
        connection.setRequestProperty("Content-type", "application/json");
        if(headers!=null){
            Set<Map.Entry<String,Object>> headersUnits=headers.entrySet();
            for(Map.Entry<String,Object> entry:headersUnits){
                connection.setRequestProperty(entry.getKey(),entry.getValue().toString());
            }
        }
        // 30000 ms gives 30 seconds each for connecting and for reading.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(30000);
        connection.setDoInput(true);
        if(writeOut){
            // The method must be set before the body is written: once connected it can't change.
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            // TextUtils.isEmpty is true for null or "", so no output stream is opened and the POST
            // goes out without a body.
            if(!TextUtils.isEmpty(writeBody)){
                PrintWriter writer = new PrintWriter(connection.getOutputStream());
                writer.write(writeBody);
                writer.flush();
                // Closing the writer also closes the connection's output stream, which ends the
                // request body.
                writer.close();
            }
        }
        return connection;
    }
    /**
     * Declares no checked exceptions, yet an IOException from openConnection still reaches the
     * caller unchanged through sneakyThrow.
     */
    public static HttpURLConnection openConnectionSafe(URL url, String writeBody, Map headers, boolean writeOut) {
        try {
            return openConnection(url, writeBody, headers, writeOut);
        } catch (Throwable e) {
            // sneakyThrow never returns; the throw only lets the method compile without a return
            // value.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // At the call site E is inferred as RuntimeException, and the cast is erased at runtime,
        // so the original throwable is thrown as it is.
        throw (E) thrown;
    }
}
