/*
 * A GridView subclass that adds only the layout-inflation constructor, so it acts exactly like
 * GridView.
 */
package it.mediaset.TwoWayGridView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The video section's grid of rows.
 */
public class TwoWayGridView extends GridView {

	public TwoWayGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
