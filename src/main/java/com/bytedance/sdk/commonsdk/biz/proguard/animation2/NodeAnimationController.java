/*
 * Schedules one delayed action for a node event and runs it on the main thread. schedule reads the
 * event's "delay", resolves placeholders against the root widget's data, parses the result as
 * milliseconds and posts message 1001 through a WeakHandler on the main looper. onMessage then
 * either starts an animation on the node the event names, or passes the event to the listener for
 * any other event type. The handler holds this controller only weakly, so a controller no longer
 * referenced elsewhere may be collected before its message is handled.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.animation2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.sdk.commonsdk.biz.proguard.container.BaseWidget;
import com.bytedance.sdk.commonsdk.biz.proguard.render.AnimationSet;
import com.bytedance.sdk.commonsdk.biz.proguard.render.TemplateListener;
import com.bytedance.sdk.commonsdk.biz.proguard.render.UGenEvent;
import com.bytedance.sdk.commonsdk.biz.proguard.render.ViewAnimator;
import com.bytedance.sdk.commonsdk.biz.proguard.template.PlaceholderReplacer;
import com.bytedance.sdk.commonsdk.biz.proguard.util.WeakHandler;

import org.json.JSONObject;

public class NodeAnimationController implements WeakHandler.MessageListener {
    public UGenEvent nodeData;
    public BaseWidget rootNode;
    public Context context;
    public Handler handler = new WeakHandler(Looper.getMainLooper(), this);
    public int delayMillis;
    public TemplateListener listener;

    public NodeAnimationController(Context context, UGenEvent nodeData, BaseWidget rootNode) {
        this.context = context;
        this.nodeData = nodeData;
        this.rootNode = rootNode;
    }

    public void schedule() {
        if (nodeData == null) {
            return;
        }
        JSONObject nodeEvent = nodeData.getEvent();
        String delayVal = nodeEvent.optString("delay");
        delayVal = PlaceholderReplacer.replace(delayVal, rootNode.getData());
        // A delay that does not parse as a whole number after placeholder replacement, such as
        // "1.5", is only logged, so no message is posted and the event never runs.
        try {
            delayMillis = Integer.parseInt(delayVal);
            // the event is handled once the delay has passed
            handler.sendEmptyMessageDelayed(1001, delayMillis);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public void setListener(TemplateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMessage(Message msg) {
        // The event is read again here rather than kept from schedule, so it reflects whatever
        // nodeData holds when the message arrives.
        if (msg.what == 1001) {
            JSONObject event = nodeData.getEvent();
            String eventType = event.optString("type");
            if (TextUtils.equals(eventType, "onAnimation")) {
                String nodeId = event.optString("nodeId");
                // The search starts at the root widget, so nodeId may name any node under it; an
                // unknown id leaves target null and nothing is animated.
                BaseWidget target = rootNode.asContainer(rootNode).findById(nodeId);
                if (target != null) {
                    JSONObject animatorSet = event.optJSONObject("animatorSet");

                    AnimationSet animationSet = AnimationSet.parse(animatorSet, target);
                    new ViewAnimator(target.getView(), animationSet).start();
                }
            } else {
                // Every event type other than "onAnimation", including an empty or missing one,
                // goes to the listener with the root widget passed as both widget arguments; with
                // no listener set it is dropped.
                if (listener != null) listener.onAttach(nodeData, rootNode, rootNode);
            }
            // Any 1001 message still queued on this handler, such as one from a second schedule
            // call, is dropped here, so the action does not run twice.
            handler.removeMessages(1001);
        }

    }
}
