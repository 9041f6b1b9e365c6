/*
 * Builds the quotes table through ORMLite and fills it from a string array, with the DAO fetched
 * once and reused by both the seeding loop and outside callers. SQLiteOpenHelper calls onCreate
 * only when the database file is first created, so the rows are inserted once.
 */
package com.nd.services;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.nd.oshosaying.Quotes;
import com.nd.oshosaying.R;

import java.sql.SQLException;

/**
 * Opens the quotes database. On first open it creates the quotes table and stores the quotes of
 * R.array.quotes in order.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "quotes.db";
	private static final int DATABASE_VERSION = 1;

	Context context;
	private Dao<Quotes, Integer> quotesDao = null;

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, Quotes.class);
			for (String quote : context.getResources().getStringArray(
					R.array.quotes)) {
				// Inserted in array order, so the quote at array index i gets id i + 1.
				getQuotesDao().create(new Quotes(quote));
			}
		} catch (SQLException e) {
			// onCreate cannot declare the checked SQLException, so it is rethrown unchecked.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
	}

	public Dao<Quotes, Integer> getQuotesDao() throws SQLException {
		if (quotesDao == null) {
			quotesDao = getDao(Quotes.class);
		}
		return quotesDao;
	}
}
