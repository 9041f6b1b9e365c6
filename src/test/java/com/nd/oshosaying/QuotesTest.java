/*
 * Drives the quote screens in Robolectric: the splash hand-off, the list and its banner, stepping
 * and sharing in Detail, and the back button. The static helpers are shared, and quotes() and
 * visible() are also used by the widget, alarm and image tests.
 */
package com.nd.oshosaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

	/**
	 * The same array DatabaseHelper stores in order, so quotes()[i] is the text of the quote with
	 * id i + 1.
	 */
	public static String[] quotes() {
		return RuntimeEnvironment.getApplication().getResources()
				.getStringArray(R.array.quotes);
	}

	/**
	 * setup() runs create, start and resume, so the returned activity already shows its quote.
	 */
	static Detail detail(int quoteId) {
		return Robolectric.buildActivity(Detail.class,
				new Intent().putExtra("Quote_ID", quoteId)).setup().get();
	}

	static String shown(Detail detail) {
		return ((TextView) detail.findViewById(R.id.txtdetail)).getText().toString();
	}

	public static boolean visible(Activity activity, int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	@Test
	public void launcherOpensMainActivityAfterSplash() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class, launch).setup().get();
		assertFalse(splash.isFinishing());

		// Advancing the main looper two seconds reaches SPLASH_TIME_OUT of 2000 ms, so the delayed
		// runnable starts MainActivity and finishes the splash.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void listShowsEveryQuoteUnderBannerAndRowOpensDetail() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.list_categery);
		assertEquals(quotes().length, list.getAdapter().getCount());
		TextView row = (TextView) list.getAdapter().getView(2, null, list);
		assertEquals(quotes()[2], row.getText().toString());

		LinearLayout bottom = main.findViewById(R.id.bottom_add);
		assertTrue(bottom.getVisibility() == View.VISIBLE && bottom.getChildAt(0) instanceof AdView);

		// Clicking position 2 must send Quote_ID 3, since stored ids start at 1 while list
		// positions start at 0.
		list.performItemClick(row, 2, 2);
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(Detail.class.getName(), opened.getComponent().getClassName());
		assertEquals(3, opened.getIntExtra("Quote_ID", 0));
	}

	@Test
	public void detailStepsThroughQuotesAndHidesArrowsAtTheEnds() {
		String[] quotes = quotes();
		Detail detail = detail(1);
		assertEquals(quotes[0], shown(detail));
		assertFalse(visible(detail, R.id.imv_previous));
		assertTrue(visible(detail, R.id.imv_next));

		// detail(1) already shows quotes[0], so the loop starts at 1; after quotes.length - 1
		// clicks the last quote is shown and the next arrow is hidden.
		for (int i = 1; i < quotes.length; i++) {
			detail.findViewById(R.id.imv_next).performClick();
			assertEquals(quotes[i], shown(detail));
			assertTrue(visible(detail, R.id.imv_previous));
		}
		assertFalse(visible(detail, R.id.imv_next));

		detail.findViewById(R.id.imv_previous).performClick();
		assertEquals(quotes[quotes.length - 2], shown(detail));
		assertTrue(visible(detail, R.id.imv_next));
	}

	@Test
	public void shareSendsShownQuoteWithFixedLine() {
		// Id 2 shows quotes[1], the text the shared message must start with.
		Detail detail = detail(2);
		detail.findViewById(R.id.imv_share).performClick();

		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		String text = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.startsWith(quotes()[1] + "\n\n"));
		// The fixed line ends with the app's package name as an id parameter.
		assertTrue(text.endsWith("?id=com.nd.oshosaying"));
	}

	@Test
	public void backShowsLoadedInterstitialAndFinishes() throws Exception {
		Detail detail = detail(1);
		detail.onBackPressed();

		// InterstitialAd reports loaded right after loadAd and show() clears that, so reading the
		// private field shows whether back displayed the ad.
		Field field = Detail.class.getDeclaredField("interstitial");
		field.setAccessible(true);
		assertFalse("shown, so used up", ((InterstitialAd) field.get(detail)).isLoaded());
		assertTrue(detail.isFinishing());
	}
}
