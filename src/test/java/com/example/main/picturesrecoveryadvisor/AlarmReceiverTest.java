/*
 * Checks when the alarm's broadcast receiver posts its reminder. The receiver is run directly
 * after the JVM's default time zone is shifted so that local time reads a chosen hour. Posted
 * notifications are read back from Robolectric's notification manager shadow. A reminder must
 * appear only at a late enough hour and only while "noti" in MyPref is not false, and tapping it
 * must start the home menu with mynoti set to 1.
 */
package com.example.main.picturesrecoveryadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final TimeZone zone = TimeZone.getDefault();
    private final ShadowNotificationManager posted =
            shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));

    /**
     * TimeZone.setDefault changes the zone for the whole JVM, so each test puts the captured zone
     * back to keep later tests on real local time.
     */
    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Puts local time at the given hour, give or take the current minutes. */
    private void receiveAt(int hour) {
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        // The offset is the wanted hour minus the UTC hour, signed and two digits wide: for 12
        // with UTC at 15 it is GMT-03:00, so local time reads 12.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", hour - utcHour)));
        new AlarmReceiver().onReceive(app, new Intent(app, AlarmReceiver.class));
    }

    @Test
    public void afterNineItPostsTheReminderThatOpensTheHomeMenu() {
        receiveAt(12);
        assertEquals(1, posted.getAllNotifications().size());
        Notification reminder = posted.getAllNotifications().get(0);
        assertEquals("Don't miss to Subscribe!", reminder.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
        assertEquals(FirstScreen.class.getName(), tap.getComponent().getClassName());
        assertEquals(1, tap.getIntExtra("mynoti", 0));
    }

    @Test
    public void beforeNineOrWithRemindersOffNothingIsPosted() {
        receiveAt(3);
        assertTrue(posted.getAllNotifications().isEmpty());

        // commit writes at once, so the receiver reads the false flag on the very next call, at an
        // hour that posted a reminder in the other test.
        app.getSharedPreferences("MyPref", 0).edit().putBoolean("noti", false).commit();
        receiveAt(12);
        assertTrue(posted.getAllNotifications().isEmpty());
    }
}
