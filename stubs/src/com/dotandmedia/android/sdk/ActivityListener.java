/* STAND-IN for the ad SDK's older ActivityListener, not the vendor's code. */
package com.dotandmedia.android.sdk;

/**
 * Callback with one method that receives the click-through URL.
 */
public interface ActivityListener {
	void onClickThru(String url);
}
