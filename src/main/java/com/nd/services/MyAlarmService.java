/*
 * Posts a notification showing a randomly picked stored quote each time the service is started.
 * onStart loads all quotes, picks one, and builds a notification whose tap opens MainActivity with
 * the quote's id as an extra. The service cannot be bound, since onBind returns null.
 */
package com.nd.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.nd.oshosaying.MainActivity;
import com.nd.oshosaying.Quotes;
import com.nd.oshosaying.R;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Random;

public class MyAlarmService extends Service {
	private NotificationManager mManager;
	private Random randomGenerator;
	private DatabaseHelper databaseHelper = null;
	ArrayList<Quotes> Catagory_list = new ArrayList<Quotes>();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		mManager = (NotificationManager) getApplicationContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);
		databaseHelper = new DatabaseHelper(getApplicationContext());
		randomGenerator = new Random();

		try {
			Catagory_list = (ArrayList<Quotes>) databaseHelper.getQuotesDao()
					.queryForAll();

		} catch (SQLException e) {
			e.printStackTrace();
		}

		// nextInt needs a positive bound, so at least one quote must be stored. A failed query
		// leaves the list empty.
		int index = randomGenerator.nextInt(Catagory_list.size());

		Quotes objQuotes = Catagory_list.get(index);

		String random = objQuotes.getQuotes();
		int id = objQuotes.getId();

		Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
		notificationIntent.putExtra("Quotes_id", id);
		Notification notification = new Notification(R.drawable.ic_launcher,
				"Check todays Quotes!", System.currentTimeMillis());

		// CLEAR_TOP together with SINGLE_TOP lets an existing MainActivity at the top of the task
		// receive the intent instead of a new instance being stacked.
		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, so a tap
		// carries the newest quote id.
		PendingIntent pendingNotificationIntent = PendingIntent.getActivity(
				getApplicationContext(), 0, notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(getApplicationContext(),
				"Shakespeare Quotes", random, pendingNotificationIntent);

		// The fixed id 0 makes each run replace the previous notification instead of adding
		// another.
		mManager.notify(0, notification);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();

	}
}
