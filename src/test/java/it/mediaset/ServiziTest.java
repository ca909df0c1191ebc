/*
 * Checks the video section opened from the drawer: its title and header, the grid of nine-item
 * rows with their play and share buttons, short last rows with unused slots hidden, opening the
 * section by its drawer number, and the loading dialog closing when the screen is left or the feed
 * fails. openVideo starts a fresh home screen, taps drawer position 1 and waits for the grid
 * adapter, leaving home and grid for the test to read. Tests that replace video.json put the old
 * content back in finally.
 */
package it.mediaset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import it.mediaset.activity.HomeActivity;
import it.mediaset.activity.PrerollActivity;
import it.mediaset.activity.ServiziActivty;
import it.mediaset.tg5hd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServiziTest {

	HomeActivity home;
	GridView grid;

	void openVideo() throws Exception {
		home = Feeds.home();
		View screen = Feeds.open(home, 1).getView();
		grid = (GridView) screen.findViewById(R.id.gridview);
		// The grid is empty until the feed answers, so the test waits for the adapter before
		// reading it.
		Feeds.waitUntil(() -> grid.getAdapter() != null);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void sectionShowsItsFeedInRowsOfNine() throws Exception {
		openVideo();
		assertEquals("Video", home.getActionBar().getTitle().toString());
		View content = home.findViewById(R.id.container);
		assertEquals("Ultima notizia 0", text(content, R.id.textView2));
		// Two rows, and row 1 holds Video 9 to Video 17, so row 0 holds items 0 to 8.
		assertEquals(2, grid.getAdapter().getCount());
		View row1 = grid.getAdapter().getView(1, null, grid);
		assertEquals("Video 9", text(row1, R.id.textView2));
		assertEquals("Video 17", text(row1, R.id.textView15));
	}

	@Test
	public void itemPlaysAndShares() throws Exception {
		openVideo();
		View row1 = grid.getAdapter().getView(1, null, grid);
		row1.findViewById(R.id.ImageView01).performClick();
		Intent play = shadowOf(home).getNextStartedActivity();
		assertEquals(PrerollActivity.class.getName(), play.getComponent().getClassName());
		// ImageView01 in row 1 plays item 14, and ImageButton12 in the same row shares that same
		// item.
		assertEquals("http://127.0.0.1:18765/video/14.mp4", play.getStringExtra("url"));

		row1.findViewById(R.id.ImageButton12).performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("TG5 HD: Video 14", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("http://www.video.mediaset.it/video/tg5/android/1014/index.html", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	/**
	 * Builds a video feed of count items titled Breve 0 to Breve count-1, all pointing at the same
	 * image and video.
	 */
	static String videos(int count) {
		StringBuilder list = new StringBuilder();
		for (int i = 0; i < count; i++)
			list.append(i > 0 ? "," : "").append("{\"contenuto\":\"v\",\"titolo_lancio\":\"Breve " + i + "\",\"descrizione_lancio\":\"\","
					+ "\"immagine_lancio_big\":\"http://127.0.0.1:18765/img.png\",\"dettaglio\":{\"idvideo\":\"1\",\"data\":\"oggi\","
					+ "\"link_video_android\":\"http://127.0.0.1:18765/video/1.mp4\"}}");
		return "{\"list\":[" + list + "]}";
	}

	@Test
	public void shortRowsShowTheirItemsWithTheEmptySlotsHidden() throws Exception {
		// Seven items fill one row: Breve 4 shows in TextView03 and Breve 6 in textView11, and the
		// two unused slots, textView13 with ImageView03 and ImageButton15, are made invisible.
		String full = Feeds.put("video.json", videos(7));
		try {
			openVideo();
			assertEquals(1, grid.getAdapter().getCount());
			View row = grid.getAdapter().getView(0, null, grid);
			assertEquals("Breve 4", text(row, R.id.TextView03));
			assertEquals("Breve 6", text(row, R.id.textView11));
			assertEquals(View.VISIBLE, row.findViewById(R.id.textView11).getVisibility());
			assertEquals(View.VISIBLE, row.findViewById(R.id.ImageView01).getVisibility());
			assertEquals(View.VISIBLE, row.findViewById(R.id.ImageButton13).getVisibility());
			assertEquals(View.INVISIBLE, row.findViewById(R.id.textView13).getVisibility());
			assertEquals(View.INVISIBLE, row.findViewById(R.id.ImageView03).getVisibility());
			assertEquals(View.INVISIBLE, row.findViewById(R.id.ImageButton15).getVisibility());

			// a last row takes the items past the whole rows
			Feeds.put("video.json", videos(16));
			// Sixteen items give one full row of nine and a second row of seven, so row 1 ends
			// with Breve 15 in textView11, the same slot that Breve 6 used above.
			openVideo();
			assertEquals(2, grid.getAdapter().getCount());
			row = grid.getAdapter().getView(1, null, grid);
			assertEquals("Breve 15", text(row, R.id.textView11));
			assertEquals(View.VISIBLE, row.findViewById(R.id.ImageView01).getVisibility());
			assertEquals(View.INVISIBLE, row.findViewById(R.id.ImageButton14).getVisibility());
		} finally {
			Feeds.put("video.json", full);
		}
	}

	@Test
	public void sectionFromItsDrawerNumberHasItsTitleFeedAndMenu() throws Exception {
		home = Feeds.home();
		home.getFragmentManager().beginTransaction()
				.replace(R.id.container, ServiziActivty.PlaceholderFragment.newInstance(2)).commit();
		shadowOf(Looper.getMainLooper()).idle();
		grid = (GridView) home.findViewById(R.id.gridview);
		Feeds.waitUntil(() -> grid.getAdapter() != null);
		assertEquals("Video", home.getActionBar().getTitle().toString());
		assertEquals(2, grid.getAdapter().getCount());
		Menu menu = shadowOf(home).getOptionsMenu();
		assertTrue(menu.findItem(R.id.no_fav).isVisible());
		// This section shows the no_fav item and hides the category chooser.
		assertFalse(menu.findItem(R.id.cat_choose).isVisible());
	}

	@Test
	public void loadingEndsWhenTheScreenIsLeftOrTheFeedFails() throws Exception {
		home = Feeds.home();
		ListView drawer = (ListView) home.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView();
		// No view is passed, only the position; executePendingTransactions applies each screen
		// change at once, so the video screen is gone before its feed answers.
		drawer.performItemClick(null, 1, 1);
		home.getFragmentManager().executePendingTransactions();
		drawer.performItemClick(null, 5, 5);
		home.getFragmentManager().executePendingTransactions();
		// the video feed answers a screen that is gone
		long end = System.currentTimeMillis() + 1000;
		Feeds.waitUntil(() -> System.currentTimeMillis() > end);
		// The loading dialog is closed even though its screen was replaced before the feed
		// arrived.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// A body that does not parse as a feed takes the error path, and the loading dialog must
		// still close.
		String full = Feeds.put("video.json", "no feed");
		try {
			Feeds.open(home, 1);
			Feeds.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
		} finally {
			Feeds.put("video.json", full);
		}
	}
}
