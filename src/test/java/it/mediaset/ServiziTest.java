package it.mediaset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import it.mediaset.activity.HomeActivity;
import it.mediaset.activity.PrerollActivity;
import it.mediaset.tg5hd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiziTest {

	HomeActivity home;
	GridView grid;

	void openVideo() throws Exception {
		home = Feeds.home();
		View screen = Feeds.open(home, 1).getView();
		grid = (GridView) screen.findViewById(R.id.gridview);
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
		assertEquals("http://127.0.0.1:18765/video/14.mp4", play.getStringExtra("url"));

		row1.findViewById(R.id.ImageButton12).performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("TG5 HD: Video 14", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("http://www.video.mediaset.it/video/tg5/android/1014/index.html", share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void shortFeedShowsOneRowWithTheEmptySlotsHidden() throws Exception {
		String full = Feeds.put("video.json", "{\"list\":[" + String.join(",", java.util.Collections.nCopies(5,
				"{\"contenuto\":\"v\",\"titolo_lancio\":\"Breve\",\"descrizione_lancio\":\"\",\"immagine_lancio_big\":"
						+ "\"http://127.0.0.1:18765/img.png\",\"dettaglio\":{\"idvideo\":\"1\",\"data\":\"oggi\","
						+ "\"link_video_android\":\"http://127.0.0.1:18765/video/1.mp4\"}}")) + "]}");
		try {
			openVideo();
			assertEquals(1, grid.getAdapter().getCount());
			View row = grid.getAdapter().getView(0, null, grid);
			assertEquals("Breve", text(row, R.id.TextView03));
			assertEquals(View.VISIBLE, row.findViewById(R.id.ImageButton11).getVisibility());
			assertEquals(View.INVISIBLE, row.findViewById(R.id.textView9).getVisibility());
			assertEquals(View.INVISIBLE, row.findViewById(R.id.ImageView03).getVisibility());
			assertEquals(View.INVISIBLE, row.findViewById(R.id.ImageButton15).getVisibility());
		} finally {
			Feeds.put("video.json", full);
		}
	}
}
