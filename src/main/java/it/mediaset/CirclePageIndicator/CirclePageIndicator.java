/*
 * A custom View that draws a row of circles, one per page of an attached ViewPager, with the
 * current page filled and the others outlined. It takes the pager's page-change listener slot,
 * tracks the selected page and redraws on each change, then forwards every callback to an optional
 * outer listener. setViewPager must run before setCurrentItem or drawing.
 */
package it.mediaset.CirclePageIndicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * One circle per page of a ViewPager, the current page's filled. Page changes are passed on to
 * the listener set here.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

	/**
	 * Fixed at construction: 4 dp in pixels, so density 2 gives 8 px.
	 */
	private final float radius;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ViewPager viewPager;
	private ViewPager.OnPageChangeListener listener;
	/**
	 * The index of the filled circle, updated both by setCurrentItem and by swipes.
	 */
	private int currentPage;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 4 * getResources().getDisplayMetrics().density;
		paint.setColor(Color.parseColor("#032950"));
		// The outline is a third of the radius; at an 8 px radius that is about 2.7 px.
		paint.setStrokeWidth(radius / 3);
	}

	public void setViewPager(ViewPager view, int initialPosition) {
		viewPager = view;
		// Takes the pager's single listener slot, so other code must listen through
		// setOnPageChangeListener on this view or it would displace the indicator.
		viewPager.setOnPageChangeListener(this);
		setCurrentItem(initialPosition);
	}

	public void setCurrentItem(int item) {
		// Dereferences viewPager, so calling this before setViewPager throws a
		// NullPointerException.
		viewPager.setCurrentItem(item);
		currentPage = item;
		invalidate();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (listener != null)
			listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		// Stores the page and redraws before forwarding, so the filled circle follows swipes
		// whether or not an outer listener is set.
		currentPage = position;
		invalidate();
		if (listener != null)
			listener.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (listener != null)
			listener.onPageScrollStateChanged(state);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The height is four radii plus vertical padding, for example 32 px plus padding at an 8
		// px radius; the width fills the spec.
		int height = (int) (4 * radius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until a pager with an adapter is attached.
		if (viewPager == null || viewPager.getAdapter() == null)
			return;
		int count = viewPager.getAdapter().getCount();
		// Centres are 3 radii apart and the row spans (3·count−1) radii from edge to edge, so this
		// is the first centre. For width 200, radius 8 and count 3: (200−64)/2+8 = 76, giving
		// centres 76, 100 and 124, which are symmetric about 100.
		float left = (getWidth() - (count * 3 - 1) * radius) / 2 + radius;
		for (int i = 0; i < count; i++) {
			paint.setStyle(i == currentPage ? Paint.Style.FILL : Paint.Style.STROKE);
			canvas.drawCircle(left + i * 3 * radius, getHeight() / 2f, radius, paint);
		}
	}
}
