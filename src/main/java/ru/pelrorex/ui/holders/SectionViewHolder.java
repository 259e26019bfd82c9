/*
 * Section header row with a title and value columns. At construction the columns get the
 * sans-serif-medium typeface, and the second constructor also gives them one text color. apply
 * recolors the background, title and columns from a SectionStyle. bind sets the title and the
 * column values, and clears the columns when the item has no values.
 */
package ru.pelrorex.ui.holders;

import android.support.design.R;
import android.view.View;
import android.widget.TextView;

import ru.pelrorex.ui.items.SectionItem;
import ru.pelrorex.ui.util.ViewCompat;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.assist.SectionStyle;
import ru.pelrorex.ui.views.text.RichTextView;

public class SectionViewHolder extends RowViewHolder {
	private TextView titleView;
	private RichTextView[] columnViews;

	public SectionViewHolder(View itemView) {
		super(itemView);
		titleView = Views.find(itemView, R.id.title);
		columnViews = findColumns(itemView);
		setFontFamily(columnViews);
	}

	public SectionViewHolder(View itemView, int textColor) {
		this(itemView);
		setTextColor(columnViews, textColor);
	}

	public void apply(SectionStyle style) {
		itemView.setBackgroundColor(style.bgColor);
		titleView.setTextColor(style.textColor);
		setTextColor(columnViews, style.textColor);
	}

	public void bind(SectionItem sectionItem) {
		// The title is set only when the layout contains a title view.
		if (titleView != null) titleView.setText(sectionItem.getTitle());
		bind(columnViews, sectionItem.getValues());
	}

	private static void setFontFamily(RichTextView[] columns) {
		for (int i = 0; i < columns.length; i++) {
			ViewCompat.setTypeface(columns[i], "sans-serif-medium");
		}
	}
}
