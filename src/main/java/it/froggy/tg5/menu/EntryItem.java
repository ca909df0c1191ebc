/*
 * An immutable entry row of the drawer, built by TG5App for every menu element whose section flag
 * is false; its fields are read directly.
 */
package it.froggy.tg5.menu;

/**
 * An entry row of the drawer menu. Its type names the screen it opens; index is that screen's
 * feed or page, or the URI to view.
 */
public class EntryItem implements Item {

	public final String title;
	public final String index;
	public final String type;

	public EntryItem(String title, String index, String type) {
		this.title = title;
		this.index = index;
		this.type = type;
	}

	@Override
	public boolean isSection() {
		return false;
	}
}
