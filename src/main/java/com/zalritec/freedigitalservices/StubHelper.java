package com.zalritec.freedigitalservices;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers in the app's SharedPreferences whether the user has rated the app.
 */
public class StubHelper
{
	private final SharedPreferences prefs;

	public StubHelper(Context context){
		prefs = context.getSharedPreferences("rating", Context.MODE_PRIVATE);
	}

	public void setFlag(boolean isSet){
		prefs.edit().putBoolean("rated", isSet).apply();
	}
	
}
