/*
 * An immutable section row, built by TG5App from menu elements flagged as sections; unlike
 * EntryItem, its values are read only through getters.
 */
package it.froggy.tg5.menu;

/**
 * A section row of the drawer menu, which opens a screen like an entry does.
 */
public class SectionItem implements Item {

	private final String title;
	private final String index;
	private final String type;

	public SectionItem(String title, String index, String type) {
		this.title = title;
		this.index = index;
		this.type = type;
	}

	public String getTitle() {
		return title;
	}

	public String getIndex() {
		return index;
	}

	public String getType() {
		return type;
	}

	@Override
	public boolean isSection() {
		// EntryAdapter relies on this answer to inflate the section layout and cast to
		// SectionItem.
		return true;
	}
}
