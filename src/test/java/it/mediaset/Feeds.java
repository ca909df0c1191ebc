package it.mediaset;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import feedserver.FeedServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** Starts the stub feed server on the settings' port over a copy of the sample feed, once a run. */
public final class Feeds {

	public static File dir;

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
		String old = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
		Files.write(f.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return old;
	}

	/** Runs the main looper until the condition holds, for ten seconds at most. */
	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("condition not reached");
			Thread.sleep(20);
		}
	}
}
