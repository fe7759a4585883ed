/*
 * Shows a picture-recovery walkthrough chosen by the integer "value" extra, fills its text and
 * image views with one of three scenarios, and wires its buttons to the consult, order, website
 * and mail screens. Banner, native-placeholder and interstitial ads are loaded in onCreate and
 * follow the activity lifecycle through onPause, onResume and onDestroy. A rate-us dialog opens
 * only when the "key" preference read in onCreate equals 2. Its buttons write 3 or 0 back to that
 * preference, so later visits skip the dialog.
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

/**
 * Fields hold view references found once in onCreate, the ad objects shared by the lifecycle
 * callbacks, and the rate-us state that the dialog buttons update.
 */
public class Delete extends Activity {
	TextView tvappnamecase, tvtitle, tvdel1, tvdel2, tvdel3, tvdel4, tvdel5, tvdel6, tvnotedel1;
	ImageView imgdel1, imgdel2, imgdel3, imgdel4, imgdel5;
	Button buy, buy1, visitwebsite, visitwebsite1, expert, expert1, sendmail, sendmail1;
	private AdView mAdView, mAdView2;
	InterstitialAd mInterstitialAd;
	String appname;
	/**
	 * Mirrors the "key" preference: read in onCreate, then overwritten by whichever dialog button
	 * is pressed just before it is stored.
	 */
	int rate;
	SharedPreferences pref;
	/**
	 * Store page opened by the positive rate-us button.
	 */
	String applink= "https://play.google.com/store/apps/details?id=com.example.app";
	AlertDialog dialog;
	String link;
	int value;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delete);

		// Runs right after setContentView, so the placeholder frame it looks up already exists in
		// the inflated layout.
		ShowAds();
		tvappnamecase = (TextView) findViewById(R.id.tvappnamecase);
		tvtitle = (TextView) findViewById(R.id.tvtitle);
		tvdel1 = (TextView) findViewById(R.id.tvdel1);
		tvdel2 = (TextView) findViewById(R.id.tvdel2);
		tvdel3 = (TextView) findViewById(R.id.tvdel3);
		tvdel4 = (TextView) findViewById(R.id.tvdel4);
		tvdel5 = (TextView) findViewById(R.id.tvdel5);
		tvdel6 = (TextView) findViewById(R.id.tvdel6);
		tvnotedel1 = (TextView) findViewById(R.id.tvnotedel1);

		imgdel1 = (ImageView) findViewById(R.id.imgdel1);
		imgdel2 = (ImageView) findViewById(R.id.imgdel2);
		imgdel3 = (ImageView) findViewById(R.id.imgdel3);
		imgdel4 = (ImageView) findViewById(R.id.imgdel4);
		imgdel5 = (ImageView) findViewById(R.id.imgdel5);

		buy = (Button) findViewById(R.id.buy);
		buy1 = (Button) findViewById(R.id.buy1);
		visitwebsite = (Button) findViewById(R.id.visitebsite);
		visitwebsite1 = (Button) findViewById(R.id.visitebsite1);
		expert = (Button) findViewById(R.id.expert);
		expert1 = (Button) findViewById(R.id.expert1);
		sendmail = (Button) findViewById(R.id.sendmail);
		sendmail1 = (Button) findViewById(R.id.sendmail1);

		mAdView = (AdView) findViewById(R.id.adView);
		mAdView2 = (AdView) findViewById(R.id.adView2);
		// One request object serves both banners, since each loadAd call only reads it.
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		mAdView2.loadAd(adRequest);
		// The listener is attached after loadAd and only reveals the second banner when an ad
		// loads, so a failed load leaves it at its layout visibility.
		mAdView2.setAdListener(new AdListener() {
			public void onAdLoaded() {
				super.onAdLoaded();
				mAdView2.setVisibility(View.VISIBLE);  // show the banner once loaded
			}

		});

		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		// Create ad request.

		AdRequest adRequest1 = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest1);
		appname = this.getResources().getString(R.string.app_name);
		link = this.getResources().getString(R.string.online);

		// The launching Intent must carry extras. A missing "value" key reads as 0, which matches
		// no case below and keeps the default texts.
		value = this.getIntent().getExtras().getInt("value");

		// Stored "key" values: 3 after the user rates or gives feedback, 0 after "later".
		pref = getSharedPreferences("MyPref", MODE_PRIVATE);  // stored state of the rate-us prompt
		rate= pref.getInt("key", 0);
		// Only a stored 2 opens the dialog. The default 0 and the values 0 and 3 written by the
		// dialog buttons never do, so the prompt does not come back after any choice.
		if (rate== 2){
			showRateDialog();}


		// The interstitial is shown as soon as it finishes loading. showInterstitial still checks
		// isLoaded before calling show.
		mInterstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				showInterstitial();
			}
		});

		// Default first instruction. It stays in place for any value other than 2, 3 or 6, because
		// each case below overwrites it.
		tvdel1.setText("Connect your digital camera with your Machine in Mass storage mode.\n" +
               	"Software works with both Windows and Mac OS.");

		// Each case sets every text view and all five images. Cases 3 and 6 differ only in the
		// device they name and the first two images, and all three cases share the last three
		// images. To add a scenario, add a case that sets the same views.
		switch (value){
			case 2:
				tvappnamecase.setText(R.string.case2);
				tvdel1.setText("Connect Memory Card of your device with PC or Laptop. Software works with both Windows and Mac OS.");
				tvtitle.setText("Recover your deleted Photos from Memory Card Storage Media");
				tvnotedel1.setText("Use SD Adapter or Memory card reader for connecting your Device.");
				tvdel2.setText("Step 1: Run Digital Picture Recovery Software and Select your Device from Physical Drive list and continue:");
				tvdel3.setText("Step 2: Browse the Path where you want to save recovered pictures and continue:");
				tvdel4.setText("Step 3: Software scanning your Memory Card for Photos recovery:");
				tvdel5.setText("Step 4: Photos recovered successfully by Acme Digital Picture Recovery Software as shown below:");
				tvdel6.setText("Click on Open Containing Folder Button and view recovered images. You can order Acme Photos Recovery Software Help by click on Buy Now button:");

				imgdel1.setImageResource(R.drawable.case21);
				imgdel2.setImageResource(R.drawable.memory_card);
				imgdel3.setImageResource(R.drawable.comman_fat);
				imgdel4.setImageResource(R.drawable.comman3);
				imgdel5.setImageResource(R.drawable.comman4);
				break;
			case 3:
				tvappnamecase.setText(R.string.case3);
				tvtitle.setText("Lost photos from Digital Camera");
				tvdel1.setText("Connect your digital camera with Machine in Mass storage mode. Software works with both Windows and Mac OS.");
				tvnotedel1.setText("If your Camera is not connected in Mass Storage Mode, connect memory card of your device with Machine.");
				tvdel2.setText("Step 1: Run Acme Digital Picture Recovery Software and Select your Media from Physical drive list and go to next:");
				tvdel3.setText("Step 2: Browse the destination path where you want to save Recovered Data and continue:");
				tvdel4.setText("Step 3:  Acme Digital Picture Recovery Software scanning your Digital Camera.");
				tvdel5.setText("Step 4: Photos Recovered successfully from your Digital Camera.");
				tvdel6.setText("Click on Open Containing Folder Button and view recovered images. " +
						"You can order Acme Digital Picture Recovery Software from Buy Now button:");

				imgdel1.setImageResource(R.drawable.case31);
				imgdel2.setImageResource(R.drawable.camera);
				imgdel3.setImageResource(R.drawable.comman_fat);
				imgdel4.setImageResource(R.drawable.comman3);
				imgdel5.setImageResource(R.drawable.comman4);
				break;
			case 6:
				tvappnamecase.setText(R.string.case6);
				tvtitle.setText("Restore Lost photos from Mobile Phone");
				tvdel1.setText("Connect your Mobile Phone with Machine in Mass storage mode." +
						"Software works with both Windows and Mac OS.");
				tvnotedel1.setText("If your Mobile Phone is not connected in Mass Storage Mode, connect memory card of your device with Machine.");
				tvdel2.setText("Step 1: Run Acme Digital Picture Recovery Software and Select your Media from Physical drive list and go to next:");
				tvdel3.setText("Step 2: Browse the destination path where you want to save Recovered Data and continue:");
				tvdel4.setText("Step 3:  Acme Digital Picture Recovery Software scanning your Mobile Phone.");
				tvdel5.setText("Step 4: Photos Recovered successfully from your Mobile Phone.");
				tvdel6.setText("Click on Open Containing Folder Button and view recovered images. " +
						"You can order Acme Digital Picture Recovery Software from Buy Now button: ");

				imgdel1.setImageResource(R.drawable.case61);
				imgdel2.setImageResource(R.drawable.mobile);
				imgdel3.setImageResource(R.drawable.comman_fat);
				imgdel4.setImageResource(R.drawable.comman3);
				imgdel5.setImageResource(R.drawable.comman4);

				break;

		}

		// Both expert buttons open the same consult screen. The layout shows the same actions
		// twice, so every paired button below gets a matching handler.
		expert.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent u = new Intent(Delete.this, Consult.class);
				startActivity(u);
			}
		});

		expert1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent u = new Intent(Delete.this, Consult.class);
				startActivity(u);
			}
		});

		buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Delete.this, Order.class);
				startActivity(i);
			}
		});


		buy1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Delete.this, Order.class);
				startActivity(i);
			}
		});


		// Sends a generic VIEW intent, so the system picks a browser. No handler catches
		// ActivityNotFoundException here.
		visitwebsite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent viewIntent =
						new Intent("android.intent.action.VIEW",
								Uri.parse("http://www.acme.example"));
				startActivity(viewIntent);
			}
		});

		visitwebsite1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent viewIntent =
						new Intent("android.intent.action.VIEW",
								Uri.parse("http://www.acme.example"));
				startActivity(viewIntent);
			}
		});

		// Both mail buttons share sendmailtofrnd so the message text is defined in one place.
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
	 * Builds a share-by-mail Intent with a fixed subject and step-by-step body, then always wraps
	 * it in a chooser. The "message/rfc822" type limits the choices to apps that accept mail.
	 */
	public void sendmailtofrnd() {
		Intent emailIntent = new Intent(
				Intent.ACTION_SEND);
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(Intent.EXTRA_EMAIL,
				"");
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, "\tHow to Recover Data using Acme Data Recovery Software?");
		emailIntent
				.putExtra(
						Intent.EXTRA_TEXT,
						"Here are the steps to recover lost data using Acme Data Recovery Software:\n" +
								" \n1.       Download" +
								" Acme Data Recovery Software from: http://www.acme.example\n" +
								"2.       Connect your storage media to your computer (from which you want to recover your data)\n3.       " +
								"Follow Recovery Steps as suggested by Acme Data Recovery Software" +
								"\n4.       Save recovered Data to your computer.\n" +
								" \nIf you have not purchased the Acme Recovery Software yet, you can also order data recovery software online " +
								"form following URL of our website:"+
								"\n \nhttp://www.acme.example/order-online.html\n \nYou can choose " +
								"any transaction currency on order form. Once your transaction is completed, you'll get FULL version download link " +
								"instantly. " +
								"You can find all Payment option on order from." +
								"\n \nIt is onetime charge. Once installed, our software never expires.\n \nIf you require any further " +
								"assistance, please feel free to contact acme.example Support Team at Email ID: " +

								"support@acme.example");
		// createChooser makes the system show an app picker on every call rather than reusing a
		// default mail app.
		startActivity(Intent
				.createChooser(emailIntent, "send mail"));
	}

	/**
	 * Builds the rate-us dialog from the rateus layout. Every button persists its choice with
	 * commit, which writes synchronously, before any other screen opens, so the stored value is
	 * saved even if the user leaves the app.
	 */
	private void showRateDialog(){
		dialog = new AlertDialog.Builder(this)
				.create();
		// show() comes before setContentView. An AlertDialog sets up its own content the first
		// time it is shown, which would replace a layout set earlier, and the findViewById calls
		// below need the custom layout already in place.
		dialog.show();
		dialog.setContentView(R.layout.rateus);
		// With cancel disabled, back and outside touches do nothing, so the dialog closes only
		// through one of its three buttons, and each of them writes a preference value.
		dialog.setCancelable(false);
		dialog.setTitle("");

		Button bawesome = (Button) dialog
				.findViewById(R.id.bawesome);
		Button breason = (Button) dialog
				.findViewById(R.id.breason);
		Button blater = (Button) dialog
				.findViewById(R.id.blater);

		bawesome.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Stores 3 so the prompt stays away, then opens the store listing through applink.
				dialog.dismiss();
				rate =3;
				pref = getSharedPreferences("MyPref", MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putInt("key", rate); 	// Storing int
				editor.commit(); // commit changes

				Uri uri = Uri.parse(applink);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);

			}
		});

		blater.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Stores 0, the same value as the default. Only a later write of 2 can bring the
				// prompt back.
				rate =0;
				pref = getSharedPreferences("MyPref", MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putInt("key", rate); 	// Storing int
				editor.commit(); // commit changes
				dialog.dismiss();

			}
		});


		breason.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				dialog.dismiss();
				// Stores 3 like the positive button, then offers a feedback mail addressed to
				// support with the app name in the subject and body.
				rate =3;
				pref = getSharedPreferences("MyPref", MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				editor.putInt("key", rate); 	// Storing int
				editor.commit(); // commit changes

				Intent emailIntent = new Intent(
						Intent.ACTION_SEND);
				emailIntent.setType("message/rfc822");
				emailIntent.putExtra(Intent.EXTRA_EMAIL,
						new String[]{"support@acme.example"});
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: " + appname);
				emailIntent
						.putExtra(
								Intent.EXTRA_TEXT,
								"Hey There! \nI downloaded your App "+ appname+
										" and it doesn\u2019t merit a 5 star rating from me due to following reasons. " +
										"Please help:");
				// Unlike sendmailtofrnd, this path catches a missing mail handler and shows a
				// short toast instead of letting the exception escape.
				try {

					startActivity(Intent
							.createChooser(emailIntent, "Send mail..."));
				}
				catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(Delete.this,
							"There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	/**
	 * The banners are paused before super.onPause and resumed after super.onResume, so the two calls
	 * mirror each other.
	 */
	public void onPause(){
		// The null check covers only mAdView. mAdView2 is assumed to exist whenever mAdView does,
		// because both come from the same layout.
		if (mAdView != null) {
			mAdView.pause();
			mAdView2.pause();
		}
		super.onPause();
	}

	public void onResume(){
		super.onResume();
		if (mAdView != null) {
			mAdView.resume();
			mAdView2.resume();
		}
	}

	@Override
	public void onDestroy() {

		// Clearing the drawables before super.onDestroy drops the image views' references to the
		// step bitmaps.
		imgdel1.setImageDrawable(null);
		imgdel2.setImageDrawable(null);
		imgdel3.setImageDrawable(null);
		imgdel4.setImageDrawable(null);
		imgdel5.setImageDrawable(null);

		if (mAdView != null) {
			mAdView.destroy();
			mAdView2.destroy();
		}
		// dialog is set only when showRateDialog ran, so it stays null on visits without the
		// prompt. Dismissing here closes a dialog still open when the activity is destroyed.
		if (dialog != null) {
			dialog.dismiss();
		}


		super.onDestroy();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The back key shows a loaded interstitial, then super still handles the key, so the
		// activity goes on to finish while the ad appears.
		if(keyCode == KeyEvent.KEYCODE_BACK )
		{
			if(mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Called from the interstitial's onAdLoaded callback. The isLoaded check keeps show from being
	 * called on an ad that is not ready.
	 */
	private void showInterstitial() {
		if (mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		}
	}

	/**
	 * Finds the native-ad placeholder frame and hands it and this activity to AdMethod.ShowAds.
	 */
	private void ShowAds(){

		FrameLayout fl_adplaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
		AdMethod.ShowAds(Delete.this, fl_adplaceholder);

	}

}
