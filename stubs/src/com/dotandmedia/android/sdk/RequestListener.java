/* STAND-IN for the ad SDK's older RequestListener, not the vendor's code. */
package com.dotandmedia.android.sdk;

public interface RequestListener {
	Boolean onInitRequest();

	void onRequestSuccess();
}
