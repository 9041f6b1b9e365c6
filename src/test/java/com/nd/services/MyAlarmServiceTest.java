/*
 * Checks the notification path end to end: MainActivity schedules MyAlarmService daily on first
 * run only, the service posts a notification whose tap intent carries a quote id matching its
 * text, and MainActivity turns that id into a Detail start both when created and when already
 * running, checked by assertOpensDetail.
 */
package com.nd.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.nd.oshosaying.Detail;
import com.nd.oshosaying.MainActivity;
import com.nd.oshosaying.QuotesTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class MyAlarmServiceTest {

	final Application app = RuntimeEnvironment.getApplication();

	static void assertOpensDetail(MainActivity main, int quoteId) {
		Intent opened = shadowOf(main).getNextStartedActivity();
		assertEquals(Detail.class.getName(), opened.getComponent().getClassName());
		assertEquals(quoteId, opened.getIntExtra("Quote_ID", 0));
	}

	@Test
	public void firstRunSchedulesTheDailyAlarmOnce() {
		AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		Robolectric.buildActivity(MainActivity.class).setup();
		ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		assertEquals(MyAlarmService.class.getName(), shadowOf(alarm.operation)
				.getSavedIntent().getComponent().getClassName());

		// With the alarm cancelled, a second launch must schedule nothing, which shows the first
		// launch cleared isFirstRun.
		alarms.cancel(alarm.operation);
		Robolectric.buildActivity(MainActivity.class).setup();
		assertNull(shadowOf(alarms).peekNextScheduledAlarm());
	}

	@Test
	public void notificationTapOpensDetailOnTheNotifiedQuote() {
		// startCommand(0, 1) delivers one start with no flags and start id 1; the notification is
		// then read by id 0.
		Robolectric.buildService(MyAlarmService.class).create().startCommand(0, 1);

		NotificationManager manager = (NotificationManager) app
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getNotification(0);
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		int id = tap.getIntExtra("Quotes_id", 0);
		// Stored ids start at 1 and the array at 0, so id 3 would be checked against quotes()[2].
		assertEquals(QuotesTest.quotes()[id - 1],
				notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

		assertOpensDetail(Robolectric.buildActivity(MainActivity.class, tap).setup().get(), id);
	}

	@Test
	public void runningMainActivityOpensDetailOnNewIntent() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// A plain launch has no Quotes_id, so nothing is started yet.
		assertNull(shadowOf(controller.get()).getNextStartedActivity());

		// newIntent reaches onNewIntent on the running activity, and its Quotes_id 4 must arrive
		// as Quote_ID 4.
		controller.newIntent(new Intent(app, MainActivity.class).putExtra("Quotes_id", 4));
		assertOpensDetail(controller.get(), 4);
	}
}
