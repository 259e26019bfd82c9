/*
 * Binds a section header row of a table: an optional title plus value columns. It sets the
 * columns' typeface once on creation and lets the caller recolor the row through either a fixed
 * text color or a SectionStyle.
 */
package ru.pelrorex.modules.match.ui.holders;

import android.view.View;
import android.widget.TextView;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.table.TableSectionItem;
import ru.pelrorex.modules.match.ui.view.assist.SectionStyle;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

public class SectionViewHolder extends RowViewHolder {

    private TextView titleView;
    private RichTextView[] columnViews;

    public SectionViewHolder(View view) {
        super(view);
        titleView = Views.find(view, R.id.title);
        columnViews = findColumns(view);
        // The typeface is set only here, so rebinding never has to reset it.
        setFontFamily(columnViews);
    }

    /**
     * Runs the main constructor first, so the columns are already found when the color is applied.
     */
    public SectionViewHolder(View view, int textColor) {
        this(view);
        setTextColor(columnViews, textColor);
    }

    /**
     * The title and the columns share one text color, and the background covers the whole row.
     */
    public void apply(SectionStyle style) {
        itemView.setBackgroundColor(style.bgColor);
        titleView.setTextColor(style.textColor);
        setTextColor(columnViews, style.textColor);
    }

    public void bind(TableSectionItem item) {
        // The title is skipped when titleView is null, so the same holder can serve layouts that
        // have only columns.
        if (titleView != null) {
            titleView.setText(item.getTitle());
        }
        // A null values array blanks every column rather than leaving text from the previous
        // section.
        bind(columnViews, item.getValues());
    }

    private static void setFontFamily(RichTextView[] textViews) {
        int count = textViews.length;
        for (int i = 0; i < count; i += 1) {
            ViewCompat.setTypeface(textViews[i], "sans-serif-medium");
        }
    }
}
