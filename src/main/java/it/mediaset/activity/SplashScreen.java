/*
 * Full-screen splash that waits a fixed delay, then hides its image. If a network is up at that
 * point, it asks the ad view for a preroll ad; otherwise a non-cancelable dialog lets the user
 * only close the activity. Exactly four ad callbacks leave the splash: close, frequency skip, no
 * ad and failed request. Each of them detaches the ad listener, starts HomeActivity and finishes.
 * All listeners are attached in onCreate, ahead of the delayed task, so they are in place when
 * update() runs.
 */
package it.mediaset.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dotandmedia.android.sdk.AdListener;
import com.dotandmedia.android.sdk.AdView;
import com.dotandmedia.android.sdk.AdViewDelegate;

import it.mediaset.tg5hd.R;

import java.util.Map;

public class SplashScreen extends Activity {
	/**
	 * Delay in milliseconds: 6000 means the splash image stays six seconds before the ad request
	 * or the offline dialog.
	 */
	private static int SPLASH_TIME_OUT = 6000;
	AdView adserverView;
	AdListener listener;
	ImageView splash;
	private AlertDialog.Builder alertDialogBuilder;
	private Handler handler = new Handler();

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// A connection still being set up counts as online, so the ad request may go out before
		// the link is usable.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window feature must be requested before setContentView, or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_splash_screen);

		splash = (ImageView) findViewById(R.id.imageView1);

		adserverView = (AdView) findViewById(R.id.dotAndMediaTopAdView_preroll);
		adserverView.setAdParams("21", "sdk_tg5_tabandroid",
				"rti_me_tg5_tandr_all_gf_u");

		// Debug logging from the ad view.
		adserverView.setLogLevel(AdView.LogLevel.Debug);

		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				splash.setVisibility(View.INVISIBLE);
				if (isOnline()) {
					// Home is opened only by the listener callbacks, so if none of them fires the
					// screen stays on the ad view.
					adserverView.update();
				} else {
					// Offline, the ad path is skipped entirely and the only way out is the button
					// that finishes the activity.
					alertDialogBuilder = new AlertDialog.Builder(
							SplashScreen.this);

					// set dialog title and button
					alertDialogBuilder
							.setCancelable(false)
							.setTitle("Rete assente, attivare una connessione dati.")
							.setPositiveButton("Ok",
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											finish();
										}
									});

					// create alert dialog
					AlertDialog alertDialog = alertDialogBuilder.create();

					// show it
					alertDialog.show();
				}
			}
		}, SPLASH_TIME_OUT);

		listener = new AdListener() {

			@Override
			public boolean onResize() {
				return true;
			}

			@Override
			public boolean onOpen() {
				// The ad view is made visible only once the ad opens or expands.
				adserverView.setVisibility(View.VISIBLE);
				return true;
			}

			@Override
			public boolean onExpand() {
				adserverView.setVisibility(View.VISIBLE);
				return true;
			}

			@Override
			public boolean onClose() {
				// Detaching the listener first keeps a later callback from starting HomeActivity a
				// second time.
				adserverView.removeAdListener();
				Intent i = new Intent(SplashScreen.this, HomeActivity.class);
				startActivity(i);
				finish();
				return true;
			}

			@Override
			public boolean onAdSkippedByFreq() {
				adserverView.removeAdListener();
				Intent i = new Intent(SplashScreen.this, HomeActivity.class);
				startActivity(i);
				finish();
				return true;
			}

			// This callback and the other empty ones below do nothing, so they neither show the ad
			// nor leave the splash.
			@Override
			public void onConfigurationLoaded() {

			}

			@Override
			public void onAdReLoadedByRefresh() {

			}

			@Override
			public void onOrientationProperties() {

			}

			@Override
			public void onCreateEvent() {

			}

			@Override
			public void onPlayVideo() {

			}

			@Override
			public void handleRequest(String url) {

			}

			@Override
			public void onNoAdv() {
				adserverView.removeAdListener();
				Intent i = new Intent(SplashScreen.this, HomeActivity.class);
				startActivity(i);
				finish();

			}

			@Override
			public void onNotifySoundOn() {

			}

			@Override
			public void onNotifySoundOff() {

			}

			// A load error alone does not leave the splash; only onNoAdv and the request
			// listener's failure callback do that on the no-ad path.
			@Override
			public void onLoadError(boolean isConfiguration) {

			}
		};

		adserverView.setAdListener(listener);

		adserverView.setRequestListener(new AdViewDelegate.RequestListener() {

			@Override
			public void onReceivedThirdPartyRequest(AdView adView,
					Map<String, String> properties, Map<String, String> parameters) {

			}

			@Override
			public void onReceivedAd(AdView adView) {

			}

			@Override
			public void onFailedToReceiveAd(AdView adView, Exception ex) {
				// A failed ad request takes the same exit as onNoAdv: detach, open home, finish.
				adserverView.removeAdListener();
				Intent i = new Intent(SplashScreen.this, HomeActivity.class);
				startActivity(i);
				finish();

			}
		});

		adserverView.setActivityListener(new AdViewDelegate.ActivityListener() {

			@Override
			public boolean onOpenUrl(AdView adView, String url) {
				return false;
			}

			@Override
			public void onLeavingApplication(AdView adView) {

			}

			@Override
			public void onCloseButtonClick(AdView adView) {

			}
		});
	}

	@Override
	protected void onDestroy() {
		// A splash left before its time out neither asks for the ad nor shows the dialog.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
