/*
 * Runs the screen for a single in-app product and for emailing the resulting order number to
 * support. onCreate restores the last order id and info text from the "orderprefs" preferences and
 * wires the consult and email buttons. onStart builds and connects a new billing client and wires
 * the buy button to startInAppPurchase. A successful purchase update stores and shows the first
 * owned purchase's order id with an instruction message, and returning from the email activity
 * clears both stored values. startInAppPurchase is static and uses the activity and client fields
 * set in onCreate and onStart, so it works only after both have run.
 */
package com.example.main.picturesrecoveryadvisor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class Order extends Activity {

    Button button,button2,button3;
    /**
     * Static references used by startInAppPurchase; they hold the most recently created instance
     * and client.
     */
    static Activity activity;
    public static com.android.billingclient.api.BillingClient mBillingClient;
    /**
     * Product id that the buy button passes to the billing flow.
     */
    static final  String ITEM_SKU = "photo.recovery";
    SharedPreferences sp;
    String TAG ="OrderActivity";
    String orderId,Info;
    TextView orderid,info;
    ImageView imgabout;
    AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_layout);
        activity = this;


        sp=getSharedPreferences("orderprefs",MODE_PRIVATE);

        // Both read as a single space when nothing is stored.
        orderId = sp.getString("order", " ");
        Info= sp.getString("info", " ");

        orderid=(TextView)findViewById(R.id.orderid);
        info=(TextView)findViewById(R.id.info);
        // Shows the stored values as they are, without the "Your Order id is" prefix added after a
        // purchase.
        orderid.setText(orderId);
        info.setText(Info);


        // The listener for this button is set in onStart, after the billing client exists.
        button = (Button) findViewById(R.id.contact);

        button3=(Button)findViewById(R.id.contact3);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in11 = new Intent(Order.this,Consult.class);
                startActivity(in11);
            }
        });

        button2 = (Button)findViewById(R.id.contact2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(Intent.ACTION_SEND);
                in.setType("message/rfc822");
                in.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor-site.example"});
                in.putExtra(Intent.EXTRA_SUBJECT, "Purchase Token Details from App Photos Recovery Software Help");
                // The body includes the current orderId, so the message carries whatever order was
                // last stored.
                in.putExtra(Intent.EXTRA_TEXT, "Customer Paid for Photos Recovery Software with following order Details:\n\n " +
                        " \n" +
                        "Order number:\n" +orderId+"\n"+
                        "Date of Purchase:");

                try {
                    // Request code 1 lets onActivityResult clear the stored order once the mail
                    // app returns.
                    startActivityForResult(in, 1);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Order.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();

        button = (Button) findViewById(R.id.contact);
        button2 = (Button)findViewById(R.id.contact2);
        // A new client is built on each onStart, replacing the static one used by
        // startInAppPurchase.
        mBillingClient = com.android.billingclient.api.BillingClient.newBuilder(Order.this).setListener(new com.android.billingclient.api.PurchasesUpdatedListener() {
            @Override
            public void onPurchasesUpdated(int responseCode, @Nullable List<com.android.billingclient.api.Purchase> purchases) {
                if (responseCode == com.android.billingclient.api.BillingClient.BillingResponse.OK) {
                    // Handle the success of the in-app purchase
                    com.android.billingclient.api.Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(com.android.billingclient.api.BillingClient.SkuType.INAPP);
                    orderId = purchasesResult.getPurchasesList().get(0).getOrderId();

                    SharedPreferences.Editor editor=sp.edit();
                    editor.putString("order",orderId);
                    editor.putString("info","you need to email this order number to our support team.Please press following Button to send us your order number :-");
                    // Committed and then read back, so the fields and views show the stored
                    // values.
                    editor.commit();

                    orderId=sp.getString("order", " ");
                    Info= sp.getString("info", " ");

                    Toast.makeText(getApplicationContext(), "result success",Toast.LENGTH_SHORT).show();
                    orderid.setText("Your Order id is : "+orderId+"\n");
                    info.setText(""+Info);

                }
                else if (responseCode == com.android.billingclient.api.BillingClient.BillingResponse.USER_CANCELED) {
                    // A cancelled purchase is only logged; stored data and views stay unchanged.
                    Log.i(TAG, "onPurchasesUpdated() \u2013 user cancelled the purchase flow \u2013 skipping");
                }
                else if (responseCode == com.android.billingclient.api.BillingClient.BillingResponse.ITEM_ALREADY_OWNED) {
                    Log.w(TAG,"onPurchasesUpdated() got Already : " + responseCode);
                }
                else {
                    Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + responseCode);
                }
            }
        }).build();

        // Both connection callbacks are empty, and the buy button below is wired without waiting
        // for setup to finish.
        mBillingClient.startConnection(new com.android.billingclient.api.BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@com.android.billingclient.api.BillingClient.BillingResponse int billingResponse) {
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    startInAppPurchase(ITEM_SKU);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(Order.this, "Please add your google account", Toast.LENGTH_SHORT).show();
                }
            }
        });




    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Clears the stored order for any result code, since only the email send uses request code
        // 1.
        if (requestCode == 1) {
            SharedPreferences.Editor editor = sp.edit();
            orderId = "";
            Info = "";
            editor.putString("order", orderId);
            editor.putString("info", Info);
            editor.commit();

            // The fields now hold the cleared values, while the views keep their old text until
            // the next onCreate.
            orderId = sp.getString("order", " ");
            Info = sp.getString("info", " ");
        }
    }
    /**
     * Launches the purchase UI for productId, then consumes the in-app purchases the client lists
     * as owned.
     */
    public static void startInAppPurchase(String productId) {

        mBillingClient.consumeAsync("", new com.android.billingclient.api.ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String purchaseToken) {
            }
        });

        // One SKU of type INAPP per billing flow.
        com.android.billingclient.api.BillingFlowParams purchaseParams =
                com.android.billingclient.api.BillingFlowParams.newBuilder()
                        .setSku(productId)
                        .setType(com.android.billingclient.api.BillingClient.SkuType.INAPP)
                        .build();
        // Uses the static activity, so onCreate must have stored it.
        mBillingClient.launchBillingFlow(activity, purchaseParams);

        // launchBillingFlow returns once the purchase UI has started, so this list reflects
        // purchases owned at that moment.
        com.android.billingclient.api.Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(com.android.billingclient.api.BillingClient.SkuType.INAPP);
        com.android.billingclient.api.ConsumeResponseListener listener = new com.android.billingclient.api.ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(int responseCode, String purchaseToken) {
            }
        };
        // Consume every owned in-app purchase so it can be bought again
        if(purchasesResult!=null && purchasesResult.getPurchasesList()!=null)
        if (purchasesResult.getPurchasesList().size()>0) {
            // Each owned token is consumed with the same listener, which does nothing with the
            // result.
            for (int i = 0; i < purchasesResult.getPurchasesList().size(); i++) {
                mBillingClient.consumeAsync(purchasesResult.getPurchasesList().get(i).getPurchaseToken(), listener);
            }
        }
    }

}
