/*
 * Pages through months in a ViewPager with a nearly endless page count while reusing only three
 * inflated month views linked in a ring. The middle page, Integer.MAX_VALUE / 2, shows the month
 * of the initial calendar, and each page away from it shifts by one month. All three views are
 * added to the container once in startUpdate and destroyItem leaves them in place. instantiateItem
 * picks which ring item serves a position, records that position on it and redraws its month.
 */
package ru.pelrorex.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

import ru.pelrorex.R;
import ru.pelrorex.ui.util.DateTimeUtils;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.MonthView;

/**
 * Адаптер для месяцев в виде viewpager'а
 */
public class MonthAdapter extends PagerAdapter {

    /**
     * Ring node around one inflated month layout; position is the pager position it last showed.
     */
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

    private Calendar mInitialCalendar;

    private Item mCurrentItem;

    /**
     * Guards the one-time adding of the three views in startUpdate.
     */
    private boolean mAdded;

    public MonthAdapter(Context context, Calendar initialCalendar, MonthView.OnDayClickListener clickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        Item[] items = buildItems(inflater, clickListener);
        // With three items this picks the middle one, whose ring neighbours are the other two.
        Item initial = items[items.length / 2];
        // Only this item starts with a position; the others hold 0 until instantiateItem assigns
        // them one.
        initial.setPosition(Integer.MAX_VALUE / 2);
        mCurrentItem = initial;
        mInitialCalendar = initialCalendar;
    }

    @Override
    public int getCount() {
        // With the start in the middle, this leaves about a billion pages in each direction.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((Item) object).layout;
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
        // добавим 3 вью в контейнер, в КОЛЬЦЕВОМ порядке
        if (!mAdded) {
            mAdded = true;
            // Starting at the previous item and following next until it comes back adds each of
            // the three views exactly once.
            Item start = mCurrentItem.previous();
            // mCurrentItem.previous() -> mCurrentItem -> mCurrentItem.next()
            Item current = start;
            do {
                container.addView(current.layout);
                current = current.next();
            } while (current != start);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Distance from the current item's recorded position; for -1, 0 or 1 a ring neighbour is
        // reused without moving mCurrentItem.
        int pageDiff = position - mCurrentItem.getPosition();
        if (Math.abs(pageDiff) > 1) {
            //далеко перелистнул, перемещаем вперед/назад нужное кол-во раз
            Item current = mCurrentItem;
            // For a jump of more than one page, walks the ring abs - 1 steps in the jump's
            // direction, moving the item behind the walk to the end of the container's children;
            // the difference is then recomputed from the new current item, and any value outside
            // -1 to 1 falls back to that item.
            for (int i = 1, abs = Math.abs(pageDiff); i < abs; i++) {
                Item target;
                if (pageDiff > 0) {
                    target = current.previous();
                } else {
                    target = current.next();
                }
                container.removeView(target.layout);
                container.addView(target.layout);
                if (pageDiff > 0) {
                    current = current.next();
                } else {
                    current = current.previous();
                }
            }
            mCurrentItem = current;
            pageDiff = position - current.getPosition();
        }
        Item item;
        switch (pageDiff) {
            case -1:
                //previous page
                item = mCurrentItem.previous();
                break;
            case 0:
                // current page
                item = mCurrentItem;
                break;
            case 1:
                // next page
                item = mCurrentItem.next();
                break;
            default:
                //unknown page
                item = mCurrentItem;
                break;
        }

        // Example: current item at P asked for P + 1 gives the next item position P + 1 and the
        // following month.
        item.setPosition(position);
        updateView(item.layout, position);
        return item;
    }

    /**
     * Не удаляет вьюшки, они переиспользуются по кольцу
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    private Item[] buildItems(LayoutInflater inflater, MonthView.OnDayClickListener listener) {
        Item[] items = new Item[3];
        for (int i = 0; i < items.length; i++) {
            View layout = inflateView(inflater);
            MonthView monthView = (MonthView) Views.find(layout, R.id.months);
            monthView.setOnDayClickListener(listener);
            items[i] = new Item(layout);
        }
        buildCycle(items);
        return items;
    }

    private View inflateView(LayoutInflater inflater) {
        // Inflated without a parent because startUpdate adds the views to the pager container
        // itself.
        return inflater.inflate(R.layout.li_months_view, null, false);
    }

    private void updateView(View layout, int position) {
        // The month offset is the page's distance from the middle: Integer.MAX_VALUE / 2 + 2 shows
        // the initial month plus two, one below the middle shows the month before.
        Calendar calendar = DateTimeUtils.addMonths(mInitialCalendar, position - Integer.MAX_VALUE / 2);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Only the middle page marks a day, the initial calendar's day of month; other pages pass
        // -1.
        int selected = position == Integer.MAX_VALUE / 2 ? calendar.get(Calendar.DAY_OF_MONTH) : -1;
        MonthView monthView = (MonthView) Views.find(layout, R.id.months);
        monthView.setParams(selected, month, year);
        monthView.invalidate();
    }

    /**
     * Заполняет связи между объектами в кольцо
     */
    private void buildCycle(Item... items) {
        // With three items, item 0 gets neighbours 2 and 1, item 2 gets 1 and 0, and the loop
        // places item 1 between 0 and 2, closing the ring.
        items[0].setNeighbours(items[items.length - 1], items[1]);
        items[items.length - 1].setNeighbours(items[items.length - 2], items[0]);
        for (int i = 1; i < items.length - 1; i++) {
            items[i].setNeighbours(items[i - 1], items[i + 1]);
        }
    }
}
