/*
 * Row holder for a legend. The column views are looked up once in the constructor and filled from
 * the item's values on each bind.
 */
package ru.pelrorex.ui.holders;

import android.view.View;

import ru.pelrorex.ui.items.LegendItem;
import ru.pelrorex.ui.views.text.RichTextView;

public class LegendViewHolder extends RowViewHolder {
    private RichTextView[] columnViews;

    public LegendViewHolder(View itemView) {
        super(itemView);
        columnViews = findColumns(itemView);
    }

    public void bind(LegendItem item) {
        bind(columnViews, item.values);
    }
}
