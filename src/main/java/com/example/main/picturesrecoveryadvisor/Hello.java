/*
 * Shows one photo-recovery guide screen: the intent extra "value" chooses which texts and images
 * fill the layout, and its buttons open the Consult or Order screens, a web page, or an email
 * chooser. The screen also runs two banners, an ad placeholder filled by AdMethod and one
 * interstitial. An int stored under "key" in the "MyPref" preferences decides whether a rating
 * dialog appears on launch or the interstitial is shown as soon as it loads. The rating dialog's
 * buttons write that int back, and the lifecycle overrides pass pause, resume and destroy on to
 * the banners.
 */
package com.example.main.picturesrecoveryadvisor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Hello extends Activity {
	/**
	 * Primary banner, shown as soon as the layout is inflated.
	 */
	private AdView mAdView;
	/**
	 * Second banner, kept hidden until its first ad has loaded.
	 */
	private AdView mAdView2;
	/**
	 * Mirror of the stored rating state: 2 opens the rating dialog on launch, 3 shows the
	 * interstitial on load, and the dialog buttons write back 0 or 3.
	 */
	int rate;
	/**
	 * Guide case taken from the launching intent; only 1 replaces the default content.
	 */
	int value;
	String appname;
	String link;
	String applink ="https://play.google.com/store/apps/details?id=photos.recovery.software";
	Button sendmail,sendmail1;
	SharedPreferences pref;

	ImageView imgdel1,imgdel2,imgdel3,imgdel4,imgdel5,imgdel6;
	TextView tvdel1,tvdel2,tvdel3,tvdel4,tvdel5,tvdel6,tvdel7,tvtitle2,tvappnamecase2;
	Button  buy, visitwebsite, expert,buy1, visitwebsite1, expert1;
	/**
	 * Kept as a field so the click handlers and onDestroy can dismiss it.
	 */
	AlertDialog dialog;
	InterstitialAd mInterstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_erase);
		tvappnamecase2=(TextView)findViewById(R.id.tvappnamecase2);
		tvtitle2=(TextView)findViewById(R.id.tvtitle2);
		tvdel1 = (TextView)findViewById(R.id.tverase1);
		tvdel2 = (TextView)findViewById(R.id.tverase2);
		tvdel3 = (TextView)findViewById(R.id.tverase3);
		tvdel4 = (TextView)findViewById(R.id.tverase4);
		tvdel5 = (TextView)findViewById(R.id.tverase5);
		tvdel6 = (TextView)findViewById(R.id.tverase6);
		tvdel7 = (TextView)findViewById(R.id.tverase7);

		imgdel1=(ImageView)findViewById(R.id.imgerase1);
		imgdel2=(ImageView)findViewById(R.id.imgerase2);
		imgdel3=(ImageView)findViewById(R.id.imgerase3);
		imgdel4=(ImageView)findViewById(R.id.imgerase4);
		imgdel5=(ImageView)findViewById(R.id.imgerase5);
		imgdel6=(ImageView)findViewById(R.id.imgerase6);
		buy=(Button)findViewById(R.id.buy);
		buy1=(Button)findViewById(R.id.buy1);
		visitwebsite=(Button)findViewById(R.id.visitebsite);
		visitwebsite1=(Button)findViewById(R.id.visitebsite1);
		expert=(Button)findViewById(R.id.expert);
		expert1=(Button)findViewById(R.id.expert1);
		sendmail=(Button)findViewById(R.id.sendmail);
		sendmail1=(Button)findViewById(R.id.sendmail1);	


		// Fills the placeholder frame through AdMethod, separately from the two banners below.
		ShowAds();

		mAdView=(AdView) findViewById(R.id.adView);
		mAdView2=(AdView)findViewById(R.id.adView2) ;
		// Hidden so that no empty banner space shows before the listener below reveals it.
		mAdView2.setVisibility(View.GONE);
		// One request object is built and used for both banner loads.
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

		// Loaded up front so it can be shown on load when the rate is 3, or when the back key is
		// pressed.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		AdRequest adRequest1 = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest1);

		appname = getResources().getString(R.string.app_name);
		link=getResources().getString(R.string.online);

		// The launching intent must carry an extras bundle; a missing "value" reads as 0 and keeps
		// the default content.
		value=getIntent().getExtras().getInt("value");
		// Default intro text, replaced further down when value is 1.
		tvdel1 .setText("Connect your digital camera with your Machine in Mass storage mode." +
				"\nSoftware works with both Windows and Mac OS.\n");

		pref=getSharedPreferences("MyPref", Context.MODE_PRIVATE);

		rate=pref.getInt("key", 0);

		// Example: a stored 2 opens the dialog; tapping the first button stores 3, so the next
		// launch takes the else branch and shows the interstitial once it loads. A stored 0, the
		// default or the result of "later", does neither.
		if(rate==2){

			showRateDialog();

		}

		else if(rate==3){

			// Shows the interstitial the moment its load finishes instead of waiting for the back
			// key.
			mInterstitialAd.setAdListener(new AdListener() {

				@Override
				public void onAdLoaded() {

					showInterstitial();

				}

			});



		}

		// Case 1 replaces all seven texts and six images; the last four images are shared
		// drawables.
		if(value==1){
			tvappnamecase2.setText(R.string.case1);
			tvtitle2.setText("If you have lost photos from your Pen Drive");
			tvdel1.setText("If you have deleted Pictures Files and Folders from your Pen Drive:");
			tvdel2.setText("Connect your Pen Drive with Machine. Software is available for both Windows and Mac Machines:");
			tvdel3.setText("Step 1: Run Acme Digital Picture Recovery Software and Select your Drive from Physical Drive list and continue:");
			tvdel4.setText("Step 2: Browse the destination path where you want to save the recovered data and go to next:");
			tvdel5.setText("Step 3: Acme Digital Picture Recovery Software scanning your device, as we have shown below: ");
			tvdel6.setText("Step 4: Pictures Recovered Successfully:");
			tvdel7.setText("Click on Open Containing Folder button and view recovered pictures. You can order Acme Photos Recovery Software Help by click on Buy Now button:");
			imgdel1.setImageResource(R.drawable.case11);
			imgdel2.setImageResource(R.drawable.case12);
			imgdel3.setImageResource(R.drawable.comman1);
			imgdel4.setImageResource(R.drawable.comman2);
			imgdel5.setImageResource(R.drawable.comman3);
			imgdel6.setImageResource(R.drawable.comman4);
		}


		// call expert button
		expert.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(Hello.this, Consult.class);
				startActivity(in);
			}
		});
		// Second expert button, with the same action as the first.
		expert1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(Hello.this, Consult.class);
				startActivity(in);
			}
		});

		// buy data recovery software online
		buy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(Hello.this, Order.class);
				startActivity(in);
			}
		});
		// Second buy button, also opening Order.
		buy1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(Hello.this, Order.class);
				startActivity(in);
			}
		});

		// visit website
		visitwebsite.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any app that handles the web URI can receive this; the default system handling
				// applies when several apps can.
				Intent myIntent = new Intent(Intent.ACTION_VIEW);
				myIntent.setData(Uri.parse("http://www.vendor.example"));
				startActivity(myIntent);
			}
		});
		visitwebsite1.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myIntent = new Intent(Intent.ACTION_VIEW);
				myIntent.setData(Uri.parse("http://www.vendor.example"));
				startActivity(myIntent);
			}
		});

		// Both mail buttons go through sendmailtofrnd.
		sendmail.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				sendmailtofrnd();
			}
		});
		sendmail1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				sendmailtofrnd();

			}
		});
	}

	// setup sending mail

	public void sendmailtofrnd()
	{
		// The message/rfc822 type narrows the chooser to apps that handle email, and the subject
		// and body are filled in ahead of time. The chooser makes the user pick an app each time
		// rather than using a saved default.
		Intent i = new Intent(Intent.ACTION_SEND);
		i.setType("message/rfc822");
		i.putExtra(Intent.EXTRA_EMAIL, "");
		i.putExtra(Intent.EXTRA_SUBJECT,"\tHow to Recover Data using Acme Data Recovery Software?");
		i.putExtra(Intent.EXTRA_TEXT,
				"Here are the steps to recover lost data using Acme Data Recovery Software:" +
						"\n \n" +
						"1.       Download Acme Data Recovery Software from: http://www.vendor.example" +
						"\n" +
						"2.       Connect your storage media to your computer (from which you want to recover your data)" +
						"\n" +
						"3.       Follow Recovery Steps as suggested by Acme Data Recovery Software" +
						"\n" +
						"4.       Save recovered Data to your computer." +
						"\n \n" +
						"If you have not purchased the Acme Recovery Software yet, you can also order data recovery software online form following URL of our website:" +
						"\n \n" +
						"http://www.vendor.example/store/order-online.html" +
						"\n \n" +
						"You can choose any transaction currency on order form. Once your transaction is completed, you'll get FULL version download link instantly. You can find all Payment option on order from." +
						"\n \n" +
						"It is onetime charge. Once installed, our software never expires." +
						"\n \n" +
						"If you require any further assistance, please feel free to contact vendor.example Support Team at Email ID: support@vendor.example");
		startActivity(Intent.createChooser(i, "send mail"));
	}

	private void showInterstitial() {
		// Guarded so that a call made before the load completes does nothing.
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}
	private void showRateDialog(){


		// The dialog is shown before its content view is set, because AlertDialog installs its own
		// layout when it is first shown and would replace a view set earlier.
		dialog = new AlertDialog.Builder(this).create();
		dialog.show();
		dialog.setContentView(R.layout.rateus);
		// Back and outside touches cannot close it, so one of the three buttons must be used.
		dialog.setCancelable(false);
		dialog.setTitle("");

		Button bawesome=(Button)dialog.findViewById(R.id.bawesome);
		Button breason=(Button)dialog.findViewById(R.id.breason);
		Button blater=(Button)dialog.findViewById(R.id.blater);

		// Stores 3 with a synchronous commit before leaving for the store page, so the rating
		// dialog is not offered again on the next launch.
		bawesome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialog.dismiss();
				rate=3;

				pref=getSharedPreferences("MyPref", Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = pref.edit();
				editor.putInt("key", rate);
				editor.commit();

				Uri uri = Uri.parse(applink);
				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(goToMarket);

			}
		});


		// Stores 0, which stops both the dialog and the early interstitial on later launches until
		// the value changes.
		blater.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				rate=0;
				pref=getSharedPreferences("MyPref", Context.MODE_PRIVATE);

				SharedPreferences.Editor editor = pref.edit();
				editor.putInt("key", rate);
				editor.commit();
				dialog.dismiss();

			}
		});

		// Also stores 3, then opens a feedback email addressed to support with the app name in the
		// subject and body.
		breason.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				rate=3;

				pref=getSharedPreferences("MyPref", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putInt("key", rate);
				editor.commit();

				Intent sendIntent = new Intent(Intent.ACTION_SEND);
				sendIntent.setType("message/rfc822");
				sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] {"support@vendor.example"});
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: "+appname);
				sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey There! " +
						"\nI downloaded your App "+appname+" and it doesn\u2019t merit a 5 star rating from me due to following reasons. Please help:");

				// With no app able to handle the chooser, a toast is shown instead of letting the
				// exception end the activity.
				try {
					startActivity(Intent.createChooser(sendIntent, "Send mail..."));
				}

				catch (ActivityNotFoundException ex) {
					Toast.makeText(Hello.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}
			}
		});


	}

	@Override
	public void onPause() {
		// Pause the banners before the activity pauses, and resume them only after super.onResume().
		if (mAdView != null) {
			mAdView.pause();
			mAdView2.pause();
		}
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
		// Drops the image references so the guide drawables are not held by views after destroy.
		imgdel1.setImageDrawable(null);
		imgdel2.setImageDrawable(null);
		imgdel3.setImageDrawable(null);
		imgdel4.setImageDrawable(null);
		imgdel5.setImageDrawable(null);
		imgdel6.setImageDrawable(null);
		if (mAdView != null) {
			mAdView.destroy();
			mAdView2.destroy();
		}
		// Dismissed here so that no dialog window outlives the activity.
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{	
		// The back key shows the interstitial only when it has already loaded.
		if (keyCode == KeyEvent.KEYCODE_BACK )
		{
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}}
		// The event still reaches super, so the default back handling runs as well.
		return super.onKeyDown(keyCode, event);
	}

	private void ShowAds(){
		// The placeholder FrameLayout must exist in the activity_erase layout.
		AdMethod.ShowAds(this, (FrameLayout)findViewById(R.id.fl_adplaceholder));

	}

}
