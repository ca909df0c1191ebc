/*
 * Serves the sample feed from a temporary copy of stubs/feed on port 18765, so that tests can
 * rewrite a document with put and restore it without touching the source folder. The copy and the
 * server are started once per JVM; every later start call returns at once. home builds the home
 * screen and turns the main looper until its feed has arrived. open taps a drawer entry and
 * returns the fragment that took the container. put and the waits rely on start having run first,
 * which home does.
 */
package it.mediaset;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import feedserver.FeedServer;
import it.mediaset.activity.HomeActivity;
import it.mediaset.tg5hd.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Starts the stub feed server on the settings' port over a copy of the sample feed, once a run. */
public final class Feeds {

	/**
	 * Null until start runs, and it also marks that the server is running. It is shared by every
	 * test in the JVM, so a document left changed by put is seen by later tests; this is why
	 * callers restore it in a finally block.
	 */
	public static File dir;

	/**
	 * Synchronized so that two callers cannot both copy the files and start a second server on the
	 * same port.
	 */
	public static synchronized void start() throws IOException {
		if (dir != null)
			return;
		dir = Files.createTempDirectory("feed").toFile();
		for (File f : new File("stubs/feed").listFiles())
			Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
		FeedServer.start(18765, dir);
	}

	/** Replaces a served document; returns what it held. */
	public static String put(String name, String content) throws IOException {
		File f = new File(dir, name);
		// The old content is read before the write so that the caller can put it back; a name with
		// no file behind it throws here, before anything is written.
		String old = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return old;
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Idling runs the tasks that network threads have posted to the main thread, so their
			// callbacks land before the condition is checked.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			// The deadline is checked only after the condition, so a condition that becomes true
			// on the last pass still passes.
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not reached");
			// Real sleep gives the server and the request threads time to answer between passes.
			Thread.sleep(20);
		}
	}

	/** Opens the home screen, as the splash does, and waits for its feed. */
	public static HomeActivity home() throws Exception {
		start();
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		final ListView rows = (ListView) home.findViewById(R.id.twoWayView1);
		waitUntil(() -> rows.getAdapter() != null
				&& ((TextView) home.findViewById(R.id.textView2)).getText().length() > 0);
		return home;
	}

	/** Taps a drawer entry and returns the screen it puts in the container. */
	public static Fragment open(HomeActivity home, int position) {
		ListView drawer = (ListView) home.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
		// A fresh row view for that position stands in as the tapped view, and the position
		// doubles as the row id.
		drawer.performItemClick(drawer.getAdapter().getView(position, null, drawer), position, position);
		// Idling runs the fragment transaction that the click posted, so the container already
		// holds the new screen when it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		return home.getFragmentManager().findFragmentById(R.id.container);
	}
}
