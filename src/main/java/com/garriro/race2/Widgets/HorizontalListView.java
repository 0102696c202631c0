/*
 * Shows adapter items in a row of equal-width slots, with the slot width measured once from item
 * 0. All scrolling is one pixel offset, offsetX, from the start of the row. Drags, setSelection
 * and data changes only change offsetX and request a layout; onLayout then rebuilds the visible
 * children from it. Each layout moves the current children into a recycle queue, asks the adapter
 * for the views in view while offering those back, and drops whatever is left. Touches go to the
 * children first and also to a GestureDetector for drags and taps.
 */
package com.garriro.race2.Widgets;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.LinkedList;

/**
 * A list laid out left to right. Only the items in view are attached; views scrolled out are
 * handed back to the adapter as convert views. The user can drag it while scrolling is enabled;
 * a tap on an item goes to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter>
{
	private ListAdapter				adapter;
	private boolean					scrollEnabled	= true;
	private int						offsetX;
	/**
	 * The adapter position last passed to setSelection. It is used only for scrolling and for
	 * getSelectedView.
	 */
	private int						selectedPosition	= INVALID_POSITION;
	/**
	 * The adapter position of child 0, recomputed on every layout.
	 */
	private int						firstPosition;
	/**
	 * The width of every slot, taken from item 0's measurement. It stays 0 until the first layout
	 * that has items, and setAdapter does not reset it.
	 */
	private int						itemWidth;
	/**
	 * Views detached by the current layout, offered back to the adapter one at a time as convert
	 * views.
	 */
	private final LinkedList<View>	recycled		= new LinkedList<View>();
	private final GestureDetector	gestures;
	private final DataSetObserver	observer		= new DataSetObserver()
													{
														@Override
														public void onChanged()
														{
															requestLayout();
															invalidate();
														}

														@Override
														public void onInvalidated()
														{
															// On invalidation the scroll also goes back to the
															// start of the row.
															offsetX = 0;
															requestLayout();
															invalidate();
														}
													};

	public HorizontalListView(Context context)
	{
		this(context, null);
	}

	public HorizontalListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener()
		{
			@Override
			public boolean onDown(MotionEvent e)
			{
				// Returning true on down lets the detector receive the rest of the gesture.
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
			{
				if (scrollEnabled)
				{
					// distanceX is positive when the finger moves left, which raises offsetX and
					// moves the content left. onLayout clamps the result.
					offsetX += (int) distanceX;
					requestLayout();
				}
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e)
			{
				for (int i = 0; i < getChildCount(); i++)
				{
					View child = getChildAt(i);
					if (e.getX() >= child.getLeft() && e.getX() < child.getRight())
					{
						// The child index plus firstPosition gives the adapter position; for
						// example, child 2 with firstPosition 5 is item 7.
						int position = firstPosition + i;
						performItemClick(child, position, adapter.getItemId(position));
						return true;
					}
				}
				return false;
			}
		});
	}

	/** Turns the user's dragging on or off; setSelection still moves the list. */
	public void setScroll(boolean scrollEnabled)
	{
		this.scrollEnabled = scrollEnabled;
	}

	@Override
	public ListAdapter getAdapter()
	{
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter)
	{
		if (this.adapter != null)
		{
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null)
		{
			adapter.registerDataSetObserver(observer);
		}
		removeAllViewsInLayout();
		recycled.clear();
		offsetX = 0;
		requestLayout();
	}

	@Override
	public View getSelectedView()
	{
		int index = selectedPosition - firstPosition;
		return index >= 0 && index < getChildCount() ? getChildAt(index) : null;
	}

	/** Selects the position and scrolls the list so that it is in view. */
	@Override
	public void setSelection(int position)
	{
		selectedPosition = position;
		// Before the first layout itemWidth is 0. The position is kept here, and onLayout scrolls
		// to it once the width is known.
		if (itemWidth > 0 && getWidth() > 0)
		{
			int left = position * itemWidth;
			// Example: itemWidth 100, width 250, offsetX 0, position 4. Left is 400 and the right
			// edge is 500, which is past 250, so offsetX becomes 250 and the item sits at the
			// right edge.
			if (left < offsetX)
			{
				offsetX = left;
			}
			else if (left + itemWidth > offsetX + getWidth())
			{
				offsetX = left + itemWidth - getWidth();
			}
		}
		requestLayout();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		boolean handled = super.dispatchTouchEvent(ev);
		// The detector sees every event even when a child handled it, so drags that start on a
		// child still scroll the list.
		return gestures.onTouchEvent(ev) || handled;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom)
	{
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null)
		{
			return;
		}
		int height = bottom - top;
		int width = right - left;
		for (int i = 0; i < getChildCount(); i++)
		{
			// Every current child goes into the recycle queue before it is removed; the adapter
			// gets these views back as convert views below.
			recycled.add(getChildAt(i));
		}
		removeAllViewsInLayout();
		int count = adapter.getCount();
		if (count == 0)
		{
			return;
		}
		if (itemWidth <= 0)
		{
			// Item 0 is measured once to fix the slot width. Its view goes back into the queue so
			// the first visible item can reuse it.
			View first = measureItem(0, height);
			itemWidth = Math.max(1, first.getMeasuredWidth());
			recycled.add(first);
			if (selectedPosition != INVALID_POSITION)
			{
				// Now that itemWidth is known, setSelection can work out the scroll for the
				// position saved earlier.
				int index = selectedPosition;
				selectedPosition = INVALID_POSITION;
				setSelection(index);
			}
		}
		// Clamped so the row never scrolls past either end; for example, 10 items of width 100 in
		// a view 250 wide allow offsets 0..750.
		int maxOffset = Math.max(0, count * itemWidth - width);
		offsetX = Math.max(0, Math.min(maxOffset, offsetX));
		firstPosition = offsetX / itemWidth;
		// The first child starts at or left of 0. With offsetX 130 and itemWidth 100,
		// firstPosition is 1 and that child is placed at -30, partly cut off.
		int x = firstPosition * itemWidth - offsetX;
		// Stops once the next slot would start past the right edge or the items run out.
		for (int position = firstPosition; position < count && x < width; position++)
		{
			View child = measureItem(position, height);
			addViewInLayout(child, -1, child.getLayoutParams(), true);
			// Children are placed itemWidth apart, whatever their own measured width.
			child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
			x += itemWidth;
		}
		// Views the adapter did not take back are dropped.
		recycled.clear();
	}

	private View measureItem(int position, int height)
	{
		// poll gives null when the queue is empty, and the adapter then creates a new view.
		View child = adapter.getView(position, recycled.poll(), this);
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		if (lp == null)
		{
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			child.setLayoutParams(lp);
		}
		// A fixed width in the layout params is used exactly; otherwise the child measures at its
		// natural width. The height fills the list unless the params give a fixed one.
		int ws = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		int hs = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		child.measure(ws, hs);
		return child;
	}
}
