/*
 * Checks the home menu activity as Robolectric builds it. The tests cover its texts and ad, the
 * daily reminder alarm it schedules only once, and the rate count that case taps raise. They also
 * cover the mail, share and screen starts behind its entries, the reminder tap path and the dialog
 * that asks before the app closes on the back key. Shared state lives in the MyPref preferences
 * (the key, mydate and noti entries) and in the shadowed alarm manager, and each test builds its
 * own activity through home().
 */
package com.example.main.picturesrecoveryadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class HomeMenuTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences myPref = app.getSharedPreferences("MyPref", Context.MODE_PRIVATE);

    /**
     * setup runs create, start, resume and visible, so anything scheduled or started in onCreate
     * is already recorded when a test looks.
     */
    private FirstScreen home() {
        return Robolectric.buildActivity(FirstScreen.class).setup().get();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeMenuShowsEntriesAndAdAndSchedulesTheReminderOnlyOnce() {
        FirstScreen home = home();
        assertEquals(app.getString(R.string.app_name), text(home, R.id.tvappname));
        assertEquals(app.getString(R.string.case1), text(home, R.id.tvcase1));
        assertEquals(app.getString(R.string.amazing), text(home, R.id.tvamazing));
        assertTrue(((FrameLayout) home.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof AdView);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // getNextScheduledAlarm also takes the alarm off the shadow's list, which lets the second
        // launch below show that nothing new was scheduled.
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The alarm must repeat daily and first fire at hour 9 of the day after today, in local
        // time.
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(tomorrow.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(AlarmReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertEquals("Currentdate1", myPref.getString("mydate", null));

        home();
        assertNull(alarms.getNextScheduledAlarm());
    }

    @Test
    public void caseTapsMoveTheRateCounterUpToTwoAndNoFurther() {
        FirstScreen home = home();
        // Three taps on one entry from a fresh count must give 1, 2, then 2 again, so the count
        // stops at 2. That is the value with which a guide shows its rating prompt in GuidesTest.
        int[] expected = {1, 2, 2};
        for (int step : expected) {
            home.findViewById(R.id.tvcase2).performClick();
            assertEquals(step, myPref.getInt("key", -1));
        }
    }

    @Test
    public void contactSupportMailsWithTheAppNameAndShareSendsTheOrderUrl() {
        FirstScreen home = home();
        home.findViewById(R.id.tvcase8).performClick();
        // Both of these starts go through a chooser, so the mail or share intent itself is read
        // from EXTRA_INTENT.
        Intent mail = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(app.getString(R.string.app_name)));

        home.findViewById(R.id.tvshare).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(app.getString(R.string.online), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void entriesOpenConsultOrderAmazingAppsAndAbout() {
        FirstScreen home = home();
        int[] ids = {R.id.expert, R.id.tvcase7, R.id.tvamazing, R.id.imgabout};
        // ids and screens line up by index: expert opens Consult, case 7 opens Order, the amazing
        // entry opens the apps list and the about image opens the about screen.
        Class<?>[] screens = {Consult.class, Order.class, AmaziangFragment.class, Aboutus.class};
        for (int i = 0; i < ids.length; i++) {
            home.findViewById(ids[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        Aboutus about = Robolectric.buildActivity(Aboutus.class).setup().get();
        // The about layout's root is read as the first child of the content frame, and it must be
        // a text view that shows R.string.about.
        ViewGroup content = about.findViewById(android.R.id.content);
        assertEquals(app.getString(R.string.about), ((TextView) content.getChildAt(0)).getText().toString());
    }

    @Test
    public void notificationTapTurnsRemindersOffAndOpensTheChannel() {
        // mynoti set to 1 is the extra that the reminder's tap carries in AlarmReceiverTest. With
        // it, the menu must turn noti off in MyPref and open the channel link.
        Intent tap = new Intent(app, FirstScreen.class).putExtra("mynoti", 1);
        FirstScreen home = Robolectric.buildActivity(FirstScreen.class, tap).setup().get();
        assertFalse(myPref.getBoolean("noti", true));
        Intent channel = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, channel.getAction());
        assertTrue(channel.getDataString().startsWith("https://www.youtube.com/"));
    }

    @Test
    public void backAsksBeforeClosingNoStaysYesCloses() {
        FirstScreen home = home();
        // Both halves of the back press are sent, as a real key press would send them, and the
        // dialog must appear without the activity finishing.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to close this Application?", shadowOf(prompt).getMessage().toString());
        assertTrue(prompt.isShowing());
        assertFalse(home.isFinishing());
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the work that the click posted, such as the dialog's
        // dismissal, before the state is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isShowing());
        assertFalse(home.isFinishing());

        // Calling onKeyDown directly with the back key shows the same dialog, and its positive
        // button must finish the activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }
}
