/*
 * STAND-IN for the ad SDK's AdView (com.dotandmedia.android.sdk), not the vendor's code. It holds
 * a banner or preroll slot in the layouts, logs what it is given and, on update(), answers as an ad
 * server with no ad to serve: the listener's onNoAdv() alone.
 */
package com.dotandmedia.android.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

	public enum LogLevel {
		Debug
	}

	private static final String TAG = "AdView";
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdParams(String channelId, String mpo, String section) {
		Log.d(TAG, "params " + channelId + " " + mpo + " " + section);
	}

	public void setLogLevel(LogLevel level) {
		Log.d(TAG, "log level " + level);
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public void removeAdListener() {
		adListener = null;
	}

	public void setRequestListener(AdViewDelegate.RequestListener listener) {
	}

	public void setRequestListener(RequestListener listener) {
	}

	public void setActivityListener(AdViewDelegate.ActivityListener listener) {
	}

	public void setActivityListener(ActivityListener listener) {
	}

	public void update() {
		Log.d(TAG, "update: no ad to serve");
		if (adListener != null) {
			adListener.onNoAdv();
		}
	}
}
