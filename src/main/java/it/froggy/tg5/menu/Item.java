/*
 * Lets EntryAdapter choose a row layout and cast each item to SectionItem or EntryItem.
 */
package it.froggy.tg5.menu;

/**
 * A row of the drawer menu: a section row or an entry row.
 */
public interface Item {

	boolean isSection();
}
