/*
 * Takes a batch of monitor URLs of one type and hands it to a send task, returning a status as
 * soon as the URLs are queued rather than the network outcome. A null or empty list is rejected
 * with PARAMS_ERROR before anything is logged as submitted. EXPOSE and INTERACT_DEDUPLICATION
 * batches go through the deduplicating task and every other type through the plain one. Any
 * exception thrown on the way becomes INTERNAL_ERROR.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.commit;

import com.bytedance.sdk.commonsdk.biz.proguard.monitor3.AdMonitorArgs;
import com.bytedance.sdk.commonsdk.biz.proguard.trace.ExposeRecordLogger;
import com.bytedance.sdk.commonsdk.biz.proguard.util3.ExposerLog;
import com.bytedance.sdk.commonsdk.biz.proguard.send.DedupMonitorSendTask;
import com.bytedance.sdk.commonsdk.biz.proguard.send.MonitorSendTask;
import com.tanx.exposer.achieve.AdMonitorCommitResult;
import com.tanx.exposer.achieve.AdMonitorType;

import java.util.List;

public class AdMonitorCommitter {
    /**
     * Holds the single shared instance, which is created when this holder class is initialized.
     */
    public static class SingletonHolder {
        public static volatile AdMonitorCommitter INSTANCE = new AdMonitorCommitter();
    }
    private AdMonitorCommitter () {

    }
    public AdMonitorCommitResult commit(AdMonitorType monitorType, List<String> monitorUrls, AdMonitorArgs extras) {
        try {
            if (ExposerLog.enabled && extras != null) {
                ExposerLog.logParts("utArgs", extras.toString());
            }
            if (monitorUrls == null || monitorUrls.isEmpty()) {
                ExposeRecordLogger.logError(extras, monitorType, "urls is empty");
                return AdMonitorCommitResult.PARAMS_ERROR;
            }

            ExposeRecordLogger.logSubmit(extras, monitorType);

            if (monitorType == AdMonitorType.EXPOSE
                    || monitorType == AdMonitorType.INTERACT_DEDUPLICATION) {
                // Both task types return COMMITED once scheduling is done; a bad URL inside the
                // batch is only logged and never changes this result.
                return new DedupMonitorSendTask(monitorType, monitorUrls, extras).sendUrls();
            } else {
                return new MonitorSendTask(monitorType, monitorUrls, extras).sendUrls();
            }

        } catch (Exception exception) {
            exception.printStackTrace();
            ExposeRecordLogger.logError(extras, monitorType, exception.getMessage());
            return AdMonitorCommitResult.INTERNAL_ERROR;
        }
    }
}
