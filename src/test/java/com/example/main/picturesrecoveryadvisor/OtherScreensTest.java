/*
 * Checks two list-like screens. The first is the amazing apps list, whose adapter rows each open a
 * web link. The second is the ViewPager slideshow of captioned photos drawn from the desserts
 * string array.
 */
package com.example.main.picturesrecoveryadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherScreensTest {

    @Test
    public void amazingAppsListsSixteenAppsAndEachRowOpensItsLink() {
        AmaziangFragment apps = Robolectric.buildActivity(AmaziangFragment.class).setup().get();
        ListView list = apps.findViewById(R.id.amzing);
        assertEquals(16, list.getAdapter().getCount());
        // Row 15 is the last of the sixteen; getView with no view to reuse inflates it fresh so
        // its name and icon can be read.
        View row = list.getAdapter().getView(15, null, list);
        assertEquals("Anniversary Greetings & Wishes (FREE)", ((TextView) row.findViewById(R.id.appname)).getText());
        assertNotNull(((ImageView) row.findViewById(R.id.appimg)).getDrawable());
        for (int i = 0; i < 16; i++) {
            // Each click passes i as both position and id with no row view, and it must start an
            // ACTION_VIEW whose data begins with http.
            list.performItemClick(null, i, i);
            Intent link = shadowOf(apps).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertTrue(link.getDataString().startsWith("http"));
        }
    }

    @Test
    public void slideshowHasFourCaptionedPhotosAndOpensOnTheSecond() {
        MainActivity slides = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = slides.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        String caption = slides.getResources().getStringArray(R.array.desserts)[1];
        boolean shown = false;
        // The pager builds only the pages near the current one, and its children need not be in
        // position order, so the page is found by its caption, desserts[1] for item 1.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (caption.equals(((TextView) page.findViewById(R.id.textMessage)).getText().toString())) {
                shown = ((ImageView) page.findViewById(R.id.image)).getDrawable() != null;
            }
        }
        assertTrue(shown);
    }
}
