/*
 * Shows a preroll ad slot, then plays the video named by the "url" extra. The ad view is set up
 * and requested in onCreate, and any of three outcomes (ad closed, no ad, or a failed request)
 * calls play, which detaches the ad listener, hides the ad and starts the VideoView.
 */
package it.mediaset.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.dotandmedia.android.sdk.AdListener;
import com.dotandmedia.android.sdk.AdView;
import com.dotandmedia.android.sdk.AdViewDelegate;

import it.mediaset.tg5.TG5App;
import it.mediaset.tg5hd.R;

import java.util.Map;

/**
 * Plays the video of the "url" extra once its preroll ad slot ends: no ad, ad closed or request
 * failed.
 */
public class PrerollActivity extends Activity {

	AdView adserverView;
	VideoView video;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preroll);
		video = (VideoView) findViewById(R.id.videoView1);
		adserverView = (AdView) findViewById(R.id.preroll_adv);
		// The ad ids come from settings through TG5App, along with a fixed slot name.
		adserverView.setAdParams(TG5App.getInstance().adv_cid, TG5App.getInstance().adv_mpo, "rti_me_tg5_tandr_all_gf_u");
		adserverView.setLogLevel(AdView.LogLevel.Debug);
		adserverView.setAdListener(new AdListener() {
			@Override
			public boolean onOpen() {
				// The ad view becomes visible only when an ad actually opens.
				adserverView.setVisibility(View.VISIBLE);
				return true;
			}

			@Override
			public boolean onClose() {
				play();
				return true;
			}

			@Override
			public void onNoAdv() {
				play();
			}
		});
		adserverView.setRequestListener(new AdViewDelegate.RequestListener() {
			@Override
			public void onReceivedThirdPartyRequest(AdView adView, Map<String, String> properties,
					Map<String, String> parameters) {
			}

			@Override
			public void onReceivedAd(AdView adView) {
			}

			// A failed ad request also starts the video, so playback is never held up by the ad
			// server.
			@Override
			public void onFailedToReceiveAd(AdView adView, Exception ex) {
				play();
			}
		});
		// Starts the ad request; both listeners are set first so that no outcome is missed.
		adserverView.update();
	}

	void play() {
		// Removing the listener first keeps later ad callbacks from calling play a second time.
		adserverView.removeAdListener();
		adserverView.setVisibility(View.GONE);
		// The "url" extra is expected to be present; it is parsed as given into the video's URI.
		video.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
		video.start();
	}
}
