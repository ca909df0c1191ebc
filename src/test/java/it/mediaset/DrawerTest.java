/*
 * Robolectric tests that start the home screen through Feeds, whose feeds are served on a local
 * port, and follow the drawer. They check that the menu rows match the settings, that each row
 * opens the expected fragment and that its feed is loaded, that a section row opens the polls
 * screen, and that a recreated home screen reopens the last chosen screen. They also check the
 * characters grid contents, the external link row and the exit row's analytics stop.
 * Feeds.waitUntil polls until network-filled adapters appear.
 */
package it.mediaset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import it.froggy.tg5.menu.SectionItem;
import it.mediaset.activity.HomeActivity;
import it.mediaset.activity.InfoActivity;
import it.mediaset.activity.PersonaggiActivity;
import it.mediaset.activity.ServiziActivty;
import it.mediaset.activity.SondaggiActivity;
import it.mediaset.activity.WebViewActivity;
import it.mediaset.tg5.TG5App;
import it.mediaset.tg5hd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

	@Test
	public void drawerListsTheSettingsMenuAndOpensEachScreen() throws Exception {
		HomeActivity home = Feeds.home();
		ListAdapter menu = ((ListView) home.getFragmentManager().findFragmentById(R.id.navigation_drawer).getView()).getAdapter();
		// The titles in the order of settings.json's menu; row indexes used below follow this
		// order.
		String[] titles = { "Home", "Video", "Il sondaggio", "Personaggi", "Meteo", "Info", "Invia il tuo video", "Esci" };
		assertEquals(titles.length, menu.getCount());
		for (int i = 0; i < titles.length; i++)
			assertEquals(titles[i], ((TextView) menu.getView(i, null, null)).getText().toString());

		// each screen is left once its feed has arrived
		Fragment video = Feeds.open(home, 1);
		assertTrue(video instanceof ServiziActivty.PlaceholderFragment);
		waitForAdapter(video.getView().findViewById(R.id.gridview));
		Fragment polls = Feeds.open(home, 2);
		assertTrue(polls instanceof SondaggiActivity.FragmentSondaggi);
		final ViewPager pages = (ViewPager) polls.getView().findViewById(R.id.vp);
		// The polls pager is expected to hold exactly two pages once its feed arrives.
		Feeds.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);
		Fragment characters = Feeds.open(home, 3);
		assertTrue(characters instanceof PersonaggiActivity.PlaceholderFragment);
		waitForAdapter(characters.getView());
		Fragment first = Feeds.open(home, 0);
		assertTrue(first instanceof HomeActivity.PlaceholderFragment);
		waitForAdapter(first.getView().findViewById(R.id.twoWayView1));

		Fragment web = Feeds.open(home, 4);
		assertTrue(web instanceof WebViewActivity.PlaceholderFragment);
		// Web rows load their index URL directly and set the action bar title to their label.
		assertEquals("http://127.0.0.1:18765/web.html", shadowOf((WebView) web.getView()).getLastLoadedUrl());
		assertEquals("Meteo", home.getActionBar().getTitle().toString());
		View info = Feeds.open(home, 5).getView();
		// Checked in the container because the Info fragment is a subclass of the web fragment.
		assertTrue(home.getFragmentManager().findFragmentById(R.id.container) instanceof InfoActivity.PlaceholderFragment);
		assertEquals("http://127.0.0.1:18765/info.html", shadowOf((WebView) info).getLastLoadedUrl());
		assertEquals("Info", home.getActionBar().getTitle().toString());
	}

	@Test
	public void pollSectionOpensThePollsAndARecreatedHomeReopensTheChosenScreen() throws Exception {
		HomeActivity home = Feeds.home();
		// Replaces row 2 with a SectionItem to show that section rows open the same screen as
		// entry rows of the same type.
		TG5App.listaMenu.set(2, new SectionItem("Il sondaggio", "http://127.0.0.1:18765/sondaggi.json", "sondaggio"));
		Fragment polls = Feeds.open(home, 2);
		assertTrue(polls instanceof SondaggiActivity.FragmentSondaggi);
		final ViewPager pages = (ViewPager) polls.getView().findViewById(R.id.vp);
		Feeds.waitUntil(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 2);

		// A separate activity opens the video screen, then is recreated; idling the main looper
		// lets the restored fragment come back before it is checked.
		ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
		waitForAdapter(Feeds.open(controller.get(), 1).getView().findViewById(R.id.gridview));
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		Fragment shown = controller.get().getFragmentManager().findFragmentById(R.id.container);
		assertTrue(shown instanceof ServiziActivty.PlaceholderFragment);
		waitForAdapter(shown.getView().findViewById(R.id.gridview));
	}

	static void waitForAdapter(View view) throws InterruptedException {
		// Passes once the network response has set an adapter on the view, which must be an
		// AdapterView.
		Feeds.waitUntil(() -> ((AdapterView<?>) view).getAdapter() != null);
	}

	@Test
	public void charactersGridShowsNameAndParagraph() throws Exception {
		HomeActivity home = Feeds.home();
		final GridView grid = (GridView) Feeds.open(home, 3).getView();
		Feeds.waitUntil(() -> grid.getAdapter() != null);
		// The characters feed holds two people; the second cell is checked against the feed's name
		// and first paragraph.
		assertEquals(2, grid.getAdapter().getCount());
		View cell = grid.getAdapter().getView(1, null, grid);
		assertEquals("Marco Bianchi", ((TextView) cell.findViewById(R.id.textView1)).getText().toString());
		// Trimmed because the paragraph text may carry surrounding whitespace.
		assertEquals("Inviato a Bruxelles.", ((TextView) cell.findViewById(R.id.textView2)).getText().toString().trim());
	}

	@Test
	public void linkEntryViewsItsUriAndExitStopsAnalytics() throws Exception {
		HomeActivity home = Feeds.home();
		Feeds.open(home, 6);
		Intent link = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, link.getAction());
		// Row 6 is a link entry, started as ACTION_VIEW with its index as the data URI.
		assertEquals("market://details?id=it.mediaset.16mm", link.getDataString());

		Feeds.open(home, 7);
		// Row 7 is the exit entry, which logs "stop" under the AppAnalytics tag.
		assertTrue(ShadowLog.getLogsForTag("AppAnalytics").stream().anyMatch(l -> l.msg.equals("stop")));
	}
}
