/*
 * Adds QuoteListFragment only on a fresh start, schedules the daily alarm once behind a flag kept
 * through Constant, and routes the launch intent and every later one from onNewIntent through
 * openQuote, which forwards a quote id to Detail.
 */
package com.nd.oshosaying;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.nd.services.Constant;
import com.nd.services.MyAlarmService;

/**
 * Hosts QuoteListFragment. On the first run it schedules the daily quote notification, and it opens
 * Detail on the quote a tapped notification carries under "Quotes_id".
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After recreation the fragment comes back from saved state, so adding it again would
		// stack a second list.
		if (savedInstanceState == null) {
			getFragmentManager().beginTransaction()
					.add(android.R.id.content, new QuoteListFragment()).commit();
		}

		Constant.context = getApplicationContext();
		if (Constant.getValueForKey("isFirstRun")) {
			PendingIntent pendingIntent = PendingIntent.getService(this, 0,
					new Intent(this, MyAlarmService.class), 0);
			AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			// The first alarm fires a day after this run, then daily; clearing the flag below
			// stops later launches from scheduling it again.
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
					System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
					AlarmManager.INTERVAL_DAY, pendingIntent);
			Constant.setValueAndKey("isFirstRun", false);
		}

		openQuote(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		openQuote(intent);
	}

	private void openQuote(Intent intent) {
		if (intent.hasExtra("Quotes_id")) {
			Intent detail = new Intent(this, Detail.class);
			detail.putExtra("Quote_ID", intent.getIntExtra("Quotes_id", 0));
			startActivity(detail);
		}
	}
}
