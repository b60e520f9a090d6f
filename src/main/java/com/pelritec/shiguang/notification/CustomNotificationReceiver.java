/*
 * Handles a notification broadcast by starting an app screen chosen from the app's task state and
 * stored flags. If the app has no tasks, or its first task holds no activities, it sets
 * goto_ExchangeActivity in KvStore and starts LaunchActivity. Otherwise it starts FullGameActivity
 * or GameActivity when UserStore has a token, and WxLoginActivity or MainActivity when it has
 * none, each chosen by an int flag read through SpHelper. The status bar is collapsed after the
 * screen starts. Any exception is caught and printed, so a failure leaves only a stack trace.
 */
package com.pelritec.shiguang.notification;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.bytedance.sdk.commonsdk.biz.proguard.misc.KvStore;
import com.bytedance.sdk.commonsdk.biz.proguard.notification.NotificationHelper;
import com.bytedance.sdk.commonsdk.biz.proguard.user.UserStore;
import com.bytedance.sdk.commonsdk.biz.proguard.sign.SpHelper;
import com.pelritec.shiguang.ui.activity.FullGameActivity;
import com.pelritec.shiguang.ui.activity.GameActivity;
import com.pelritec.shiguang.ui.activity.LaunchActivity;
import com.pelritec.shiguang.ui.activity.MainActivity;
import com.pelritec.shiguang.ui.activity.WxLoginActivity;

import java.util.List;

public class CustomNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            //后台任务如果没有管理栈的话，跳转到首页
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            // An empty list skips the loop below, so this branch alone handles that case and
            // collapses the status bar itself.
            if (appTasks.isEmpty()) {
                KvStore.INSTANCE.putBoolean("goto_ExchangeActivity", true);
                Intent launchIntent = new Intent(context, LaunchActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not an
                // Activity; without it startActivity throws.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launchIntent);
                NotificationHelper.getInstance().collapseStatusBar(context);
            }
            for (ActivityManager.AppTask appTask : appTasks) {
                ActivityManager.RecentTaskInfo taskInfo = appTask.getTaskInfo();
                // RecentTaskInfo.numActivities exists only from API 23, so below that the loop
                // passes over every task and starts no screen.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (taskInfo.numActivities == 0) {
                        KvStore.INSTANCE.putBoolean("goto_ExchangeActivity", true);
                        Intent intent1 = new Intent(context, LaunchActivity.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent1);
                    } else {
                        if (UserStore.INSTANCE.hasToken()) {

                            // Only the value 1 selects FullGameActivity; a missing key reads as 0
                            // and falls through to GameActivity.
                            int full_game = SpHelper.getInstance(context).getInt("is_full_game", 0);
                            Intent  intent1;

                            if(full_game==1){
                                 intent1 = new Intent(context, FullGameActivity.class);
                            }else{
                                intent1 = new Intent(context, GameActivity.class);
                            }

                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        } else {
                            // Same rule as above: 1 opens WxLoginActivity, and any other value,
                            // including a missing key, opens MainActivity.
                            int wx_login = SpHelper.getInstance(context).getInt("is_wx_login", 0);
                            Intent  intent1;
                            if(wx_login==1){
                                 intent1 = new Intent(context, WxLoginActivity.class);
                            }else{
                                 intent1 = new Intent(context, MainActivity.class);
                            }
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent1);
                        }
                    }
                    //收起状态栏
                    NotificationHelper.getInstance().collapseStatusBar(context);
                    // Only the first task is examined; the loop ends here after one screen is
                    // started.
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
