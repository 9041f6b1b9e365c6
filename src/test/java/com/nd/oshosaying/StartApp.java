package com.nd.oshosaying;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, as the launcher would: the manifest's launcher activity,
 * then the screen it opens after its pause. Prints the quotes the list shows. Run it with
 * mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@SuppressWarnings("unchecked")
	static Activity start(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(
				intent.getComponent().getClassName());
		System.out.println("started " + screen.getSimpleName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Activity splash = start(app.getPackageManager().getLaunchIntentForPackage(
				app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Activity main = start(shadowOf(splash).getNextStartedActivity());

		ListAdapter quotes = ((ListView) main.findViewById(R.id.list_categery)).getAdapter();
		for (int i = 0; i < quotes.getCount(); i++) {
			Quotes quote = (Quotes) quotes.getItem(i);
			System.out.println(quote.getId() + ". " + quote.getQuotes());
		}
	}
}
