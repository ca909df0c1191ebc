/*
 * Lists the latest-news items that TG5App already holds, with no network request here. A tap
 * builds DetailUltimissimeFragment with the tapped position and this ListView, and shows it
 * through the fragment manager.
 */
package it.mediaset.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import it.mediaset.adapter.AdapterUltimissime;
import it.mediaset.tg5.TG5App;
import it.mediaset.tg5hd.R;

/**
 * The latest news. A tap on a row opens that item in DetailUltimissimeFragment.
 */
public class UltimissimeFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final ListView list = (ListView) inflater.inflate(R.layout.fragment_ultimissime, container, false);
		// Uses TG5App's shared list, so the items must have been loaded beforehand; until then it
		// is an empty list, never null.
		list.setAdapter(new AdapterUltimissime(getActivity(), TG5App.getInstance().getListUltimissime(), getActivity()));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				DetailUltimissimeFragment detail = new DetailUltimissimeFragment();
				Bundle bundle = new Bundle();
				// The detail gets the position under "pos" and the ListView itself, so it can read
				// items through the list's adapter.
				bundle.putInt("pos", position);
				detail.setArguments(bundle);
				detail.setList(list);
				// Shown with the "detail" tag on the activity's fragment manager.
				detail.show(getFragmentManager(), "detail");
			}
		});
		return list;
	}
}
