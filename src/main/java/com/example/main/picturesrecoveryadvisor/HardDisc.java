/*
 * Shows a step-by-step guide for recovering photos from a computer or laptop hard disk, and fills
 * its texts and images according to the int extra "value" it is started with. Around the guide it
 * loads two banner ads and an interstitial ad, and it passes a FrameLayout to AdMethod.ShowAds.
 * onCreate binds every view, starts the ad loads and may open a rating dialog driven by an int
 * kept in SharedPreferences. It then wires pairs of duplicate buttons to four actions: a consult
 * screen, an order screen, a website and a prefilled share email. The lifecycle overrides pause,
 * resume and destroy the banners in step with the activity, and the back key shows the
 * interstitial when one is ready.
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

public class HardDisc extends Activity{

	/**
	 * value selects the guide variant; rate mirrors the int stored under "key" in the "MyPref"
	 * preferences, where 2 opens the rating dialog, 3 is written after the awesome or feedback
	 * choice and 0 after later.
	 */
	int value,rate;
	ImageView imgdel1,imgdel2,imgdel3,imgdel4,imgdel5,imgdel6;
	/**
	 * Buttons come in pairs whose listeners below perform identical actions.
	 */
	Button buy,buy1,expert,expert1,sendmail,sendmail1,visitwebsite,visitwebsite1;
	TextView tvappnamecase,tvnotedel1,tvtitle,tvdel1,tvdel2,tvdel3,tvdel4,tvdel5,tvdel6,tvdel7;
	String appname,link;
	String applink="https://play.google.com/store/apps/details?id=photos.recovery.software";
	AlertDialog dialog;
	SharedPreferences pref;
	private AdView mAdView,mAdView2;
	InterstitialAd mInterstitialAd;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hard_disc);
	
		tvappnamecase=(TextView)findViewById(R.id.tvappnamecase4);
		tvtitle=(TextView)findViewById(R.id.tvtitle4);
		
		// ShowAds only needs the FrameLayout, which findViewById can reach here because
		// setContentView has already run.
		ShowAds();
		
		tvdel1=(TextView)findViewById(R.id.tvdel14);
		tvdel2=(TextView)findViewById(R.id.tvdel24);
		tvdel3=(TextView)findViewById(R.id.tvdel34);
		tvdel4=(TextView)findViewById(R.id.tvdel44);	
		tvdel5=(TextView)findViewById(R.id.tvdel54);
		tvdel6=(TextView)findViewById(R.id.tvdel64);
		tvdel7=(TextView)findViewById(R.id.tvdel74);
	
		tvnotedel1=(TextView)findViewById(R.id.tvnotedel14);
		
		imgdel1=(ImageView)findViewById(R.id.imgdel14);
		imgdel2=(ImageView)findViewById(R.id.imgdel24);
		imgdel3=(ImageView)findViewById(R.id.imgdel34);
		imgdel4=(ImageView)findViewById(R.id.imgdel44);
		imgdel5=(ImageView)findViewById(R.id.imgdel54);
		imgdel6=(ImageView)findViewById(R.id.imgdel64);
		
		buy=(Button)findViewById(R.id.buy);
		buy1=(Button)findViewById(R.id.buy1);
		visitwebsite=(Button)findViewById(R.id.visitebsite);
		visitwebsite1=(Button)findViewById(R.id.visitebsite1);
		expert=(Button)findViewById(R.id.expert);
		expert1=(Button)findViewById(R.id.expert1);
		sendmail=(Button)findViewById(R.id.sendmail);
		sendmail1=(Button)findViewById(R.id.sendmail1);
		
		
		//Banner Add
		   
		   mAdView = (AdView) findViewById(R.id.adView);
		   mAdView2 = (AdView) findViewById(R.id.adView2);
		  
		   // The same request object is passed to both banners.
		   AdRequest adRequest = new AdRequest.Builder().build();
		   mAdView.loadAd(adRequest);
		   mAdView2.loadAd(adRequest);
		   
		   // Only the second banner gets a listener, and it is switched to VISIBLE only once its
		   // ad has loaded, so until then it keeps the visibility the layout gives it.
		   mAdView2.setAdListener(new AdListener() {
			   
			   @Override
			public void onAdLoaded() {
				super.onAdLoaded();
		
				mAdView2.setVisibility(View.VISIBLE);
				
			}
		});
		   // Interstitial Add
		   
           mInterstitialAd = new InterstitialAd(this);

        // Adding ID
           mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));

        // Creating AdRequest
           AdRequest adRequest1 = new AdRequest.Builder().build();

        // Loading AdRequest
        mInterstitialAd.loadAd(adRequest1);


        // appname is later inserted into the feedback email's subject and body.
        appname = getResources().getString(R.string.app_name);
        link = getResources().getString(R.string.online);

        // The starting intent must carry extras or getExtras() returns null and this throws; if
        // the extras lack "value", getInt returns 0, which keeps the default camera text set next.
        value=getIntent().getExtras().getInt("value");
		// Default text for tvdel1, kept for any value other than 4; the value==4 branch below
		// overwrites it.
		tvdel1.setText("Connect your digital camera with your Machine in Mass storage mode.\nSoftware works with both Windows and Mac OS.");
      
        pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		   rate=pref.getInt("key", 0);
		   // Only a stored value of exactly 2 opens the dialog; with nothing stored the default 0
		   // skips it.
		   if(rate==2)
		   {
			   showRateDialog();
		   }
		   // This listener is attached after loadAd was already called; as soon as the
		   // interstitial finishes loading it is shown at once, with no user action needed.
		   mInterstitialAd.setAdListener(new AdListener() {
	            @Override
	            public void onAdLoaded() {
	                showInterstitial();
	            }
	        });
		   
		
		   
				// Only case 4 is filled in here; for other values the remaining texts and images
				// keep whatever the layout supplies.
				if(value==4)
				{
					tvappnamecase.setText(R.string.case4);
					tvdel1.setText("Install and Run Acme Picture Recovery Software in Machine.\n\nAnd if your PC is unable to boot due to crashing, you should disconnect your disk from computer or laptop and connect it using USB Connector in a functional Machine to recover data from it. If you are trying to recover you data from crashed laptop disk, steps to connect disk are as follows:\n\n\nStep1: Locate the Hard Disk Drive in Machine and remove it carefully:");	
					tvtitle.setText("Recover lost Photos from Hard Disk Drive of your PC or Laptop");
					tvnotedel1.setText("Don’t perform any operation on your Hard Drive from which you want to recover lost Data.");
					tvdel2.setText("Step 2: Connect your Hard Drive with functional Machine using USB Casing as we have shown below:");
					tvdel3.setText("Step 3: Run Acme Digital Picture Recovery Software and Select your device from"
							+ " physical drive list and continue:");
					tvdel4.setText("Step 4: Browse the destination path and go to next:");
					tvdel5.setText("Step 5: Recovery is under process:");
					tvdel6.setText("Step 6: Pictures recovered successfully:");
					tvdel7.setText("Click on Open Containing Folder Button and view recovered images. You can order Photos Recovery Software Help by click on Buy Now button:");
					imgdel1.setImageResource(R.drawable.case41);
					imgdel2.setImageResource(R.drawable.case42);
					imgdel3.setImageResource(R.drawable.hard_disk);
					imgdel4.setImageResource(R.drawable.comman2);
					imgdel5.setImageResource(R.drawable.comman3);
					imgdel6.setImageResource(R.drawable.comman4);
					
				}
				
				
				// Both expert buttons open Consult and both buy buttons open Order, passing no
				// extras.
				expert.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View arg0) {
					
						Intent intent=new Intent(HardDisc.this,Consult.class);
						startActivity(intent);
					}
					
				});
				expert1.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View arg0) {
					
						Intent intent=new Intent(HardDisc.this,Consult.class);
						startActivity(intent);
					}
					
				});
				
				buy.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						
						Intent intent=new Intent(HardDisc.this,Order.class);
						startActivity(intent);
					}
					
				});
				buy1.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
						
						Intent intent=new Intent(HardDisc.this,Order.class);
						startActivity(intent);
					}
					
				});
				visitwebsite.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
					
						Intent intent = new Intent(Intent.ACTION_VIEW);
						// ACTION_VIEW with a web URI lets the system choose an app, usually a
						// browser, to open the site.
						intent.setData(Uri.parse("http://www.vendor.example"));
						startActivity(intent);
					}
					
				});
				visitwebsite1.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
					
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("http://www.vendor.example"));
						startActivity(intent);
					}
					
				});
				
				sendmail.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
					
						// Both mail buttons share the same email builder.
						sendmailtofrnd();
						
					}
					
				});
				sendmail1.setOnClickListener(new OnClickListener(){

					@Override
					public void onClick(View v) {
					
						sendmailtofrnd();
						
					}
					
				});
				
				
	}
	
	public void sendmailtofrnd()

	 {

	  // message/rfc822 narrows the chooser to apps that accept mail content, and createChooser
	  // makes the user pick an app each time rather than reusing a default.
	  Intent email = new Intent(Intent.ACTION_SEND);
	  email.setType("message/rfc822");
	  email.putExtra(Intent.EXTRA_EMAIL, "");
	
	  email.putExtra(Intent.EXTRA_SUBJECT, "\tHow to Recover Data using Acme Data Recovery Software?");
	  email.putExtra(Intent.EXTRA_TEXT,"Here are the steps to recover lost data using Acme Data Recovery Software:"+"\n \n"+
			  "1.       Download Acme Data Recovery Software from: http://www.vendor.example"+"\n"+
			  "2.       Connect your storage media to your computer (from which you want to recover your data)"+"\n"+
			  "3.       Follow Recovery Steps as suggested by Acme Data Recovery Software"+"\n"+
			  "4.       Save recovered Data to your computer."+"\n \n"+
			  "If you have not purchased the Acme Recovery Software yet, you can also order data"
			  + " recovery software online form following URL of our website:"+"\n \n"+
			  "http://www.vendor.example/order-online.html"+"\n \n"+
			  "You can choose any transaction currency on order form. Once your transaction is"
			  + " completed, you'll get FULL version download link instantly. You can find all Payment option on order from."+"\n \n"+
			  "It is onetime charge. Once installed, our software never expires."+"\n \n"+
			  "If you require any further assistance, please feel free to contact vendor.example Support Team at Email ID: support@vendor.example");

	  startActivity(Intent.createChooser(email, "send mail"));

	 }
	
	   @SuppressWarnings("static-access")
		private void showRateDialog() {
			// show() comes before setContentView because an AlertDialog installs its own layout
			// the first time it is shown, which would replace a view set earlier.
			dialog = new AlertDialog.Builder(this).create();
	  		dialog.show();
	  		dialog.setContentView(R.layout.rateus);
	  		// Not cancelable, so back or an outside tap cannot close it; only the three buttons
	  		// below dismiss it, and each writes a new value under "key".
	  		dialog.setCancelable(false);
	  		dialog.setTitle("");
	  		
	          Button bawesome = (Button) dialog.findViewById(R.id.bawesome);
	          Button breason = (Button) dialog.findViewById(R.id.breason);
	          Button blater = (Button) dialog.findViewById(R.id.blater);
	          
	          bawesome.setOnClickListener(new OnClickListener() {
	        	  
	  				@Override
	  				public void onClick(View v) {
	  					dialog.dismiss();
	  					
	  					// Writing 3 moves the stored value off 2, so the next onCreate of this
	  					// screen does not reopen the dialog; commit() writes synchronously before
	  					// the store page is opened.
	  					rate=3;
	  		    		pref = getSharedPreferences("MyPref", MODE_PRIVATE);
	  		    		SharedPreferences.Editor editor = pref.edit();
	  		    		editor.putInt("key", rate);
	  		    		editor.commit();
	  		    		
	  		    		Uri uri = Uri.parse(applink);
	  				   Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	  				   startActivity(intent);
	  		    		
	  				}
			  		
			  	});
	          
	          blater.setOnClickListener(new OnClickListener() {
	        	  
	            @Override
	            public void onClick(View v) {
	            	
	    			// Writing 0 closes the dialog without opening anything; the dialog reappears
	    			// only if the stored value becomes 2 again.
	    			rate=0;
		    		pref = getSharedPreferences("MyPref", MODE_PRIVATE);
		    		SharedPreferences.Editor editor = pref.edit();
		    		editor.putInt("key", rate);
		    		editor.commit();
		    		
	                dialog.dismiss();
	            }
	    		
	    	});
	          
	          breason.setOnClickListener(new OnClickListener(){

				@Override
				public void onClick(View v) {
					dialog.dismiss();
					
					 rate=3;
			    		pref = getSharedPreferences("MyPref", MODE_PRIVATE);
			    		SharedPreferences.Editor editor = pref.edit();
			    		editor.putInt("key", rate);
			    		editor.commit();
			    		
			    		// Feedback mail is addressed to the support address with appname in the
			    		// subject and body; the catch below turns ActivityNotFoundException into a
			    		// short toast instead of a crash.
			    		Intent intent = new Intent(Intent.ACTION_SEND);
	            		intent.setType("message/rfc822");
	            		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@vendor.example"});
	            		intent.putExtra(Intent.EXTRA_SUBJECT, "I did not like your app: "+appname);
	            		intent.putExtra(Intent.EXTRA_TEXT, 
	            				"Hey There! "+"\n"+"I downloaded your App "+ appname +
	            				" and it doesn’t merit a 5 star rating from me due to following reasons. Please help:");
	            		try {
	                	    startActivity(Intent.createChooser(intent, "Send mail..."));
	                	} catch (ActivityNotFoundException ex) {
	                	    Toast.makeText(HardDisc.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
	                	}
				}
	        	  
	          });
		}
	   @Override
		public void onPause() {
			// Pause the AdViews.
		    if (mAdView != null) {
		      // One null check on mAdView covers both banners because onCreate binds them
		      // together.
		      mAdView.pause();
		      mAdView2.pause();
		    }
		    
		    // The banners are paused before the activity pauses and resumed only after it resumes.
		    super.onPause();
		  }
		 @Override
		  public void onResume() {
		    super.onResume();

		    // Resume the AdViews.
		    if (mAdView != null) {
		      mAdView.resume();
		      mAdView2.resume();
		    }
		    
		  
		  }
		 @Override
		  public void onDestroy() {
		    // Clearing the drawables drops the image views' references to the step pictures before
		    // the activity goes away.
		    imgdel1.setImageDrawable(null);
		    imgdel2.setImageDrawable(null);
		    imgdel3.setImageDrawable(null);
		    imgdel4.setImageDrawable(null);
		    imgdel5.setImageDrawable(null);
		    imgdel6.setImageDrawable(null);
		    

		    // Destroy the AdViews.
		    if (mAdView != null) {
		      mAdView.destroy();
		      mAdView2.destroy();
		    }
		    // dialog is non-null only if showRateDialog ran; dismissing it here keeps a still-open
		    // dialog from outliving the activity's window.
		    if (dialog != null) {
		      dialog.dismiss();
		    }
		    
		    super.onDestroy();
		  }   
		 
		 private void showInterstitial() {
			// Normally reached from the load listener, so the check passes; it still prevents a
			// show call when no ad is ready.
			if (mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			}
	    }
		   
		   @Override
		   public boolean onKeyDown(int keyCode, KeyEvent event) {

				// On back the interstitial is shown if ready, and super still receives the key, so
				// normal back handling proceeds as the ad appears.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
						
					}
				}

				return super.onKeyDown(keyCode, event);
			}
		 
		 private void ShowAds() {
				// The cast requires fl_adplaceholder in activity_hard_disc to be a FrameLayout,
				// and this activity is passed as the context.
				AdMethod.ShowAds(this,
						(FrameLayout) findViewById(R.id.fl_adplaceholder));
			}
	
}
