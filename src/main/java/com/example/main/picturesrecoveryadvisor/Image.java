/*
 * Shows one recovery walkthrough screen. onCreate binds the step text views and images and fills
 * them according to the integer "value" extra. It also wires buttons that open the consult screen,
 * the order screen, a web page or an email chooser. Two banners and an interstitial are loaded,
 * and the second banner stays hidden until its own load succeeds. A counter stored under "key" in
 * the "MyPref" preferences picks an extra step on entry: 2 opens the rating dialog, and 3 shows
 * the interstitial once it loads. The dialog's buttons write that counter back, so the user's
 * choice affects later visits.
 */
package com.example.main.picturesrecoveryadvisor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Image extends Activity{

    /**
     * Each action exists as a pair of buttons, the plain one and the one suffixed 1, and both
     * buttons in a pair get identical listeners below.
     */
    Button expert,expert1,sendmail,sendmail1,buy,buy1, visitwebsite, visitwebsite1;
    TextView tvappnamecase,tvtitle,tvdel1,tvdel2,tvdel3,tvdel4,tvdel5, tvdel6;
    ImageView imgdel1,imgdel2,imgdel3,imgdel4,imgdel5;
    /**
     * value comes from the launching intent and chooses the text variant; rate mirrors the stored
     * counter and is rewritten by the rating dialog buttons.
     */
    int value,rate;
    String appname,link;
    SharedPreferences pref;
    AlertDialog dialog;
    /**
     * Shared by the rate-3 load listener and the back-key handler; both show it only after
     * checking isLoaded.
     */
    InterstitialAd mInterstitialAd;
    private AdView mAdView,mAdView2;
    /**
     * Store listing opened by the dialog's like button.
     */
    String applink ="https://play.google.com/store/apps/details?id=photos.recovery.software";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);

        // Delegates to AdMethod.ShowAds with the fl_adplaceholder frame, before any other view is
        // bound.
        ShowAds();
        tvappnamecase=(TextView)findViewById(R.id.tvappnamecase5);
        tvtitle=(TextView)findViewById(R.id.tvtitle5);
        tvdel1=(TextView)findViewById(R.id.tvdel15);
        tvdel2=(TextView)findViewById(R.id.tvdel25);
        tvdel3=(TextView)findViewById(R.id.tvdel35);
        tvdel4=(TextView)findViewById(R.id.tvdel45);
        tvdel5=(TextView)findViewById(R.id.tvdel55);
        tvdel6=(TextView)findViewById(R.id.tvdel65);
        imgdel1=(ImageView)findViewById(R.id.imgdel15);
        imgdel2=(ImageView)findViewById(R.id.imgdel25);
        imgdel3=(ImageView)findViewById(R.id.imgdel35);
        imgdel4=(ImageView)findViewById(R.id.imgdel45);
        imgdel5=(ImageView)findViewById(R.id.imgdel55);
        buy =(Button)findViewById(R.id.buy);
        buy1 =(Button)findViewById(R.id.buy1);
        visitwebsite =(Button)findViewById(R.id.visitebsite);
        visitwebsite1 =(Button)findViewById(R.id.visitebsite1);
        expert =(Button)findViewById(R.id.expert);
        expert1 =(Button)findViewById(R.id.expert1);
        sendmail=(Button)findViewById(R.id.sendmail);
        sendmail1=(Button)findViewById(R.id.sendmail1);


        mAdView = (AdView) findViewById(R.id.adView);
        mAdView2 = (AdView) findViewById(R.id.adView2);
        // Hidden first so the slot takes no space; the listener below makes it visible only after
        // its ad has loaded.
        mAdView2.setVisibility(View.GONE);

        // One request object is reused for both banner loads.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView2.loadAd(adRequest);
        mAdView2.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView2.setVisibility(View.VISIBLE);
            }
        });




        // The interstitial starts loading here; it is shown later by the rate-3 listener or by the
        // back key, whichever comes first.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest1);
        appname=getResources().getString(R.string.app_name);
        link=getResources().getString(R.string.online);


        // The launching intent must carry an extras bundle. A missing "value" key reads as 0,
        // which matches no branch below and leaves the default text in place.
        value = getIntent().getExtras().getInt("value");
        // Default first-step text, replaced further down when value is 5.
        tvdel1.setText("Connect your digital camera with your Machine in Mass storage mode.\nSoftware works with both Windows and Mac OS.");


        pref=getSharedPreferences("MyPref",MODE_PRIVATE);
        // Reads 0 when the counter was never written.
        rate=pref.getInt("key",0);
        // Example: stored 2 opens the rating dialog now; stored 3 arranges the interstitial; 0 or
        // any other number adds nothing.
        if(rate==2)
        {
            showRateDialog();
        }

        else if(rate==3)
        {
            // Showing from onAdLoaded puts the full-screen ad up as soon as it is ready, instead
            // of waiting for the back key.
            mInterstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }
            });
        }

        // Only value 5 changes the screen; for any other value the layout's own text and images
        // stay, except tvdel1 set above.
        if(value==5) {
            tvappnamecase.setText(R.string.case5);
            tvtitle.setText("Restore your lost Pictures from Removable Media");
            tvdel1.setText("Connect your Removable Device with Machine in Mass storage mode. Software works with both Windows and Mac OS.\n");
            tvdel2.setText("Step 1: Run Northwind Picture Recovery Software and Select your device from physical drive list and continue:");
            tvdel3.setText("Step 2: Browse the Destination path and go to next:");
            tvdel4.setText("Step 3: Northwind Digital Picture Recovery Software scanning your Media for Data recovery:");
            tvdel5.setText("Step 4: Pictures recovered successfully:");
            tvdel6.setText("Click on Open Containing Folder Button and view recovered images. You can order Northwind Photos Recovery Software Help by click on Buy Now button:");
            // Images follow the step order, so imgdel1 goes with tvdel1, imgdel2 with tvdel2, and
            // so on.
            imgdel1.setImageResource(R.drawable.case51);
            imgdel2.setImageResource(R.drawable.removable);
            imgdel3.setImageResource(R.drawable.comman2);
            imgdel4.setImageResource(R.drawable.comman3);
            imgdel5.setImageResource(R.drawable.comman4);

        }


        // Opens the consult screen; expert1 below does the same.
        expert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in11 = new Intent(Image.this,Consult.class);
                startActivity(in11);

            }
        });

        expert1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in12 = new Intent(Image.this,Consult.class);
                startActivity(in12);

            }
        });

        // Opens Order, where the in-app purchase runs; buy1 does the same.
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in13 = new Intent(Image.this,Order.class);
                startActivity(in13);
            }
        });

        buy1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in14 = new Intent(Image.this,Order.class);
                startActivity(in14);
            }
        });
        // Opens the vendor page in whatever app handles ACTION_VIEW for that URL.
        visitwebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in1 = new Intent(Intent.ACTION_VIEW);
                in1.setData(Uri.parse("http://www.vendor-site.example"));
                startActivity(in1);
            }
        });
        visitwebsite1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in1 = new Intent(Intent.ACTION_VIEW);
                in1.setData(Uri.parse("http://www.vendor-site.example"));
                startActivity(in1);
            }
        });

        // Both mail buttons share sendmailtofrnd so the message text is kept in one place.
        sendmail.setOnClickListener(new View.OnClickListener() {
            @Override


            public void onClick(View v) {

                sendmailtofrnd();
            }
        });

        sendmail1.setOnClickListener(new View.OnClickListener() {
            @Override


            public void onClick(View v) {

                sendmailtofrnd();
            }
        });


    }
    /**
     * Builds an email intent with a fixed subject and a step-by-step body, then lets the user pick
     * the mail app.
     */
    public void sendmailtofrnd() {

        Intent in = new Intent(Intent.ACTION_SEND);
        // The rfc822 type limits the chooser to apps that handle email.
        in.setType("message/rfc822");
        in.putExtra(Intent.EXTRA_EMAIL, "");
        in.putExtra(Intent.EXTRA_SUBJECT, "\tHow to Recover Data using Northwind Data Recovery Software?");
        in.putExtra(Intent.EXTRA_TEXT,"Here are the steps to recover lost data using Northwind Data Recovery Software:\n \n" +
                "1.       Download Northwind Data Recovery Software from: http://www.vendor-site.example\n" +
                "2.       Connect your storage media to your computer (from which you want to recover your data)\n" +
                "3.       Follow Recovery Steps as suggested by Northwind Data Recovery Software\n" +
                "4.       Save recovered Data to your computer.\n" +
                " \n" +
                "If you have not purchased the Northwind Recovery Software yet, you can also order data recovery software online form following URL of our website:\n" +
                " \n" +
                "http://www.vendor-site.example/store/order-online.html\n" +
                " \n" +
                "You can choose any transaction currency on order form. Once your transaction is completed, you'll get FULL version download link instantly. You can find all Payment option on order from.\n" +
                " \n" +
                "It is onetime charge. Once installed, our software never expires.\n" +
                " \n" +
                "If you require any further assistance, please feel free to contact vendor-site.example Support Team at Email ID: support@vendor-site.example");


        // createChooser asks for an app each time instead of using a saved default.
        startActivity(Intent.createChooser(in, "send mail"));

    }


    /**
     * Shows the custom rating dialog. Each of its three buttons writes the counter: like and
     * feedback write 3, later writes 0.
     */
    private void showRateDialog() {
        dialog = new AlertDialog.Builder(Image.this).create();
        // show() runs before setContentView because AlertDialog installs its own layout when first
        // shown, which would replace a custom view set earlier.
        dialog.show();
        dialog.setContentView(R.layout.rateus);

        // Not cancelable, so the dialog closes only through one of the three buttons, and each of
        // them stores a counter value.
        dialog.setCancelable(false);
        dialog.setTitle("");

        // Looked up on the dialog, since these buttons belong to the rateus layout and not to the
        // activity's layout.
        Button likeus =(Button)dialog.findViewById(R.id.bawesome);
        Button sendfb = (Button)dialog.findViewById(R.id.breason);
        Button later =(Button)dialog.findViewById(R.id.blater);

        likeus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // 3 marks rating as done, so the next visit skips the dialog and shows the
                // interstitial instead.
                rate=3;
                pref=getSharedPreferences("MyPref",MODE_PRIVATE);
                SharedPreferences.Editor editor3=pref.edit();
                editor3.putInt("key",rate);
                // commit writes synchronously, so the new value is stored before the store listing
                // opens.
                editor3.commit();

                Uri uri = Uri.parse(applink);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(goToMarket);
            }
        });

        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 matches neither branch in onCreate, so the dialog returns only after 2 is
                // stored again.
                rate = 0;
                pref = getSharedPreferences("MyPref", MODE_PRIVATE);
                SharedPreferences.Editor editor1 = pref.edit();
                editor1.putInt("key", rate);
                editor1.commit();
                dialog.dismiss();

            }
        });

        sendfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Sending feedback counts as done, the same as liking.
                rate=3;
                pref=getSharedPreferences("MyPref",MODE_PRIVATE);
                SharedPreferences.Editor editor4=pref.edit();
                editor4.putInt("key",rate);
                editor4.commit();

                Intent in = new Intent(Intent.ACTION_SEND);
                in.setType("message/rfc822");
                // EXTRA_EMAIL is given as an array here so mail apps fill in the recipient.
                in.putExtra(Intent.EXTRA_EMAIL, new String[] { "support@vendor-site.example" });
                in.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: "+appname);
                in.putExtra(Intent.EXTRA_TEXT, "Hey There! \nI downloaded your App "+appname+" and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");

                // Without an email app, the catch shows a toast instead of letting the exception
                // end the activity.
                try {
                    startActivity(Intent.createChooser(in, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(Image.this,"There are no email clients installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Shows the interstitial only when its load has completed.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }


    @Override
    public void onPause() {
        // One null check covers both banners, since onCreate assigns them together.
        if (mAdView != null) {
            mAdView.pause();
            mAdView2.pause();
        }
        // The banners pause before super.onPause, and onResume reverses this order.
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
            mAdView2.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Clearing the drawables drops the references to the step images before the activity is
        // destroyed.
        imgdel1.setImageDrawable(null);
        imgdel2.setImageDrawable(null);
        imgdel3.setImageDrawable(null);
        imgdel4.setImageDrawable(null);
        imgdel5.setImageDrawable(null);

        if (mAdView != null) {
            mAdView.destroy();
            mAdView2.destroy();
        }
        // Dismissed so the rating dialog's window does not outlive the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // show the ad if we have one
            if(mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
            }
        }
        // The default back handling still runs, so the activity closes while the interstitial is
        // displayed.
        return super.onKeyDown(keyCode, event);
    }

    private void ShowAds() {

        AdMethod.ShowAds(Image.this, (FrameLayout)findViewById(R.id.fl_adplaceholder) );

    }


}
