/*
 * Each helper takes the screen, its button id, its preferences file and its key. BillingClient
 * ends every billing flow as USER_CANCELED until payNextFlow is called. After that call, one flow
 * records a purchase with a fresh "GPA."-prefixed order id and reports OK. The tests read that id
 * back from the screen's preferences and its order text.
 */
package com.example.main.picturesrecoveryadvisor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Consult and Order: the same purchase and order mail, each with its own item and preferences. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void buyStoresAndShowsTheOrderOnlyWhenPaid(Class<? extends Activity> screen, int buy, String prefs, String key) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        SharedPreferences stored = app.getSharedPreferences(prefs, 0);
        TextView orderid = activity.findViewById(R.id.orderid);

        // No payNextFlow has been called yet, so this flow is cancelled: nothing may be stored,
        // the order text keeps its single space and no toast appears.
        activity.findViewById(buy).performClick();
        assertFalse(stored.contains(key));
        assertEquals(" ", orderid.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        // payNextFlow covers one flow only, so this second tap is the paid one.
        BillingClient.payNextFlow();
        activity.findViewById(buy).performClick();
        String order = stored.getString(key, "");
        // The stored id is "GPA." plus a random UUID, so it cannot be predicted. The check asks
        // only that more than one character was stored and that the same id appears in the order
        // line.
        assertTrue(order.length() > 1);
        assertEquals("Your Order id is : " + order + "\n", orderid.getText().toString());
        assertEquals("result success", ShadowToast.getTextOfLatestToast());
    }

    private void orderMailSendsTheIdAndItsReturnClearsIt(Class<? extends Activity> screen, int send, String prefs,
            String key) {
        // The id is stored before the build, so the screen must show it at creation exactly as
        // stored, without the order line prefix.
        app.getSharedPreferences(prefs, 0).edit().putString(key, "GPA.1234").commit();
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertEquals("GPA.1234", ((TextView) activity.findViewById(R.id.orderid)).getText().toString());

        activity.findViewById(send).performClick();
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Order number:\nGPA.1234\n"));
        // Even a cancelled return from the mail app must clear the stored id to an empty string
        // rather than remove it.
        shadowOf(activity).receiveResult(mail, Activity.RESULT_CANCELED, null);
        assertEquals("", app.getSharedPreferences(prefs, 0).getString(key, null));
    }

    @Test
    public void consultSellsTheConsultationAndMailsEnquiriesAndOpensTheSite() {
        buyStoresAndShowsTheOrderOnlyWhenPaid(Consult.class, R.id.btn1, "userprefs", "consult");
        Consult consult = Robolectric.buildActivity(Consult.class).setup().get();
        consult.findViewById(R.id.btn3).performClick();
        // The enquiry mail goes through a chooser, so the mail itself is in EXTRA_INTENT.
        Intent enquiry = shadowOf(consult).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(enquiry.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("User Enquiry"));
        consult.findViewById(R.id.btn4).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(consult).getNextStartedActivity().getAction());
    }

    @Test
    public void orderSellsTheSoftwareAndOpensConsult() {
        buyStoresAndShowsTheOrderOnlyWhenPaid(Order.class, R.id.contact, "orderprefs", "order");
        Order order = Robolectric.buildActivity(Order.class).setup().get();
        order.findViewById(R.id.contact3).performClick();
        assertEquals(Consult.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theOrderMailReturnClearsTheStoredOrder() {
        orderMailSendsTheIdAndItsReturnClearsIt(Consult.class, R.id.btn2, "userprefs", "consult");
        orderMailSendsTheIdAndItsReturnClearsIt(Order.class, R.id.contact2, "orderprefs", "order");
    }
}
