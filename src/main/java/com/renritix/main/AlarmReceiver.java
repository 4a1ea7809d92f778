/*
 * Turns a scheduled alarm broadcast into a notification that opens Main2Activity when tapped.
 * onReceive compares the intent action with the daily and weekly action strings. For either one it
 * calls showNotification, which builds the notification with the default notification sound. Any
 * other action is ignored.
 */
package com.renritix.main;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.NamazeJanaza.R;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * The alarm that targets this receiver must set its intent action to one of these exact
     * strings, because onReceive matches them with case-sensitive equals.
     */
    public static final String Daily_ACTION = "com.renteren.dailyAlarm";
    public static final String Weekly_ACTION = "com.renteren.weeklyAlarm";
    public static final String EXTRA_VID_ACTION = "Play_Video";
    public static final String EXTRA_VID_ID = "videoId";
    public static final String EXTRA_VID_TITLE = "videoTitle";

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if(action.equals(Daily_ACTION)){
            showNotification(context);
        }else if(action.equals(Weekly_ACTION)){
            showNotification(context);
        }
    }

    private void showNotification(Context context) {

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent i = new Intent(context, Main2Activity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT means every call reuses one PendingIntent and
        // updates it in place rather than creating another.
        Notification notification = new NotificationCompat.Builder(context)
                .setContentTitle(context.getString(R.string.notification_msg))
                .setContentText("Learn Nimaz e Janaza")
                .setContentIntent(PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT))
                .setSound(alarmSound)
                .setSmallIcon(R.mipmap.ic_launcher)
                .build();

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // A fixed id of 0 makes each new notification replace the one already shown instead of
        // stacking beside it.
        notificationManager.notify(0, notification);
    }

}
