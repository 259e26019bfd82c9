/*
 * Static helpers for table rows built from up to ten numbered column TextViews. Subclasses find
 * the columns once with findColumns, then style them and fill them with text on each bind. The
 * binding helpers index views and values in parallel, so array lengths must agree.
 */
package ru.pelrorex.modules.match.ui.holders;

import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public class RowViewHolder extends RecyclerView.ViewHolder {

    /**
     * Column ids in order. findColumns uses their order, so a column only counts if every id
     * before it is present.
     */
    private static final int[] IDS_COLUMNS = {
            R.id.column0,
            R.id.column1,
            R.id.column2,
            R.id.column3,
            R.id.column4,
            R.id.column5,
            R.id.column6,
            R.id.column7,
            R.id.column8,
            R.id.column9,
    };

    public RowViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * A null values array clears every column. Otherwise values needs at least as many entries as
     * views: two views with one value would throw.
     */
    protected static void bind(TextView[] views, CharSequence[] values) {
        if (values != null) {
            for (int i = 0; i < views.length; i += 1) {
                views[i].setText(values[i]);
            }
        } else {
            for (int i = 0; i < views.length; i += 1) {
                views[i].setText(null);
            }
        }
    }

    /**
     * A null entry is shown as "0" with the view disabled. For example {"5", null} gives "5"
     * (enabled) and "0" (disabled). values cannot be null here, and must not be longer than views.
     */
    protected static void bindWithZeroDisabled(TextView[] views, CharSequence[] values) {
        for (int i = 0; i < values.length; i += 1) {
            TextView view = views[i];
            CharSequence value = values[i];
            view.setText(value != null ? value : "0");
            view.setEnabled(value != null);
        }
    }

    /**
     * Stops at the first missing id. A layout with column0, column1 and column3 yields two views,
     * and column3 is ignored. Each found view must be a RichTextView, or the cast throws.
     */
    protected static RichTextView[] findColumns(View container) {
        int count = IDS_COLUMNS.length;
        List<RichTextView> columns = new ArrayList<>(count);
        for (int i = 0; i < count; i += 1) {
            RichTextView column = (RichTextView) container.findViewById(IDS_COLUMNS[i]);
            if (column == null) {
                break;
            }
            columns.add(column);
        }
        return columns.toArray(new RichTextView[columns.size()]);
    }

    protected static void setTextColor(TextView[] views, int color) {
        for (TextView view : views) {
            view.setTextColor(color);
        }
    }

    protected static void setTextColor(TextView[] views, ColorStateList colors) {
        for (TextView view : views) {
            view.setTextColor(colors);
        }
    }

    /**
     * Each view gets the same colors and a text size in raw pixels, so the size is not scaled
     * again by the user's font settings.
     */
    protected static void applyStyle(TextView[] views, TextStyle style) {
        ColorStateList colors = style.colors;
        int size = style.size;
        int count = views.length;
        for (int i = 0; i < count; i += 1) {
            TextView view = views[i];
            view.setTextColor(colors);
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }

    /**
     * Color and pixel size applied together by applyStyle. colors can be reassigned, but size is
     * fixed.
     */
    public static class TextStyle {
        public ColorStateList colors;
        public final int size; // in px

        public TextStyle(ColorStateList colors, int size) {
            this.colors = colors;
            this.size = size;
        }
    }
}
