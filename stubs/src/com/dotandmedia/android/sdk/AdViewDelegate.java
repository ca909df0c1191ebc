/* STAND-IN for the ad SDK's AdViewDelegate listener types, not the vendor's code. */
package com.dotandmedia.android.sdk;

import java.util.Map;

public class AdViewDelegate {

	public interface RequestListener {
		void onReceivedThirdPartyRequest(AdView adView, Map<String, String> properties, Map<String, String> parameters);

		void onReceivedAd(AdView adView);

		void onFailedToReceiveAd(AdView adView, Exception ex);
	}

	public interface ActivityListener {
		boolean onOpenUrl(AdView adView, String url);

		void onLeavingApplication(AdView adView);

		void onCloseButtonClick(AdView adView);
	}
}
