/*
 * Endless month pager built from only three inflated month layouts, linked in a ring and reused
 * for every position. The three layouts are added to the container once in startUpdate and never
 * removed; instantiateItem picks the ring item next to mCurrentItem for the requested position,
 * stores that position in it and redraws its month. Position 1073741823, which is
 * Integer.MAX_VALUE / 2, shows the initial month, and each step away from it shifts the page by
 * one month.
 */
package ru.pelrorex.modules.match.ui.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.view.MonthView;
import ru.pelrorex.modules.utils.ui.Views;

public class MonthAdapter extends PagerAdapter {

	/**
	 * Ring item whose stored position anchors the offset computed in instantiateItem.
	 */
	private Item mCurrentItem;
	/**
	 * Guards startUpdate so the three layouts are added to the container only once.
	 */
	private boolean mAdded;
	private Calendar mInitialCalendar;

	public MonthAdapter(Context context, Calendar initialCalendar, MonthView.OnDayClickListener onDayClickListener) {
		Item[] items = buildItems(LayoutInflater.from(context), onDayClickListener);

		// the initial month sits in the middle of the endless pager
		Item middleItem = items[items.length / 2];
		middleItem.setPosition(1073741823);
		mCurrentItem = middleItem;

		mInitialCalendar = initialCalendar;
	}

	@Override
	public int getCount() {
		return Integer.MAX_VALUE;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((Item) object).layout;
	}

	@Override
	public void startUpdate(ViewGroup container) {
		super.startUpdate(container);

		if (!mAdded) {
			mAdded = true;

			// Starting from the previous item adds the three layouts in ring order: previous,
			// current, next.
			Item startItem = mCurrentItem.previous();
			Item item = startItem;
			do {
				container.addView(item.layout);
				item = item.next();
			} while (item != startItem);
		}

	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// Offsets of -1, 0 and 1 map directly to the neighbours of mCurrentItem; a larger jump
		// walks the ring first.
		int offset = position - mCurrentItem.getPosition();
		if (Math.abs(offset) > 1) {
			Item nextItem;
			Item item = mCurrentItem;
			int i = 1;
			// For offset 3 the loop runs twice, each time re-adding the layout behind the walking
			// item so it becomes the container's last child, then stepping one item forward.
			for (int n = Math.abs(offset); i < n; i++) {
				if (offset > 0) {
					nextItem = item.previous();
				} else {
					nextItem = item.next();
				}

				container.removeView(nextItem.layout);
				container.addView(nextItem.layout);

				if (offset > 0) {
					item = item.next();
				} else {
					item = item.previous();
				}
			}

			mCurrentItem = item;
			// The new offset uses the position the reached item stored when it was last
			// instantiated; values outside -1 to 1 fall to the default and reuse mCurrentItem.
			offset = position - item.getPosition();
		}

		Item item;
		switch (offset) {
			case -1:
				item = mCurrentItem.previous();
				break;

			case 0:
				item = mCurrentItem;
				break;

			case 1:
				item = mCurrentItem.next();
				break;

			default:
				item = mCurrentItem;
		}

		item.setPosition(position);
		updateView(item.layout, position);
		return item;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {}

	private Item[] buildItems(LayoutInflater inflater, MonthView.OnDayClickListener onDayClickListener) {
		Item[] items = new Item[3];
		for (int i = 0; i < items.length; i++) {
			View layout = inflateView(inflater);

			MonthView monthView = (MonthView) Views.find(layout, R.id.month_view);
			monthView.setOnDayClickListener(onDayClickListener);

			Item item = new Item(layout);
			items[i] = item;
		}

		buildCycle(items);
		return items;
	}

	private View inflateView(LayoutInflater inflater) {
		// Inflated without a parent; startUpdate attaches it to the pager later.
		return inflater.inflate(R.layout.view_month, null, false);
	}

	private void updateView(View view, int position) {
		// Example: position 1073741825 shows the month two months after the initial calendar.
		Calendar calendar = DateTimeUtils.addMonths(mInitialCalendar, position - 1073741823);
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);

		// Only the initial month's page passes a selected day, the day of month from the initial
		// calendar; every other page passes -1.
		int selectedDay = position == 1073741823 ? calendar.get(Calendar.DAY_OF_MONTH) : -1;
		MonthView monthView = (MonthView)Views.find(view, R.id.month_view);
		monthView.setParams(selectedDay, month, year);
		monthView.invalidate();
	}

	/**
	 * Links each item to its array neighbours and joins the two ends, so next and previous wrap;
	 * with three items the order runs 0, 1, 2, 0. Needs at least two items.
	 */
	private void buildCycle(Item... items) {
		int size = items.length - 1;
		Item first = items[0];
		Item last = items[size];
		first.setNeighbours(last, items[1]);
		last.setNeighbours(items[size - 1], first);
		for (int i = 1; i < size; i++) {
			items[i].setNeighbours(items[i - 1], items[i + 1]);
		}
	}

	private static class Item {

		public final View layout;
		private Item previous;
		private Item next;
		private int position;

		Item(View layout) {
			this.layout = layout;
		}

		public void setPosition(int position) {
			this.position = position;
		}

		public Item next() {
			return next;
		}

		public Item previous() {
			return previous;
		}

		public void setNeighbours(Item previous, Item next) {
			this.previous = previous;
			this.next = next;
		}

		public int getPosition() {
			return position;
		}

	}

}
