/*
 * Pairs a media load task with an integer action code and prints both on separate lines for
 * logging.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.preload;

import com.bytedance.vcloud.preload.MediaLoadTask;

public class MediaLoadAction {
    public MediaLoadTask task = null;
    public int action = 0;

    public MediaLoadAction(MediaLoadTask task, int action) {
        this.task = task;
        this.action = action;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("\n");
        sb.append(" MediaLoadAction: ").append("\n");
        // A null task is simply omitted from the text.
        if (task != null) {
            sb.append("mTask: ").append(task.toString()).append("\n");
        }

        sb.append("mAction: ").append(action).append("\n");
        return sb.toString();
    }
}
