/*
 * STAND-IN for the ad SDK's AdListener, not the vendor's code: every callback has an empty default,
 * so a listener overrides only what it needs.
 */
package com.dotandmedia.android.sdk;

/**
 * Every boolean callback here returns false, and handleRequest ignores its URL.
 */
public abstract class AdListener {
	public boolean onResize() { return false; }
	public boolean onOpen() { return false; }
	public boolean onExpand() { return false; }
	public boolean onClose() { return false; }
	public boolean onAdSkippedByFreq() { return false; }
	public void onConfigurationLoaded() {}
	public void onAdReLoadedByRefresh() {}
	public void onOrientationProperties() {}
	public void onCreateEvent() {}
	public void onPlayVideo() {}
	public void handleRequest(String url) {}
	public void onNoAdv() {}
	public void onNotifySoundOn() {}
	public void onNotifySoundOff() {}
	public void onLoadError(boolean isConfiguration) {}
}
