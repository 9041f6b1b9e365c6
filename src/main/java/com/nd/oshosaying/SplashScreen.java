package com.nd.oshosaying;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

/**
 * Launcher screen: shows the app name briefly, then opens MainActivity and finishes.
 */
public class SplashScreen extends Activity {

	private static final int SPLASH_TIME_OUT = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		new Handler().postDelayed(new Runnable() {
			public void run() {
				startActivity(new Intent(SplashScreen.this, MainActivity.class));
				finish();
			}
		}, SPLASH_TIME_OUT);
	}
}
