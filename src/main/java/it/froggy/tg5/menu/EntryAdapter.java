package it.froggy.tg5.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import it.mediaset.tg5hd.R;

import java.util.ArrayList;

/**
 * Shows the drawer menu: section rows and entry rows, each with its own layout.
 */
public class EntryAdapter extends ArrayAdapter<Item> {

	private LayoutInflater inflater;

	/**
	 * Wraps the shared menu list so the drawer ListView shows one TextView row per Item, using the
	 * section layout or the entry layout according to isSection.
	 */
	public EntryAdapter(Context context, ArrayList<Item> items) {
		// Resource id 0 is passed because getView always inflates its own layouts and never uses
		// ArrayAdapter's default row.
		super(context, 0, items);
		// Looked up once here and reused for every row.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on each call and convertView is not reused, so a row's layout
		// always matches its own item's kind.
		Item item = getItem(position);
		TextView row;
		if (item.isSection()) {
			row = (TextView) inflater.inflate(R.layout.list_item_section, parent, false);
			// The cast holds because SectionItem is the implementation whose isSection answers
			// true.
			row.setText(((SectionItem) item).getTitle());
		} else {
			row = (TextView) inflater.inflate(R.layout.list_item_entry, parent, false);
			row.setText(((EntryItem) item).title);
		}
		return row;
	}
}
