package com.nd.oshosaying;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One stored quote. Ids are generated 1, 2, 3... in the order the rows are stored.
 */
@DatabaseTable(tableName = "quotes")
public class Quotes {

	@DatabaseField(generatedId = true)
	private int id;
	@DatabaseField
	private String quotes;

	Quotes() {
		// for ORMLite
	}

	public Quotes(String quotes) {
		this.quotes = quotes;
	}

	public int getId() {
		return id;
	}

	public String getQuotes() {
		return quotes;
	}
}
