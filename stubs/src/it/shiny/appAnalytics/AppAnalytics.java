/*
 * STAND-IN for the analytics SDK (it.shiny.appAnalytics), not the vendor's code: it logs each
 * event, view and stop that the app sends.
 */
package it.shiny.appAnalytics;

import android.content.Context;
import android.util.Log;

public class AppAnalytics {

	private static final String TAG = "AppAnalytics";

	public static void sendEvent(Context context, String category, String action) {
		Log.i(TAG, "event " + category + " " + action);
	}

	public static void sendView(Context context, String section, String type, String name) {
		Log.i(TAG, "view " + section + " " + type + " " + name);
	}

	public static void stop(Context context) {
		Log.i(TAG, "stop");
	}
}
