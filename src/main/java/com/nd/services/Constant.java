/*
 * Stores and reads boolean flags in the private MyPREFERENCES shared preferences through a static
 * context. That context must be assigned before either method is called.
 */
package com.nd.services;

import android.content.Context;
import android.content.SharedPreferences;

public class Constant {
	public static Context context;

	public static void setValueAndKey(String strKey, boolean value) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				"MyPREFERENCES", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putBoolean(strKey, value);
		editor.commit();

	}

	public static Boolean getValueForKey(String strKey) {
		SharedPreferences sharedpreferences = context.getSharedPreferences(
				"MyPREFERENCES", Context.MODE_PRIVATE);
		// A key that was never written reads as true.
		return sharedpreferences.getBoolean(strKey, true);

	}
}
