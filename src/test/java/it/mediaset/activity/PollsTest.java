/*
 * Drives the polls screen reached from drawer position 2 against the stub server: a single-answer
 * vote and its results screen, the multi-answer vote button's limits, and the notice for an empty
 * poll feed. openPolls sets a device id, opens the screen and waits until both polls are paged in.
 * Votes are checked by asking the server for its tallies through results, which reads the same
 * endpoint over HTTP.
 */
package it.mediaset.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import it.mediaset.Feeds;
import it.mediaset.tg5hd.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PollsTest {

	HomeActivity home;

	SondaggiActivity.FragmentSondaggi openPolls() throws Exception {
		home = Feeds.home();
		// The device id is set before the polls screen opens.
		shadowOf(home.getSystemService(TelephonyManager.class)).setDeviceId("tablet-1");
		final SondaggiActivity.FragmentSondaggi polls = (SondaggiActivity.FragmentSondaggi) Feeds.open(home, 2);
		// Both conditions are needed, because the pager gets its adapter before every poll is on
		// it.
		Feeds.waitUntil(() -> polls.mViewPager.getAdapter() != null && polls.mViewPager.getAdapter().getCount() == 2);
		return polls;
	}

	/**
	 * Asks the server for the percentages of a poll, given its id and its number of answers.
	 */
	static String results(String poll, int answers) throws Exception {
		try (InputStream in = new URL("http://127.0.0.1:18765/Contenuti/polls/frontEnd/mobtgcomsondaggioResults.jsp?pollID="
				+ poll + "&answers=" + answers + "&OF=json").openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void singleAnswerVoteIsCountedAndThenOpensTheResults() throws Exception {
		SondaggiActivity.FragmentSondaggi polls = openPolls();
		assertEquals(2, polls.listaSondaggi.size());
		assertEquals("15/12/2026", polls.viewstext.get(0).getText().toString());
		assertEquals("Guarderai il Tg5 stasera?", polls.viewstext2.get(0).getText().toString());
		final ListView answers = polls.viewslist.get(0);
		assertEquals(2, answers.getAdapter().getCount());
		assertEquals("No", text(answers.getAdapter().getView(1, null, answers), R.id.text1));

		// A vote swaps the list's click listener, so the saved one lets the wait tell when the
		// vote has been handled.
		final AdapterView.OnItemClickListener voting = answers.getOnItemClickListener();
		answers.performItemClick(null, 1, 1);
		Feeds.waitUntil(() -> answers.getOnItemClickListener() != voting);
		// One vote for the second of two answers gives 0 and 100.
		assertEquals("{\"risultati\":[\"0\",\"100\"]}", results("101", 2));

		// any answer of the voted poll opens that poll's results
		answers.performItemClick(null, 1, 1);
		Intent open = shadowOf(home).getNextStartedActivity();
		assertEquals(RisultatiSondaggiActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("101", open.getStringExtra("id"));
		// The answers are passed as one string, each preceded by '#'.
		assertEquals("#Si#No", open.getStringExtra("risposta"));

		RisultatiSondaggiActivity screen = Robolectric.buildActivity(RisultatiSondaggiActivity.class, open).setup().get();
		final ListView list = (ListView) screen.findViewById(R.id.listView1);
		Feeds.waitUntil(() -> list.getAdapter() != null);
		assertEquals("15/12/2026", text(screen.getWindow().getDecorView(), R.id.data));
		assertEquals("Guarderai il Tg5 stasera?", text(screen.getWindow().getDecorView(), R.id.domanda));
		ListAdapter rows = list.getAdapter();
		assertEquals(2, rows.getCount());
		assertEquals("Si 0%", text(rows.getView(0, null, list), R.id.risposta) + " " + text(rows.getView(0, null, list), R.id.percentuale));
		// Percentages are shown with a trailing %, beside each answer.
		assertEquals("No 100%", text(rows.getView(1, null, list), R.id.risposta) + " " + text(rows.getView(1, null, list), R.id.percentuale));
	}

	@Test
	public void multiAnswerButtonRefusesNoneAndTooManyAndVotesTwo() throws Exception {
		SondaggiActivity.FragmentSondaggi polls = openPolls();
		polls.mViewPager.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Quali notizie segui di piu?", polls.viewstext2.get(1).getText().toString());
		assertEquals("Puoi esprimere massimo 2 preferenze", polls.viewstext3.get(1).getText().toString());
		View vote = polls.viewsbutton.get(1);
		vote.performClick();
		// With nothing checked the vote is refused with a toast.
		assertEquals("Seleziona una opzione per votare.", ShadowToast.getTextOfLatestToast());

		ListView answers = polls.viewslist.get(1);
		CheckBox[] boxes = new CheckBox[3];
		for (int i = 0; i < 3; i++) {
			boxes[i] = (CheckBox) answers.getAdapter().getView(i, null, answers).findViewById(R.id.checkBox1);
			boxes[i].setChecked(true);
		}
		// a row made again shows its answer's choice
		assertTrue(((CheckBox) answers.getAdapter().getView(0, null, answers).findViewById(R.id.checkBox1)).isChecked());
		vote.performClick();
		// Three checked answers exceed the limit of two shown in the hint.
		assertEquals("Puoi esprimere al massimo 2 preferenze", ShadowToast.getTextOfLatestToast());

		// Answers 0 and 2 stay checked, so one vote each gives 50, 0 and 50.
		boxes[1].setChecked(false);
		vote.performClick();
		// The vote is sent in the background, so the server is polled until its tallies match; a
		// failed request ends the test as an assertion error.
		Feeds.waitUntil(() -> {
			try {
				return results("102", 3).equals("{\"risultati\":[\"50\",\"0\",\"50\"]}");
			} catch (Exception e) {
				throw new AssertionError(e);
			}
		});
	}

	@Test
	public void emptyPollFeedShowsTheNotice() throws Exception {
		home = Feeds.home();
		String polls = Feeds.put("sondaggi.json", "{\"list\":[]}");
		try {
			Feeds.open(home, 2);
			// Exactly one toast, and it carries the notice that there are no polls.
			Feeds.waitUntil(() -> ShadowToast.shownToastCount() == 1);
			assertEquals("Al momento non sono presenti sondaggi.", ShadowToast.getTextOfLatestToast());
		} finally {
			Feeds.put("sondaggi.json", polls);
		}
	}
}
