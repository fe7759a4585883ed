package com.example.main.picturesrecoveryadvisor;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The extra ad that each screen puts into its fl_adplaceholder frame.
 */
public class AdMethod {

	public static void ShowAds(Activity activity, FrameLayout placeholder) {
		AdView adView = new AdView(activity);
		placeholder.addView(adView);
		adView.loadAd(new AdRequest.Builder().build());
	}
}
