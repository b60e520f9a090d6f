/*
 * Moves a result or exception from a worker thread onto the context's main looper and calls the
 * callback there. A message with what 0 goes to onSuccess and what 1 to onError. A null callback
 * drops both.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ResultDispatcher<T> {

    public Handler handler;

    /**
     * The handler is bound to the main looper, so the dispatcher can be built on any thread.
     */
    public ResultDispatcher(Context context, final ResultCallback callback) {
        Looper looper = context.getMainLooper();
        handler = new Handler(looper){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if(msg.what==0){//下载完成，返回结果
                    if(callback!=null){
                        callback.onSuccess(msg.obj);
                    }
                }else if(msg.what==1){//下载出现异常，返回异常
                    if(callback!=null){
                        callback.onError((Exception)msg.obj);
                    }
                }
            }
        };
    }

    /**
     * sendMessage only queues the message, so onError runs later on the main thread.
     */
    public void postError(Exception e) {
        Message msg= Message.obtain();
        msg.obj=e;
        msg.what = 1;
        handler.sendMessage(msg);
    }

    public void postResult(T result) {
        Message msg= Message.obtain();
        msg.obj=result;
        msg.what = 0;
        handler.sendMessage(msg);
    }

}
