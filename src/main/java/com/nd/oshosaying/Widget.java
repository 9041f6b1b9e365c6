/*
 * Fills each home-screen widget with a randomly chosen stored quote and makes a tap on it open
 * SplashScreen.
 */
package com.nd.oshosaying;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.nd.services.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Random;

public class Widget extends AppWidgetProvider {
	int number = 0;

	/* database */
	private DatabaseHelper databaseHelper = null;
	ArrayList<Quotes> Catagory_list = new ArrayList<Quotes>();

	/*
	 * Simplest implementation of a widget.
	 */
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		databaseHelper = new DatabaseHelper(context);
		try {
			Catagory_list = (ArrayList<Quotes>) databaseHelper.getQuotesDao()
					.queryForAll();

		} catch (SQLException e) {
			e.printStackTrace();
		}

		// One index is drawn per update, so every widget updated in the same call shows the same
		// quote. nextInt needs a positive bound, so at least one quote must be stored.
		number = new Random().nextInt(Catagory_list.size());

		for (int i = 0; i < appWidgetIds.length; i++) {
			int currentWidgetId = appWidgetIds[i];
			Intent intent = new Intent(context, SplashScreen.class);

			// Every pass builds the same intent with request code 0 and no flags, so all widgets
			// get an equal PendingIntent.
			PendingIntent pending = PendingIntent.getActivity(context, 0,
					intent, 0);
			RemoteViews views = new RemoteViews(context.getPackageName(),
					R.layout.widget);

			Quotes objQuote = Catagory_list.get(number);
			String quote = objQuote.getQuotes();

			views.setTextViewText(R.id.text_widget_quotes, quote);

			views.setOnClickPendingIntent(R.id.linear_quote_detail, pending);

			appWidgetManager.updateAppWidget(currentWidgetId, views);
		}
	}
}
