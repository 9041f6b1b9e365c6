/*
 * Shows one quote at a time, with next, previous and share buttons, a banner ad and an
 * interstitial ad. onCreate loads every quote into Catagory_list and reads the starting position
 * from the intent. LoadData then shows the quote at curent_Id. The next and previous listeners
 * move curent_Id within the list bounds and call LoadData again. Pressing back shows the
 * interstitial, if it has loaded, before the activity finishes.
 */
package com.nd.oshosaying;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nd.services.Add_Config;
import com.nd.services.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;

public class Detail extends Activity {

	TextView txtDetail;
	ImageView prev_quotes, next_quotes, share_quotes;
	ArrayList<Quotes> Catagory_list = new ArrayList<Quotes>();
	/**
	 * Zero-based index into Catagory_list of the quote on screen, shared by LoadData and the
	 * button listeners.
	 */
	int curent_Id;
	/* database */
	private DatabaseHelper databaseHelper = null;
	int color;

	// google Ad's
	AdRequest adRequest;
	private AdView adView;
	/**
	 * Created and loaded in onCreate, shown on back.
	 */
	private InterstitialAd interstitial;
	LinearLayout layout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail);

		prev_quotes = (ImageView) findViewById(R.id.imv_previous);
		next_quotes = (ImageView) findViewById(R.id.imv_next);
		share_quotes = (ImageView) findViewById(R.id.imv_share);

		color = Color.parseColor("#FFFFFF");
		prev_quotes.setColorFilter(color);
		next_quotes.setColorFilter(color);
		share_quotes.setColorFilter(color);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// The extra holds the quote's id, so subtracting one turns id 1 into index 0. This
			// assumes queryForAll returns quotes in id order starting at 1. Without the extra, the
			// index stays 0.
			curent_Id = extras.getInt("Quote_ID") - 1;

		}

		layout = (LinearLayout) findViewById(R.id.bottom_add);
		// Create the adView.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(Add_Config.AD_UNIT_ID);
		// The listener makes the banner container visible once an ad arrives.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				layout.setVisibility(View.VISIBLE);
			}
		});

		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		layout.addView(adView);
		// Create an ad request. Check logcat output for the hashed device ID to
		// get test ads on a physical device.
		adRequest = new AdRequest.Builder()
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(Add_Config.IN_AD_UNIT_ID);
		// Begin loading your interstitial.
		interstitial.loadAd(adRequest);

		databaseHelper = new DatabaseHelper(getApplicationContext());

		try {
			// If the query fails, the list stays empty.
			Catagory_list = (ArrayList<Quotes>) databaseHelper
					.getQuotesDao().queryForAll();

		} catch (SQLException e) {
			e.printStackTrace();
		}

		next_quotes.setOnClickListener(buttonNext);
		prev_quotes.setOnClickListener(buttonPrevious);
		share_quotes.setOnClickListener(buttonShare);

		LoadData(curent_Id);
	}

	/**
	 * Button visibility is decided from curent_Id rather than id, so it matches the shown text
	 * only when the two are equal, as they are in every call here. With three quotes, index 0
	 * shows only next, index 2 shows only previous, and index 1 shows both.
	 */
	public void LoadData(int id) {
		next_quotes.setVisibility(View.GONE);
		prev_quotes.setVisibility(View.GONE);

		if (curent_Id < Catagory_list.size() - 1) {
			next_quotes.setVisibility(View.VISIBLE);
		}
		if (curent_Id > 0) {
			prev_quotes.setVisibility(View.VISIBLE);
		}

		Quotes objQuote = Catagory_list.get(id);

		String quote = objQuote.getQuotes();
		Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/DrunkenSerif.ttf");
		txtDetail = (TextView) findViewById(R.id.txtdetail);
		txtDetail.setTextColor(Color.parseColor("#FFFFFF"));

		txtDetail.setTypeface(tf);
		txtDetail.setText(quote);
	}

	View.OnClickListener buttonNext = new View.OnClickListener() {
		public void onClick(View v) {
			// The same bound as LoadData's visibility rule keeps curent_Id within 0 to size minus
			// 1.
			if (curent_Id < Catagory_list.size() - 1) {
				curent_Id++;
				LoadData(curent_Id);
			}
		}
	};

	View.OnClickListener buttonPrevious = new View.OnClickListener() {
		public void onClick(View v) {
			if (curent_Id > 0) {
				curent_Id--;
				LoadData(curent_Id);
			}
		}
	};

	View.OnClickListener buttonShare = new View.OnClickListener() {
		public void onClick(View v) {

			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			// Shares the text currently displayed, read back from the TextView rather than from
			// the list.
			String shareBody = txtDetail.getText().toString()
					+ "\n\n Check out this Osho Sayings!.... https://play.google.com/store/apps/details?id=com.nd.oshosaying";
			sharingIntent
					.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share using"));
		}
	};

	public void onBackPressed() {
		overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

		// show opens the ad over the app, but finish still runs right after it, so this activity
		// closes either way.
		showAdNow();
		finish();
	}

	public void showAdNow() {

		if (interstitial.isLoaded()) {
			interstitial.show();

		}

	}

	@Override
	protected void onDestroy() {
		// Releases the banner created in onCreate.
		adView.destroy();
		super.onDestroy();
	}
}
