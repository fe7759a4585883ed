/*
 * Main menu screen of the app. onCreate loads a full-screen ad and a banner, stores the display
 * width in a static field, and reads the "MyPref" preferences to handle a notification launch and
 * a one-time reminder setup. It then wires each menu view to start another screen or a send
 * chooser. Several case entries also advance a counter stored under "key", which stops at 2, and
 * onRestart reloads it. The back key shows the full-screen ad if it has loaded, and otherwise asks
 * before closing.
 */
package com.example.main.picturesrecoveryadvisor;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Calendar;

public class FirstScreen extends Activity {
	TextView tvtopic, tvappname, tvcase1, tvcase2, tvcase3, tvexpert, tvcase4, tvcase5, tvcase6, tvcase7, tvcase8, tvamazing, tvshare;
	String appname;
	/**
	 * Set from the display metrics in onCreate; being static, it holds the width measured by the
	 * most recent instance.
	 */
	public static int width;
	ImageView imgabout;
	String link;
	SharedPreferences pref;
	/**
	 * Mirror of the "key" preference: case clicks move it 0 to 1 to 2, and once at 2 it no longer
	 * changes or gets written.
	 */
	int rate;
	InterstitialAd mInterstitialAd;
	SharedPreferences sharedPreferences;
	/**
	 * Read from "noti" with a default of true; a launch whose "mynoti" extra is 1 stores false
	 * under that key.
	 */
	boolean noti;
	boolean flag = false;
	/**
	 * Holds the "mydate" marker that decides whether the daily reminder still needs scheduling.
	 */
	String date;
	AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first_screen);
		// The interstitial starts loading here so it may be ready when back is pressed; onKeyDown
		// shows it only if isLoaded() is true, so there is no wait for loading.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		ShowAds();
		width = metrics.widthPixels;
		sharedPreferences = getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		date = sharedPreferences.getString("mydate", "Currentdate");
		noti = sharedPreferences.getBoolean("noti", true);
		// getExtras() returns null when the launching intent carries no extras, so getInt throws;
		// the catch then falls back to 2, which skips the notification branch.
		try {
			mynoti = getIntent().getExtras().getInt("mynoti");
		} catch (Exception e) {
			mynoti = 2;
		}
		if (mynoti == 1) {
			// apply() writes asynchronously; the in-memory noti field keeps the value read above
			// for this run.
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putBoolean("noti", false);
			editor.apply();

			Uri uri = Uri.parse("https://www.youtube.com/SampleChannel");
			// Opens the URL in whichever app handles ACTION_VIEW, using request code 1.
			startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), 1);
		}
		// The daily reminder is scheduled only once
		if (!date.equals("Currentdate1")) {
			// The marker is stored before scheduleReminder runs. The default "Currentdate" never
			// matches "Currentdate1", so only a fresh or cleared preference file schedules again.
			SharedPreferences.Editor editor = sharedPreferences.edit();
			editor.putString("mydate", "Currentdate1");
			editor.apply();
			scheduleReminder();
		}
		tvtopic = (TextView) findViewById(R.id.tvtopic);
		tvappname = (TextView) findViewById(R.id.tvappname);
		tvcase1 = (TextView) findViewById(R.id.tvcase1);
		tvcase2 = (TextView) findViewById(R.id.tvcase2);
		tvcase3 = (TextView) findViewById(R.id.tvcase3);
		tvexpert = (TextView) findViewById(R.id.expert);
		tvcase4 = (TextView) findViewById(R.id.tvcase4);
		tvcase5 = (TextView) findViewById(R.id.tvcase5);
		tvcase6 = (TextView) findViewById(R.id.tvcase6);
		tvcase7 = (TextView) findViewById(R.id.tvcase7);
		tvcase8 = (TextView) findViewById(R.id.tvcase8);
		tvamazing = (TextView) findViewById(R.id.tvamazing);
		tvshare = (TextView) findViewById(R.id.tvshare);

		imgabout = (ImageView) findViewById(R.id.imgabout);
		link = getResources().getString(R.string.online);
		imgabout.setImageResource(R.drawable.imgabout);
		// Same "MyPref" file as sharedPreferences, so "key", "noti" and "mydate" all live
		// together.
		pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		// With no stored value this gives 0, so a first run starts the counter at the beginning.
		rate = pref.getInt("key", 0);
		appname = getResources().getString(R.string.app_name);
		imgabout.setClickable(true);
		imgabout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent showAbout = new Intent(FirstScreen.this, Aboutus.class);
				startActivity(showAbout);
			}
		});

		tvcase1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each click moves the counter one step and commits it synchronously: a first
				// click gives 1, a second gives 2, and later clicks leave it at 2 without writing.
				// The same step is repeated in the other case listeners that change it.
				if (rate == 0) {
					rate = 1;
					pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					SharedPreferences.Editor edit = pref.edit();
					edit.putInt("key", rate);
					edit.commit();
				} else if (rate == 1) {
					rate = 2;
					pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					SharedPreferences.Editor edit = pref.edit();
					edit.putInt("key", rate);
					edit.commit();
				}

				Intent intent = new Intent(FirstScreen.this, Hello.class);
				// The "value" extra tells the target screen which case was chosen; cases 2, 3 and
				// 6 open the same Delete screen with different values.
				intent.putExtra("value", 1);
				startActivity(intent);
			}
		});
		tvexpert.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opening the consult screen leaves the counter unchanged.
				Intent intent = new Intent(FirstScreen.this, Consult.class);
				startActivity(intent);
			}
		});
		tvcase2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rate == 0) {
					rate = 1;
					pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					SharedPreferences.Editor edit = pref.edit();
					edit.putInt("key", rate);
					edit.commit();
				} else if (rate == 1) {
					rate = 2;
					pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					SharedPreferences.Editor edit = pref.edit();
					edit.putInt("key", rate);
					edit.commit();
				}
				Intent intent = new Intent(FirstScreen.this, Delete.class);
				// Case 2 on the shared Delete screen.
				intent.putExtra("value", 2);
				startActivity(intent);
			}
		});
		tvcase3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rate == 0) {
					rate = 1;
					pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					SharedPreferences.Editor edit = pref.edit();
					edit.putInt("key", rate);
					edit.commit();
				} else if (rate == 1) {
					rate = 2;
					pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					SharedPreferences.Editor edit = pref.edit();
					edit.putInt("key", rate);
					edit.commit();
				}
				Intent intent = new Intent(FirstScreen.this, Delete.class);
				// Case 3 on the shared Delete screen.
				intent.putExtra("value", 3);
				startActivity(intent);
			}
		});
		tvcase4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rate == 0) {
					rate = 1;
					pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					SharedPreferences.Editor edit = pref.edit();
					edit.putInt("key", rate);
					edit.commit();
				} else if (rate == 1) {
					rate = 2;
					pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					SharedPreferences.Editor edit = pref.edit();
					edit.putInt("key", rate);
					edit.commit();
				}
				// Case 4 goes to its own screen with value 4.
				Intent intent = new Intent(FirstScreen.this, HardDisc.class);
				intent.putExtra("value", 4);
				startActivity(intent);
			}
		});
		tvcase5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rate == 0) {
					rate = 1;
					pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					SharedPreferences.Editor edit = pref.edit();
					edit.putInt("key", rate);
					edit.commit();
				} else if (rate == 1) {
					rate = 2;
					pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					SharedPreferences.Editor edit = pref.edit();
					edit.putInt("key", rate);
					edit.commit();
				}
				// Case 5 goes to its own screen with value 5.
				Intent intent = new Intent(FirstScreen.this, Image.class);
				intent.putExtra("value", 5);
				startActivity(intent);
			}
		});
		tvcase6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (rate == 0) {
					rate = 1;
					pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					SharedPreferences.Editor edit = pref.edit();
					edit.putInt("key", rate);
					edit.commit();
				} else if (rate == 1) {
					rate = 2;
					pref = getSharedPreferences("MyPref", MODE_PRIVATE);
					SharedPreferences.Editor edit = pref.edit();
					edit.putInt("key", rate);
					edit.commit();
				}
				Intent intent = new Intent(FirstScreen.this, Delete.class);
				// Case 6 on the shared Delete screen.
				intent.putExtra("value", 6);
				startActivity(intent);
			}
		});
		tvcase7.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Unlike cases 1 to 6, this entry leaves the counter unchanged and passes no
				// extra.
				Intent intent = new Intent(FirstScreen.this, Order.class);
				startActivity(intent);
			}
		});
		tvcase8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Intent.ACTION_SEND);
				// The message/rfc822 type limits the chooser to apps that handle email; if none
				// can take the intent, the catch shows a toast instead of crashing.
				i.setType("message/rfc822");
				i.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@samplevendor.example"});
				// The subject and body use the app name read from resources in onCreate.
				i.putExtra(Intent.EXTRA_SUBJECT, "User Enquiry from App: " + appname);
				i.putExtra(Intent.EXTRA_TEXT, "Dear SampleVendor.example Technical Support\nI downloaded your App " + appname + " and have following Query:");
				try {
					startActivity(Intent.createChooser(i, "Send mail..."));
				} catch (android.content.ActivityNotFoundException ex) {
					Toast.makeText(FirstScreen.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}
			}
		});
		tvamazing.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FirstScreen.this, AmaziangFragment.class);
				startActivity(intent);
			}
		});
		tvshare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Shares the order URL as plain text through the system chooser with a fixed
				// subject.
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				String orderUrl= "http://www.samplevendor.example/samplevendor/order-online.html";
			sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Sample Vendor URL");
			sendIntent.putExtra(Intent.EXTRA_TEXT, orderUrl);
			sendIntent.setType("text/plain");
			startActivity(Intent.createChooser(sendIntent, "Share via"));
			}
		});
	}	

	/**
	 * Default 2 means no notification action; onCreate sets it from the "mynoti" extra, and only
	 * the value 1 triggers the notification branch.
	 */
	int mynoti = 2;

	// Schedules a daily reminder at 9:00, starting tomorrow
	private void scheduleReminder() {
		// Example: run at 14:30 on day D, the fields give 9:00:00 on D and the add moves it to
		// 9:00 on D+1. Run at 8:00, it is still D+1, so the first alert is never the same day.
		// Milliseconds are not cleared and keep the current value.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 9);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.add(Calendar.DATE, 1);
		Intent alarmIntent = new Intent(FirstScreen.this, AlarmReceiver.class);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so another call
		// replaces the alarm instead of adding a second one.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(FirstScreen.this, 0, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager manager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP fires on wall-clock time and can wake the device; it then repeats every
		// INTERVAL_DAY.
		manager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
	}

	private void ShowAds() {
		// Passes the banner placeholder frame to AdMethod, which fills it.
		AdMethod.ShowAds(this, (FrameLayout) findViewById(R.id.fl_adplaceholder));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed in both branches by returning true, so the activity closes only through
		// the dialog's Yes; the ad branch does not call finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				final AlertDialog.Builder exitPrompt = new AlertDialog.Builder(FirstScreen.this);
				exitPrompt.setMessage("Do you want to close this Application?");
				// Not cancelable, so tapping outside or pressing back cannot dismiss it; only Yes
				// or No can.
				exitPrompt.setCancelable(false);
				exitPrompt.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						// Closes the dialog first, then ends this activity.
						finish();
					}
				});
				exitPrompt.setNegativeButton("No", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				});
				AlertDialog exitDialog = exitPrompt.create();
				exitDialog.show();
				// getButton returns null until the dialog is shown, so the button colors can only
				// be set after show().
				Button noButton = exitDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
				Button yesButton = exitDialog.getButton(DialogInterface.BUTTON_POSITIVE);
				noButton.setTextColor(Color.BLUE);
				yesButton.setTextColor(Color.BLUE);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Re-reads "key" when returning to this screen so the rate field matches the stored value.
		rate = pref.getInt("key", 0);
	}
}
