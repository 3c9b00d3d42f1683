package com.elterel.sheducloud.request;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * APP本地常用数据获取
 */
public class PrefsStore {
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	/**
	 * There is one editor per store, reused by every write.
	 */
	public PrefsStore(Context ctx, String prefsName) {
		prefs = ctx.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	/**
	 * Retrieve a String value from the preferences.
	 * 
	 * @param key
	 *            The name of the preference to retrieve.
	 * 
	 * @return the value if it exists, or an empty String to avoid null pointer exceptions
	 */
	public String getString(String key) {
		// A missing key gives "" rather than null.
		return prefs.getString(key, "");
	}

	/**
	 * Delete all data from the preferences.
	 */
	public void clear() throws Exception {
		// commit writes synchronously and blocks the calling thread.
		editor.clear();
		editor.commit();
	}

	 /**
	  * Each put commits at once, so batching calls means several disk writes.
	  */
	 public void putInt(String key, int code) {
	 editor.putInt(key, code);
	 editor.commit();
	 }

	 public void putString(String keyname, String value) {
	 editor.putString(keyname, value);
	 editor.commit();
	 }

	/**
	 * Retrieve an int value from the preferences.
	 * 
	 * @param key
	 *            The name of the preference to retrieve.
	 * 
	 * @return the value if it exists, or 0
	 */
	 public int getInt(String key) {
	// A missing key gives 0, the same as a stored 0.
	return prefs.getInt(key, 0);
	 }
}
