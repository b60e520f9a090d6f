/*
 * Works out the text colour the platform uses for a notification title, posts a custom ongoing
 * notification, and collapses the status bar panel. It finds the colour by building a throwaway
 * notification and reading the TextView that holds its title. For an AppCompatActivity context it
 * inflates the layout; for any other context it applies the RemoteViews. When no view carries the
 * standard title id, traverseViews walks the view tree to find one. isLightBackground then
 * compares that colour with opaque black through isColorSimilar. The shared instance comes from
 * getInstance, and findTitleColorFromTemplate keeps its result in the titleColor field between
 * calls.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.notification;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import com.pelritec.shiguang.notification.CustomNotificationReceiver;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 系统 状态通知
 */
public class NotificationHelper {
    /**
     * Lazily created shared instance; the field is public, so callers can also assign it directly.
     */
    public static NotificationHelper instance;
    // 当前通知标题颜色
    public int titleColor;
    /**
     * Exclusive RGB distance below which two colours count as similar; black to white is about
     * 441.7.
     */
    public static final double colorThreshold = 180d;

    /**
     * Double-checked lazy creation: the outer check skips the lock once the instance exists, and
     * the inner check stops two threads that both saw null from each creating one.
     */
    public static NotificationHelper getInstance() {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Forces both colours opaque so alpha never counts, then takes the Euclidean distance over
     * red, green and blue. Black against grey 100,100,100 gives about 173.2 and counts as similar,
     * while grey 104,104,104 gives about 180.1 and does not.
     */
    public static boolean isColorSimilar(int color1, int color2) {
        color1 |= 0xFF000000;
        color2 |= 0xFF000000;
        final int d = Color.red(color1) - Color.red(color2);
        final int d2 = Color.green(color1) - Color.green(color2);
        final int d3 = Color.blue(color1) - Color.blue(color2);
        return Math.sqrt(d * d + d2 * d2 + d3 * d3) < colorThreshold;
    }

    public final boolean isLightBackground(Context context) {
        // True when the resolved title colour lies 180 or more from black, that is, when the title
        // text is not dark.
        return !isColorSimilar(0xFF000000, this.resolveTitleColor(context));
    }

    // 关闭系统通知栏
    public void collapseStatusBar(Context context) {
        try {
            // Hidden service looked up by name and driven through reflection; any failure,
            // including a null service or a missing method, lands in the catch and only prints the
            // stack trace.
            Object statusBar = context.getSystemService("statusbar");
            Method method;
            // API 16 and below expose collapse, later levels collapsePanels.
            if (Build.VERSION.SDK_INT <= 16) {
                method = statusBar.getClass().getMethod("collapse");
            } else {
                method = statusBar.getClass().getMethod("collapsePanels");
            }
            method.invoke(statusBar);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public final int resolveInflatedTitleColor(Context context) {
        // Layout id of the default content view of an empty notification, inflated below without a
        // parent.
        int layoutId = new NotificationCompat.Builder(context)
                .build().contentView.getLayoutId();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(layoutId, null);
        TextView textView = viewGroup.findViewById(android.R.id.title);
        // Without the standard title id, the TextView with the largest text size is taken as the
        // title; the strict greater-than keeps the first one found on a tie.
        if (textView == null) {
            final List<TextView> views = new ArrayList<TextView>();
            traverseViews(viewGroup, new ViewVisitor() {
                @Override
                public void visit(View view) {
                    if (view instanceof TextView) {
                        views.add((TextView) view);
                    }
                }
            });
            int index = 0;
            // Starts far below any text size, so the first TextView always wins the first
            // comparison.
            float max = Integer.MIN_VALUE;
            for (int i = 0; i < views.size(); i++) {
                float size = views.get(i).getTextSize();
                if (size > max) {
                    max = size;
                    index = i;
                }
            }
            return views.get(index).getCurrentTextColor();
        }
        return textView.getCurrentTextColor();
    }

    public final int resolveTitleColor(Context context) {
        // Contexts of this type take the inflation path; any other context has the RemoteViews
        // applied instead.
        if (context instanceof AppCompatActivity) {
            return resolveInflatedTitleColor(context);
        }
        return findTitleColorFromTemplate(context);
    }


    /**
     * Marker text put into the template title so the fallback search can recognise the title view
     * by its text.
     */
    public String dummyTitle = "DUMMY_TITLE";

    public final int findTitleColorFromTemplate(Context context) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        builder.setContentTitle(dummyTitle);
        // Applying the RemoteViews into a throwaway FrameLayout yields real views carrying the
        // template's styling.
        ViewGroup templateView = (ViewGroup) builder.build().contentView
                .apply(context, new FrameLayout(context));
        final TextView textView = templateView.findViewById(android.R.id.title);
        // The fallback matches views whose text equals dummyTitle, and the last match in traversal
        // order sets titleColor. With no match the field keeps its earlier value, which is 0 on a
        // new instance.
        if (textView == null) {
            traverseViews(templateView, new ViewVisitor() {
                @Override
                public void visit(View view) {
                    if (view instanceof TextView) {
                        TextView titleView = (TextView) view;
                        if (dummyTitle.equals(titleView.getText().toString())) {
                            titleColor = titleView.getCurrentTextColor();
                        }
                    }
                }
            });
            return titleColor;
        }
        return textView.getCurrentTextColor();
    }

    /**
     * Pre-order depth-first walk: the visitor sees a parent before its children, and children in
     * index order; a null view or visitor ends that branch at once.
     */
    public final void traverseViews(View view, ViewVisitor visitor) {
        if (view == null || visitor == null) {
            return;
        }
        visitor.visit(view);
        if (view instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) view;
            for (int i = 0; i < vg.getChildCount(); i++) {
                traverseViews(vg.getChildAt(i), visitor);
            }
        }
    }

    public interface ViewVisitor {
        void visit(View view);
    }

    /**
     * 展示通知
     */
    @SuppressLint("RemoteViewLayout")
    public void showNotification(Context context) {
        String channelId = "channel_id";
        String channelName = "channel_name";
        // 获取notification管理器对象
        // Android 8.0，需要设置通知渠道 channel 必须设置 channel_id
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registration runs on every call from API 26; the builder below must use this same
            // channelId so the notification lands in the registered channel.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            // 注册通道，注册后除非卸载再安装否则不改变
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
        //创建一个通知  channel_id 跟上面的一样
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context,channelId);
        // 设置通知小 ICON
        notificationBuilder.setSmallIcon(com.tornebex.common.R.mipmap.ic_launcher);
        // 自定义的View
        RemoteViews remoteView = new RemoteViews(context.getPackageName(), com.pelritec.shiguang.R.layout.layout_local_notification);
        //设置自定义的布局
        notificationBuilder.setContent(remoteView);
        //设置点击跳转事件 10  requestCode 广播
        PendingIntent pIntent = PendingIntent.getBroadcast(context, 10, new Intent("schedulePage", null,
                context.getApplicationContext(), CustomNotificationReceiver.class)
                , PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The same broadcast, action schedulePage to CustomNotificationReceiver with request code
        // 10, fires on a tap on the whole notification and, below, on the layout's content view.
        // FLAG_IMMUTABLE is required from API 31, and FLAG_UPDATE_CURRENT refreshes a matching
        // existing intent.
        notificationBuilder.setContentIntent(pIntent);
        //设置点击事件
        remoteView.setOnClickPendingIntent(com.pelritec.shiguang.R.id.layout_local_notification_content, pIntent);
        // Ongoing keeps the notification from being swiped away; the fixed ID 100 makes each call
        // replace the one already shown.
        notificationBuilder.setOngoing(true);
        //设置优先级
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        // 获取notification管理器对象
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        // 执行通知，ID可随意
        notificationManager.notify(100, notificationBuilder.build());
    }

}
