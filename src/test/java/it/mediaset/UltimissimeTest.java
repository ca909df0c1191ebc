/*
 * Opens the latest-news list from the home screen's header button, checks its five entries, then
 * opens one entry's detail dialog and swipes through the entries by sending touch events to its
 * text. The swipes show that the dialog moves one entry per fling and stops at both ends of the
 * list, and its close button dismisses it.
 */
package it.mediaset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import it.mediaset.activity.HomeActivity;
import it.mediaset.fragment.DetailUltimissimeFragment;
import it.mediaset.tg5hd.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UltimissimeTest {

	/**
	 * Sends down, move and up events 10 ms apart at y = 50; going from 400 to 100 is a leftward
	 * swipe.
	 */
	static void fling(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 50, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	@Test
	public void latestNewsListOpensASwipeableDetail() throws Exception {
		HomeActivity home = Feeds.home();
		home.findViewById(R.id.imageView1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = (ListView) home.getFragmentManager().findFragmentById(R.id.container).getView();
		// Five entries, from Ultima notizia 0 to 4.
		assertEquals(5, list.getAdapter().getCount());
		assertEquals("Ultima notizia 4",
				((TextView) list.getAdapter().getView(4, null, list).findViewById(R.id.titolo)).getText().toString());

		list.performItemClick(null, 3, 3);
		shadowOf(Looper.getMainLooper()).idle();
		// The detail opens as a dialog fragment under the tag "detail".
		Dialog dialog = ((DetailUltimissimeFragment) home.getFragmentManager().findFragmentByTag("detail")).getDialog();
		TextView title = (TextView) dialog.findViewById(R.id.textTitolo);
		View text = dialog.findViewById(R.id.detail_descrizione);
		assertEquals("Ore 9:00 Ultima notizia 3", title.getText().toString());
		fling(text, 400, 100);
		assertEquals("Ore 8:00 Ultima notizia 4", title.getText().toString());
		fling(text, 400, 100);
		// Entry 4 is the last one, so a further left swipe leaves it in place.
		assertEquals("Ore 8:00 Ultima notizia 4", title.getText().toString());
		for (int i = 0; i < 5; i++)
			fling(text, 100, 400);
		// Four right swipes reach entry 0 from entry 4, and the fifth shows that the first entry
		// also holds.
		assertEquals("Ore 12:00 Ultima notizia 0", title.getText().toString());

		dialog.findViewById(R.id.detail_close).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}
}
