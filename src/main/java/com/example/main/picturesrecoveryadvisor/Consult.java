/*
 * Sells a paid consultation as a Google Play in-app product and helps the buyer send the resulting
 * order number to support by email. onCreate restores the last order id and instruction text from
 * the "userprefs" preferences and wires the email and website buttons. onStart creates and
 * connects the BillingClient and wires the buy button. A successful purchase callback stores the
 * first owned purchase's order id and an instruction under "consult" and "info1", and returning
 * from the order email clears both keys. startInAppPurchase is static and reaches this screen
 * through the static activity and mBillingClient fields, so it relies on onCreate and onStart
 * having run.
 */
package com.example.main.picturesrecoveryadvisor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public class Consult extends Activity {


    TextView orderid,info;
    SharedPreferences sp;
    String orderId,Info;
    /**
     * Set in onCreate so that the static startInAppPurchase has an Activity to pass to
     * launchBillingFlow.
     */
    static Activity activity;
    ImageView imgabout;
    String TAG="ConsultBilling";
    Button button,button2,button3,button4;
    /**
     * Product id of the consultation item, passed to the billing flow.
     */
    static final String ITEM_SKU = "pics.recovery.consult";
    AlertDialog dialog;

    /**
     * Rebuilt on each onStart; startInAppPurchase uses whichever instance was built last.
     */
    public static BillingClient mBillingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult);
        activity=this;
        sp=getSharedPreferences("userprefs",MODE_PRIVATE);

        // A missing key yields a single space, so the views show blank text before any purchase.
        orderId=sp.getString("consult"," ");
        Info=sp.getString("info1"," ");

        orderid=(TextView)findViewById(R.id.orderid);
        info=(TextView)findViewById(R.id.info);

        orderid.setText(orderId);
        info.setText(Info);

        button2=(Button)findViewById(R.id.btn2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@samplevendor.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "Purchase Token Details from App Photos Recovery Software Help");
                i.putExtra(Intent.EXTRA_TEXT, "Customer Paid for Photos Recovery Software Help with following order Details:\n\n \nOrder number:\n"+orderId+"\nDate of Purchase:");
                try {
                    // Request code 1 is what onActivityResult checks to clear the stored order
                    // once the email app returns.
                    startActivityForResult(i,1);

                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(Consult.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

        button3=(Button)findViewById(R.id.btn3);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@samplevendor.example"});
                i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry from App: Photos Recovery Software Help");
                i.putExtra(Intent.EXTRA_TEXT, "Dear SampleVendor.example Technical Support\nI downloaded your App Photos Recovery Software Help and have following Query:");
                try {
                    // Wrapping the intent in a chooser lets the user pick among installed mail
                    // apps for the general enquiry.
                    startActivity(Intent.createChooser(i, "Send mail..."));
                } catch (android.content.ActivityNotFoundException ex) {
                    Toast.makeText(Consult.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }

            }
        });
        button4=(Button)findViewById(R.id.btn4);
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Uri uriUrl = Uri.parse("http://www.SampleVendor.example");
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uriUrl);
                startActivity(launchBrowser);

            }
        });


    }
    @Override
    public void onStart() {
        super.onStart();

        mBillingClient = BillingClient.newBuilder(this).setListener(new PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(@BillingClient.BillingResponse int resultCode, @Nullable List<Purchase> purchases) {
                // On OK, the order id comes from a fresh query of owned in-app purchases, taking
                // the first entry, not from the purchases argument.
                if (resultCode == BillingClient.BillingResponse.OK) {
                    Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);//here result from current purchase.
                    orderId = purchasesResult.getPurchasesList().get(0).getOrderId();

                    // commit writes synchronously, so the reads just after it see the new values.
                    SharedPreferences.Editor editor1 = sp.edit();
                    editor1.putString("consult",orderId);
                    editor1.putString("info1","you need to email this order number to our support team.Please press following Button to send us your order number :-" );
                    editor1.commit();

                    orderId=sp.getString("consult"," ");
                    Info=sp.getString("info1"," ");

                    Toast.makeText(getApplicationContext(), "result success", Toast.LENGTH_SHORT).show();
                    orderid.setText("Your Order id is : " + orderId + "\n");
                    info.setText("" + Info);
                } else if (resultCode == BillingClient.BillingResponse.USER_CANCELED) {
                    Log.i(TAG, "onPurchasesUpdated() – user cancelled the purchase flow – skipping");

                } else if (resultCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {


                    Log.w(TAG, "onPurchasesUpdated() got Already : " + resultCode);
                } else {

                    Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + resultCode);
                }
            }
        }).build();

        // Both connection callbacks are empty, so setup results and disconnects are neither
        // reported nor retried.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@BillingClient.BillingResponse int resultCode) {


            }

            @Override
            public void onBillingServiceDisconnected() {


            }
        });

        // The buy button is wired here, after the client is built, so a click always finds
        // mBillingClient set.
        button=(Button)findViewById(R.id.btn1);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    startInAppPurchase(ITEM_SKU);
                } catch (IllegalStateException ex) {
                    ex.printStackTrace();
                    Toast.makeText(Consult.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs when the email activity returns. Clearing both keys means the next onCreate shows
        // empty text, while the visible TextViews keep their current text until then.
        if (requestCode == 1) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("consult", "");
            editor.putString("info1", "");
            editor.commit();

            orderId = sp.getString("consult", " ");
            Info = sp.getString("info1", " ");
        }
    }

    public static  void startInAppPurchase(String itemName) {

        // Called with an empty token before the flow starts; its response is ignored.
        mBillingClient.consumeAsync( "", new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(@BillingClient.BillingResponse int responseCode, String outToken) {


            }
        });

        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setSku(itemName)
                .setType(BillingClient.SkuType.INAPP)
                .build();

        // launchBillingFlow returns before the user completes payment; the result arrives later in
        // onPurchasesUpdated.
        mBillingClient.launchBillingFlow(activity, flowParams);
        // This query runs right after the launch, so it lists purchases owned at that moment. Each
        // one is consumed so the same item can be bought again.
        Purchase.PurchasesResult res =mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
        ConsumeResponseListener consumeResponseListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String outToken) {


            }
        };

        // The null and size checks skip consumption when no purchases are owned.
        if(res != null && res.getPurchasesList() != null &&res.getPurchasesList().size()>0){

            for (int i=0;i<res.getPurchasesList().size(); i++)
            {
                mBillingClient.consumeAsync(res.getPurchasesList().get(i).getPurchaseToken(),consumeResponseListener);
            }
        }

}
}
