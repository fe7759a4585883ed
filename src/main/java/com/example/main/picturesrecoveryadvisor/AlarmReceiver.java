/*
 * Posts a reminder notification each time a broadcast arrives, but only if notifications are not
 * turned off in the "MyPref" preferences and the local hour is 9 or later. Tapping the
 * notification opens FirstScreen with an "mynoti" extra of 1.
 */
package com.example.main.picturesrecoveryadvisor;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import java.util.Calendar;

public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        int mynot=1;
        long now;
        SharedPreferences sp=context.getSharedPreferences("MyPref",Context.MODE_PRIVATE);
        // A missing "noti" key counts as enabled, so notifications show until something writes
        // false.
        boolean noti=sp.getBoolean("noti",true);
        Calendar calendar= Calendar.getInstance();
        int hour=calendar.get(Calendar.HOUR_OF_DAY);
        now=System.currentTimeMillis();
        if(noti==true)
        {
            // Only hours 9 through 23 pass; a broadcast at 8:59 is dropped, not deferred until
            // 9:00.
            if(hour>=9) {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService
                        (Context.NOTIFICATION_SERVICE);
                Intent intent1 = new Intent(context, FirstScreen.class);
                intent1.putExtra("mynoti", mynot);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces
                // its extras each time.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),R.drawable.logo);

                // The vibrate array alternates wait and vibrate durations in milliseconds,
                // starting with a 1000 ms wait before the first buzz.
                Notification n = new NotificationCompat.Builder(context).setSmallIcon(R.drawable.bell).setLargeIcon(bitmap).
                        setContentTitle("Don't miss to Subscribe!").setContentText("We have cool YouTube Channel.").
                        setSound(notification).setAutoCancel(true).setWhen(now).setContentIntent(pendingIntent).setVibrate(new long[]{1000,1000,1000,1000,1000}).
                        build();
                // The fixed id 0 makes each new notification replace the previous one instead of
                // stacking.
                notificationManager.notify(0, n);
            }
        }
    }
}
