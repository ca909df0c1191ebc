/*
 * Drives the home screen against the stub feed server and checks the header, the rows built from
 * the feed chain, when the chain refreshes, the shared request queue, and the intents started by
 * the play, live, share and poll controls. row opens a new HomeActivity each time it is called and
 * sets home and rows, which the later steps of a test read. A test that rewrites a document with
 * Feeds.put restores it in a finally block, because the server and its files outlive the test.
 */
package it.mediaset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.VideoView;

import it.mediaset.TwoWayView.TwoWayView;
import it.mediaset.activity.HomeActivity;
import it.mediaset.activity.PrerollActivity;
import it.mediaset.activity.SondaggiActivity;
import it.mediaset.tg5hd.R;

import com.android.volley.NetworkDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	HomeActivity home;
	ListAdapter rows;

	/** Opens the home screen as the drawer's first entry does and waits for its request chain. */
	View row(int position) throws Exception {
		// A fresh activity on every call, so a call made after Feeds.put sees the changed
		// document.
		home = Feeds.home();
		TwoWayView list = (TwoWayView) home.findViewById(R.id.twoWayView1);
		rows = list.getAdapter();
		// A null convertView makes the adapter inflate a new row instead of reusing one.
		return rows.getView(position, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void feedChainFillsHeaderAndRows() throws Exception {
		View row0 = row(0);
		// Header views sit outside the list, so they are looked up from the activity's content
		// root.
		assertEquals("Ultima notizia 0", text(home.findViewById(android.R.id.content), R.id.textView2));
		assertEquals("Ore 12:00", text(home.findViewById(android.R.id.content), R.id.textView1));
		assertEquals(4, rows.getCount());
		assertEquals("Ultima Edizione", text(row0, R.id.textView1));
		assertEquals("Tg5 delle 13:00", text(row0, R.id.textView2));
		// the first item that is neither weather nor horoscope leads, then the weather, then the horoscope
		assertEquals("NOTIZIA 0", text(row0, R.id.textView4));
		assertEquals("METEO DI OGGI", text(row0, R.id.textView6));
		assertEquals("OROSCOPO DEL GIORNO", text(row0, R.id.textView8));
		// rows 1 to 3 take nine items each from the tenth item of the rest on
		View row1 = rows.getView(1, null, null);
		assertEquals("Notizia 12", text(row1, R.id.textView2));
		assertEquals("Notizia 20", text(row1, R.id.textView15));
		// Row 1 holds Notizia 12 to 20, row 2 holds 21 to 29, and row 3 ends at 38.
		assertEquals("Notizia 38", text(rows.getView(3, null, null), R.id.textView15));
	}

	@Test
	public void chainRefreshesOnceWithNoEditionOrTwoExtraordinaryItems() throws Exception {
		// With no edition the chain still ends in the same rows, so row 1 still begins at Notizia
		// 12.
		String editions = Feeds.put("edizioni.json", "{\"list\":[]}");
		try {
			assertEquals("Notizia 12", text(row(1), R.id.textView2));
		} finally {
			Feeds.put("edizioni.json", editions);
		}
		String item = "{\"contenuto\":\"s\",\"titolo_lancio\":\"Straordinaria\",\"descrizione_lancio\":\"\",\"immagine_lancio_big\":\"\","
				+ "\"dettaglio\":{\"titolo\":\"\",\"data\":\"oggi\"}}";
		// Two extraordinary items in the feed; the check below shows that the rows are left as
		// they were afterwards.
		String none = Feeds.put("straordinaria.json", "{\"list\":[" + item + "," + item + "]}");
		try {
			row(1);
			// a second refresh, if any, has come by then
			long end = System.currentTimeMillis() + 1000;
			Feeds.waitUntil(() -> System.currentTimeMillis() > end);
			// The adapter is read again from the list, because a refresh would have set a new one.
			assertEquals("Notizia 12", text(((TwoWayView) home.findViewById(R.id.twoWayView1)).getAdapter().getView(1, null, null), R.id.textView2));
		} finally {
			Feeds.put("straordinaria.json", none);
		}
	}

	@Test
	public void screensShareOneRequestQueue() throws Exception {
		home = Feeds.home();
		// Counted after the home screen has already made its queue, so any rise would come from
		// the second screen.
		long before = dispatchers();
		TwoWayView list = (TwoWayView) Feeds.open(home, 0).getView().findViewById(R.id.twoWayView1);
		Feeds.waitUntil(() -> list.getAdapter() != null);
		// An equal count means that opening the screen started no new Volley dispatcher threads.
		assertEquals(before, dispatchers());
	}

	static long dispatchers() {
		// Counts every live NetworkDispatcher thread in the JVM, not only those of this activity.
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher && t.isAlive()).count();
	}

	@Test
	public void featuredImagePlaysItsVideoAfterThePreroll() throws Exception {
		row(0).findViewById(R.id.imageView5).performClick();
		// getNextStartedActivity takes the intent off the queue, so each later call sees only
		// newer starts.
		Intent play = shadowOf(home).getNextStartedActivity();
		assertEquals(PrerollActivity.class.getName(), play.getComponent().getClassName());
		assertEquals("http://127.0.0.1:18765/video/0.mp4", play.getStringExtra("url"));

		PrerollActivity preroll = Robolectric.buildActivity(PrerollActivity.class, play).setup().get();
		ShadowVideoView video = shadowOf((VideoView) preroll.findViewById(R.id.videoView1));
		assertEquals("http://127.0.0.1:18765/video/0.mp4", video.getVideoURIString());
		// START right after setup means the preroll begins playing the URL it was given without
		// waiting for input.
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

		rows.getView(2, null, null).findViewById(R.id.ImageButton02).performClick();
		// Row 2 begins with item 21, and its button plays that item's video.
		assertEquals("http://127.0.0.1:18765/video/21.mp4", shadowOf(home).getNextStartedActivity().getStringExtra("url"));
	}

	@Test
	public void editionBlockPlaysInPrerollAndLiveBlockOpensItsStream() throws Exception {
		row(0).findViewById(R.id.imageView2).performClick();
		Intent edition = shadowOf(home).getNextStartedActivity();
		assertEquals(PrerollActivity.class.getName(), edition.getComponent().getClassName());
		assertEquals("http://127.0.0.1:18765/video/edizione.mp4", edition.getStringExtra("url"));

		// The live feed lists two CDN entries; the test shows that the RTSP URL, not the HTTP one,
		// goes into the intent.
		String none = Feeds.put("diretta.json", "{\"list\":[{\"titolo_lancio\":\"Diretta Tg5\",\"descrizione_lancio\":\"\","
				+ "\"dettaglio\":{\"immagine\":\"http://127.0.0.1:18765/img.png\",\"cdn\":["
				+ "{\"protocol\":\"http\",\"url\":\"http://127.0.0.1:18765/live.m3u8\"},"
				+ "{\"protocol\":\"RTSP\",\"url\":\"rtsp://127.0.0.1/live\"}]}}]}");
		try {
			View row0 = row(0);
			assertEquals("Segui la diretta", text(row0, R.id.textView1));
			assertEquals("Diretta Tg5", text(row0, R.id.textView2));
			row0.findViewById(R.id.imageView2).performClick();
			Intent live = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, live.getAction());
			assertEquals("rtsp://127.0.0.1/live", live.getDataString());
		} finally {
			Feeds.put("diretta.json", none);
		}
	}

	@Test
	public void shareButtonsOpenTheChooserWithTheirItem() throws Exception {
		row(0).findViewById(R.id.imageView7).performClick();
		Intent chooser = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Condivisione", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The subject is "TG5 HD: " followed by the item title.
		assertEquals("TG5 HD: Notizia 0", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("http://www.video.mediaset.it/video/tg5/android/1000/index.html", share.getStringExtra(Intent.EXTRA_TEXT));

		// ImageButton15 in row 1 shares the same item whose title textView15 shows, Notizia 20.
		rows.getView(1, null, null).findViewById(R.id.ImageButton15).performClick();
		share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("TG5 HD: Notizia 20", share.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void pollBlockShowsTheActivePollOrTheNotice() throws Exception {
		View row0 = row(0);
		assertEquals("IL SONDAGGIO DELLA SETTIMANA", text(row0, R.id.sondaggio1));
		// An active poll leaves the second line empty.
		assertEquals("", text(row0, R.id.sondaggio2));
		row0.findViewById(R.id.imageView4).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.getFragmentManager().findFragmentById(R.id.container) instanceof SondaggiActivity.FragmentSondaggi);

		// The only poll is marked inactive, so the block falls back to its generic title and the
		// notice.
		String polls = Feeds.put("sondaggi.json", "{\"list\":[{\"titolo_lancio\":\"Chiuso\",\"dettaglio\":{\"attivo\":\"false\"}}]}");
		try {
			row0 = row(0);
			assertEquals("Il sondaggio", text(row0, R.id.sondaggio1));
			assertEquals("Al momento non sono presenti sondaggi attivi.", text(row0, R.id.sondaggio2));
		} finally {
			Feeds.put("sondaggi.json", polls);
		}
	}
}
