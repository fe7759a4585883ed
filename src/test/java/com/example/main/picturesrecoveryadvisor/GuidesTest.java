/*
 * Drives the four recovery guide screens through Robolectric. Each guide is opened with the
 * "value" extra that the home menu passes. The tests check the title, step text and images that
 * this value picks, and the buttons that start the consult, order, site and mail screens. They
 * also cover the rating prompt that the "key" count in MyPref brings up, the toast shown when no
 * mail app resolves a start, and the two ad slots. Each check builds a fresh guide, so one
 * screen's clicks do not carry into the next.
 */
package com.example.main.picturesrecoveryadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuidesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences myPref = app.getSharedPreferences("MyPref", 0);

    /** Each guide with the value the home menu opens it with. */
    private static final Object[][] GUIDES = {{Hello.class, 1}, {Delete.class, 2}, {HardDisc.class, 4}, {Image.class, 5}};

    private Activity open(Object[] guide) {
        return open((Class<?>) guide[0], (Integer) guide[1]);
    }

    /**
     * setup runs the guide through create, start and resume with this intent, so onCreate sees the
     * value as a home menu click would leave it; the one-argument overload unpacks a GUIDES row.
     */
    private Activity open(Class<?> guide, int value) {
        Intent intent = new Intent(app, guide).putExtra("value", value);
        return (Activity) Robolectric.buildActivity(guide.asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void eachCaseEntryOpensItsGuideWithTitleStepsAndImages() {
        FirstScreen home = Robolectric.buildActivity(FirstScreen.class).setup().get();
        // The six arrays line up by index: entry i must open guides[i] with value i + 1, and that
        // value chooses the title view, the case string and the image checked. Delete serves
        // values 2, 3 and 6.
        int[] entries = {R.id.tvcase1, R.id.tvcase2, R.id.tvcase3, R.id.tvcase4, R.id.tvcase5, R.id.tvcase6};
        Class<?>[] guides = {Hello.class, Delete.class, Delete.class, HardDisc.class, Image.class, Delete.class};
        int[] titles = {R.id.tvappnamecase2, R.id.tvappnamecase, R.id.tvappnamecase, R.id.tvappnamecase4,
                R.id.tvappnamecase5, R.id.tvappnamecase};
        int[] images = {R.id.imgerase6, R.id.imgdel5, R.id.imgdel5, R.id.imgdel64, R.id.imgdel55, R.id.imgdel5};
        int[] cases = {R.string.case1, R.string.case2, R.string.case3, R.string.case4, R.string.case5, R.string.case6};
        for (int i = 0; i < entries.length; i++) {
            // Resetting to 0 means each click leaves the count at 1, below the 2 with which
            // promptOn brings up the rating prompt.
            myPref.edit().putInt("key", 0).commit();
            home.findViewById(entries[i]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(guides[i].getName(), started.getComponent().getClassName());
            assertEquals(i + 1, started.getIntExtra("value", 0));
            // The started intent is only recorded, not run, so the guide is built separately with
            // the same value.
            Activity guide = open(guides[i], i + 1);
            assertEquals(app.getString(cases[i]), ((TextView) guide.findViewById(titles[i])).getText().toString());
            assertNotNull(((ImageView) guide.findViewById(images[i])).getDrawable());
        }
    }

    @Test
    public void aValueWithoutACaseKeepsTheLayoutAndTheGenericFirstStep() {
        // Nine matches none of the case values, so the title must stay empty, the first step must
        // keep its layout text and the first image must have no drawable.
        Activity guide = open(Delete.class, 9);
        assertEquals("", ((TextView) guide.findViewById(R.id.tvappnamecase)).getText().toString());
        assertTrue(((TextView) guide.findViewById(R.id.tvdel1)).getText().toString().startsWith("Connect your digital camera"));
        assertNull(((ImageView) guide.findViewById(R.id.imgdel1)).getDrawable());
    }

    @Test
    public void bothButtonsOfEachPairOpenConsultOrderTheSiteAndTheStepsMail() {
        int[] buttons = {R.id.expert, R.id.expert1, R.id.buy, R.id.buy1, R.id.visitebsite, R.id.visitebsite1,
                R.id.sendmail, R.id.sendmail1};
        for (Object[] each : GUIDES) {
            Activity guide = open(each);
            for (int i = 0; i < buttons.length; i++) {
                guide.findViewById(buttons[i]).performClick();
                Intent started = shadowOf(guide).getNextStartedActivity();
                // Buttons come in pairs, so i / 2 picks the expected target: i = 5 gives 2, the
                // website pair, and 6 or 7 fall to the mail chooser whose EXTRA_INTENT holds the
                // mail.
                switch (i / 2) {
                    case 0:
                        assertEquals(Consult.class.getName(), started.getComponent().getClassName());
                        break;
                    case 1:
                        assertEquals(Order.class.getName(), started.getComponent().getClassName());
                        break;
                    case 2:
                        assertEquals(Intent.ACTION_VIEW, started.getAction());
                        assertTrue(started.getDataString().startsWith("http://www."));
                        break;
                    default:
                        Intent mail = started.getParcelableExtra(Intent.EXTRA_INTENT);
                        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Here are the steps"));
                }
            }
        }
    }

    private AlertDialog promptOn(Object[] guide) {
        // Setting the count to 2 before the build is what makes the guide show its rating dialog,
        // which must not be cancelable; each call gives a fresh guide and prompt.
        myPref.edit().putInt("key", 2).commit();
        open(guide);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertFalse(shadowOf(prompt).isCancelable());
        return prompt;
    }

    @Test
    public void rateUsPromptAtTwoAwesomeAndReasonStoreThreeLaterStoresZero() {
        for (Object[] guide : GUIDES) {
            promptOn(guide).findViewById(R.id.bawesome).performClick();
            assertEquals(3, myPref.getInt("key", -1));
            Intent store = shadowOf(app).getNextStartedActivity();
            assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));

            promptOn(guide).findViewById(R.id.breason).performClick();
            assertEquals(3, myPref.getInt("key", -1));
            Intent mail = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("I did not like your app"));

            AlertDialog prompt = promptOn(guide);
            // Later must return the count to 0, close the dialog and start nothing, unlike the two
            // other choices, which set 3.
            prompt.findViewById(R.id.blater).performClick();
            assertEquals(0, myPref.getInt("key", -1));
            assertFalse(prompt.isShowing());
            assertNull(shadowOf(app).getNextStartedActivity());
        }
    }

    @Test
    public void noMailAppShowsAToastInsteadOfCrashing() {
        // With activity checking on, a start that no installed activity resolves throws
        // ActivityNotFoundException, which is the case where the screens must show a toast.
        shadowOf(app).checkActivities(true);
        promptOn(GUIDES[0]).findViewById(R.id.breason).performClick();
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
        // Clearing the toast keeps the second check from passing on the first one.
        ShadowToast.reset();

        FirstScreen home = Robolectric.buildActivity(FirstScreen.class).setup().get();
        home.findViewById(R.id.tvcase8).performClick();
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachGuidePutsAnAdInItsPlaceholderAndKeepsTheUnfilledBannerHidden() {
        for (Object[] each : GUIDES) {
            Activity guide = open(each);
            // The ad added to the placeholder is the first child. adView2 must stay GONE because
            // AdView's loadAd and setAdListener bodies are empty, so no loaded ad is ever
            // reported.
            assertTrue(((FrameLayout) guide.findViewById(R.id.fl_adplaceholder)).getChildAt(0) instanceof AdView);
            assertEquals(View.VISIBLE, guide.findViewById(R.id.adView).getVisibility());
            assertEquals(View.GONE, guide.findViewById(R.id.adView2).getVisibility());
        }
    }
}
