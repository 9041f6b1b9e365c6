/*
 * Creates two widget instances through Robolectric's AppWidgetManager shadow and checks that each
 * shows a text from the quotes array and that tapping its quote area opens SplashScreen.
 */
package com.nd.oshosaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

	@Test
	public void eachWidgetShowsAStoredQuoteAndOpensSplash() {
		Application app = RuntimeEnvironment.getApplication();
		AppWidgetManager manager = AppWidgetManager.getInstance(app);
		int[] ids = shadowOf(manager).createWidgets(Widget.class, R.layout.widget, 2);

		for (int id : ids) {
			View widget = shadowOf(manager).getViewFor(id);
			String quote = ((TextView) widget.findViewById(R.id.text_widget_quotes))
					.getText().toString();
			// Membership rather than a fixed index, since which quote a widget shows is not fixed
			// here; the quote doubles as the failure message.
			assertTrue(quote, Arrays.asList(QuotesTest.quotes()).contains(quote));

			widget.findViewById(R.id.linear_quote_detail).performClick();
			// Read from the application's shadow, since no activity makes the tap.
			Intent opened = shadowOf(app).getNextStartedActivity();
			assertEquals(SplashScreen.class.getName(), opened.getComponent().getClassName());
		}
	}
}
