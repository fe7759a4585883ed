package com.example.main.picturesrecoveryadvisor;

import android.app.Activity;
import android.os.Bundle;

/**
 * About screen, opened from the home menu's about image.
 */
public class Aboutus extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);
	}
}
