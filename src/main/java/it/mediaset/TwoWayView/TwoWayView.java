/*
 * A ListView subclass that adds only the layout-inflation constructor, so it acts exactly like
 * ListView.
 */
package it.mediaset.TwoWayView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The home screen's list of rows.
 */
public class TwoWayView extends ListView {

	public TwoWayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
