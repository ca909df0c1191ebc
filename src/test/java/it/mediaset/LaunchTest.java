/*
 * Checks the splash screen's three exits: on a timer it opens the home screen, offline it shows a
 * dialog whose OK closes the app, and a back press before the timer fires shows nothing. Time is
 * moved on with the main looper's idleFor, so the timer fires without any real waiting.
 */
package it.mediaset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import it.mediaset.activity.HomeActivity;
import it.mediaset.activity.SplashScreen;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashOpensHomeWhenTheAdServerHasNoAd() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		// At 5.9 seconds nothing has started, and 200 milliseconds more bring the home intent, so
		// the splash delay falls between those two times.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashOfflineShowsTheDialogWhoseOkFinishesIt() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network info is how the splash sees itself as offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Rete assente, attivare una connessione dati.", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// OK closes the splash without ever starting the home screen.
		assertTrue(splash.isFinishing());
		assertEquals(null, shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void splashLeftWithBackBeforeItsTimeOutShowsNothing() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		ActivityController<SplashScreen> splash = Robolectric.buildActivity(SplashScreen.class).setup();
		// The activity is pressed back and then destroyed before its timer is due, and the later
		// idle shows that the timer's dialog is never shown.
		splash.get().onBackPressed();
		splash.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
