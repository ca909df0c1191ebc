/*
 * Runs the app from its launcher as a person would see it: it serves stubs/feed directly, moves
 * the splash past its timer, and opens the home screen from the intent the splash started. It then
 * gives the images time to load, lays the window out at 1280 by 800, prints every visible
 * non-empty text in tree order and draws the window into a PNG. The qualifiers in the annotation
 * give an mdpi landscape screen, where one dp is one pixel, so the layout size matches the size of
 * the bitmap.
 */
package it.mediaset;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import feedserver.FeedServer;
import it.mediaset.activity.HomeActivity;
import it.mediaset.activity.SplashScreen;
import it.mediaset.tg5hd.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the stub feed server, then the launcher activity past the splash to the home
 * screen; prints the texts shown and saves target/home.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class StartApp {

	@Test
	public void start() throws Exception {
		// Served from stubs/feed itself rather than through Feeds.start, so Feeds.dir stays null
		// here.
		FeedServer.start(18765, new File("stubs/feed"));
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		Intent next = shadowOf(splash).getNextStartedActivity();
		// Robolectric does not launch the started activity by itself, so the home screen is built
		// from the splash's intent.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
		ListView rows = (ListView) home.findViewById(R.id.twoWayView1);
		Feeds.waitUntil(() -> rows.getAdapter() != null);
		// the images arrive on Picasso's threads and are shown after its batch delay
		for (int i = 0; i < 10; i++) {
			Thread.sleep(200);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		}

		View screen = home.getWindow().getDecorView();
		screen.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		// Measure and layout must run before draw, or the views would paint at zero size.
		screen.layout(0, 0, 1280, 800);
		print(screen);
		Bitmap bitmap = Bitmap.createBitmap(1280, 800, Bitmap.Config.ARGB_8888);
		// Drawing real pixels into the bitmap relies on the NATIVE graphics mode set on the class.
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/home.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/home.png");
	}

	/**
	 * Depth first in child order; a view that is not VISIBLE is skipped together with all its
	 * children.
	 */
	static void print(View view) {
		if (view.getVisibility() != View.VISIBLE)
			return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0)
			System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
