/*
 * Month pager that appears unbounded by reporting Integer.MAX_VALUE pages and starting in the
 * middle, but uses only three month views linked in a ring of Item nodes. startUpdate adds the
 * three layouts once, and destroyItem never removes them. instantiateItem picks the current, next
 * or previous node, stores the position in it and redraws it for the month that lies position
 * minus INITIAL_POSITION months from the initial calendar. mCurrentItem is the anchor that every
 * lookup is measured from.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.Calendar;

import ru.pelrorex.modules.core.util.DateTimeUtils;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.MonthView;
import ru.pelrorex.modules.utils.ui.Views;

public class MonthAdapter extends PagerAdapter {
    private static final int ITEM_COUNT = Integer.MAX_VALUE;
    /**
     * Integer.MAX_VALUE / 2 = 1073741823, which leaves about a billion pages on either side of the
     * start month.
     */
    public static final int INITIAL_POSITION = ITEM_COUNT / 2;

    private final Calendar mInitialCalendar;
    private final Calendar startCalendar;
    private final Calendar endCalendar;

    private Item mCurrentItem;

    private boolean mAdded;

    public MonthAdapter(Context context, Calendar currentCalendar, @Nullable Calendar startCalendar, @Nullable Calendar endCalendar, MonthView.OnDayClickListener onDayClickListener) {
        mInitialCalendar = currentCalendar;
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;

        final LayoutInflater inflater = LayoutInflater.from(context);
        final Item[] items = buildItems(inflater, onDayClickListener);

        // With three items, index 3 / 2 = 1 is the middle node, and it becomes the anchor at
        // INITIAL_POSITION.
        final Item initialItem = items[items.length / 2];
        initialItem.setPosition(INITIAL_POSITION);
        mCurrentItem = initialItem;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The pager's key object is the Item itself, so a view matches when it is that Item's
        // layout.
        return view == ((Item) object).layout;
    }

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        super.startUpdate(container);

        // The flag limits the adds to the first update. Walking from the previous node around the
        // closed ring adds each layout exactly once before the loop returns to its start.
        if (!mAdded) {
            mAdded = true;

            final Item previousItem = mCurrentItem.previous();

            Item tmp = previousItem;
            do {
                container.addView(tmp.layout);
                tmp = tmp.next();
            } while (tmp != previousItem);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // For a jump of more than one page, the anchor walks count minus one steps toward the
        // target, and each layout it passes is removed and added back to the container.
        if (Math.abs(position - mCurrentItem.getPosition()) > 1) {
            Item newCurrentItem = mCurrentItem;
            int count = Math.abs(position - mCurrentItem.getPosition());

            for (int i = 1; i < count; i++) {
                Item removed = position - mCurrentItem.getPosition() > 0
                               ? newCurrentItem.previous()
                               : newCurrentItem.next();

                container.removeView(removed.layout);
                container.addView(removed.layout);

                if (position - mCurrentItem.getPosition() > 0) {
                    newCurrentItem = newCurrentItem.next();
                } else {
                    newCurrentItem = newCurrentItem.previous();
                }
            }

            mCurrentItem = newCurrentItem;
        }

        final Item item;
        // Only offsets 0, 1 and -1 map to a node; any other offset falls back to the anchor
        // itself.
        switch (position - mCurrentItem.getPosition()) {
            case 0:
                item = mCurrentItem;
                break;
            case 1:
                item = mCurrentItem.next();
                break;
            case -1:
                item = mCurrentItem.previous();
                break;
            default:
                item = mCurrentItem;
        }
        item.setPosition(position);

        final View view = item.layout;
        updateView(view, position);
        return item;
    }

    /**
     * Nothing is removed here, because the three layouts are reused in place.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @Override
    public int getCount() {
        return ITEM_COUNT;
    }

    private Item[] buildItems(LayoutInflater inflater, MonthView.OnDayClickListener onDayClickListener) {
        final Item[] items = new Item[3];

        for (int i = 0; i < items.length; i++) {
            View view = inflateView(inflater);

            MonthView monthView = Views.find(view, R.id.month_view);
            monthView.setOnDayClickListener(onDayClickListener);

            items[i] = new Item(view);
        }

        buildCycle(items);

        return items;
    }

    private View inflateView(LayoutInflater inflater) {
        // Inflated without a parent because startUpdate adds the view to the container later;
        // every view gets the same optional date borders.
        MonthView view = (MonthView) inflater.inflate(R.layout.view_month, null, false);
        view.setDateBorders(startCalendar, endCalendar);
        return view;
    }

    private void updateView(View view, int position) {
        // For example, position INITIAL_POSITION + 2 shows the month two months after
        // mInitialCalendar.
        Calendar calendar = DateTimeUtils.addMonths(mInitialCalendar, (position - INITIAL_POSITION));
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);

        // Only the initial page highlights a day; every other month passes -1.
        int selectedDay = (position == INITIAL_POSITION) ? calendar.get(Calendar.DAY_OF_MONTH) : -1;

        MonthView monthView = Views.find(view, R.id.month_view);
        monthView.setParams(selectedDay, month, year);
        monthView.invalidate();
    }

    /**
     * Links the array into a closed ring. For three items, item 0 gets neighbours 2 and 1, item 1
     * gets 0 and 2, and item 2 gets 1 and 0. At least two items are needed because of items[length
     * - 2].
     */
    private void buildCycle(Item... items) {
        items[0].setNeighbours(items[items.length - 1], items[1]);
        items[items.length - 1].setNeighbours(items[items.length - 2], items[0]);

        for (int i = 1; i < items.length - 1; i++) {
            items[i].setNeighbours(items[i - 1], items[i + 1]);
        }
    }

    /**
     * One reusable page in the ring, holding its layout, the pager position it last showed and its
     * neighbour links.
     */
    private static class Item {
        public final View layout;

        private int position;
        private Item previous;
        private Item next;

        Item(View layout) {
            this.layout = layout;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public Item next() {
            return this.next;
        }

        public Item previous() {
            return this.previous;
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
