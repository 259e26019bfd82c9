package ru.pelrorex.modules.match.legacy.ui.holders;

import android.view.View;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.legacy.ui.items.LegendItem;

/**
 * Table legend row that reuses the generic column binding of RowViewHolder.
 */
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
