/*
 * Renders every adapter item once into an off-screen vertical LinearLayout in buildItems. That
 * layout is drawn shifted so currentItem sits in the centre slot, between two grey lines. It is
 * rebuilt on the next measure or draw after the adapter reports a change or the width changes.
 * Drags set currentItem through setCurrentItem, which clamps the index and notifies
 * changingListeners, plus a sub-item offset.
 */
package com.peldetro.rent.customer.widget.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel that shows the item views of its WheelViewAdapter with the current item in the middle;
 * dragging changes the current item and notifies the changing listeners.
 */
public class WheelView extends View {

	private static final int VISIBLE_ITEMS = 5;
	private WheelViewAdapter viewAdapter;
	private int currentItem;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
	private LinearLayout itemsLayout;
	private int itemHeight;
	private final Paint paint = new Paint();
	private float downY;
	private int downItem;
	private float offset;

	private final DataSetObserver dataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			// Dropping the layout makes onMeasure or onDraw call buildItems again, with fresh
			// views from the adapter.
			itemsLayout = null;
			requestLayout();
			invalidate();
		}
	};

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint.setColor(Color.LTGRAY);
	}

	public void setViewAdapter(WheelViewAdapter adapter) {
		if (viewAdapter != null) {
			viewAdapter.unregisterDataSetObserver(dataObserver);
		}
		viewAdapter = adapter;
		if (viewAdapter != null) {
			viewAdapter.registerDataSetObserver(dataObserver);
		}
		// Called directly so a new adapter rebuilds even if it never notifies; setCurrentItem then
		// clamps the old index to the new count.
		dataObserver.onChanged();
		setCurrentItem(currentItem);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		// With no adapter or no items, count − 1 is −1 and the index becomes 0. Listeners hear
		// only real changes, as (old, new).
		index = Math.max(0, Math.min(index, count - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	private void buildItems(int width) {
		itemsLayout = new LinearLayout(getContext());
		itemsLayout.setOrientation(LinearLayout.VERTICAL);
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		for (int i = 0; i < count; i++) {
			// Every item is created up front, with no reused view. Items returned as null are left
			// out.
			View item = viewAdapter.getItem(i, null, itemsLayout);
			if (item != null) {
				itemsLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
		itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		itemsLayout.layout(0, 0, itemsLayout.getMeasuredWidth(), itemsLayout.getMeasuredHeight());
		// Every row is taken to be as tall as the first, because drawing shifts by currentItem *
		// itemHeight. An empty or zero-height first row falls back to 40dp.
		itemHeight = itemsLayout.getChildCount() > 0 ? itemsLayout.getChildAt(0).getMeasuredHeight() : 0;
		if (itemHeight <= 0) {
			itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		if (itemsLayout == null || itemsLayout.getMeasuredWidth() != width) {
			buildItems(width);
		}
		setMeasuredDimension(width, resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (itemsLayout == null || itemsLayout.getMeasuredWidth() != getWidth()) {
			buildItems(getWidth());
		}
		float top = (getHeight() - itemHeight) / 2f;
		canvas.save();
		canvas.clipRect(0, 0, getWidth(), getHeight());
		// top is where the centre slot starts. With height 200 and itemHeight 40, top is 80; with
		// currentItem 3 the layout shifts to 80 − 120 = −40, putting item 3's top at 80.
		canvas.translate(0, top - currentItem * itemHeight + offset);
		itemsLayout.draw(canvas);
		canvas.restore();
		canvas.drawLine(0, top, getWidth(), top, paint);
		canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// itemHeight is 0 only before the first buildItems, so no touches are taken until the view
		// has been measured or drawn.
		if (itemHeight <= 0) {
			return false;
		}
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				downY = event.getY();
				downItem = currentItem;
				break;
			case MotionEvent.ACTION_MOVE:
				float dy = event.getY() - downY;
				setCurrentItem(downItem - Math.round(dy / itemHeight));
				offset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, dy - (downItem - currentItem) * itemHeight));
				// setCurrentItem only invalidates when the index changes, so a change in the
				// offset alone needs this redraw.
				invalidate();
				break;
			default:
				offset = 0;
				invalidate();
				break;
		}
		return true;
	}
}
