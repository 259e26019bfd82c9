/*
 * Header row of a table section: a title plus column labels in a medium typeface, colored either
 * by a fixed text color given at creation or by a SectionStyle that also sets the background.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.items.table.TableSectionItem;
import ru.pelrorex.modules.match.legacy.ui.view.assist.SectionStyle;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

public class SectionViewHolder extends RowViewHolder {

	private TextView titleView;
	private RichTextView[] columnViews;

	public SectionViewHolder(@NonNull View itemView) {
		super(itemView);

		titleView = Views.find(itemView, R.id.title);
		columnViews = findColumns(itemView);
		// Columns get the medium typeface once at creation, and binding only changes their text.
		setFontFamily(columnViews);
	}

	/**
	 * The color applies only to the columns found by the main constructor, not to the title.
	 */
	public SectionViewHolder(View view, int textColor) {
		this(view);

		setTextColor(columnViews, textColor);
	}

	public void apply(@NonNull SectionStyle style) {
		itemView.setBackgroundColor(style.bgColor);
		titleView.setTextColor(style.textColor);
		setTextColor(columnViews, style.textColor);
	}

	public void bind(TableSectionItem item) {
		// A layout may lack the title view; the column values are still bound.
		if (titleView != null) {
			titleView.setText(item.getTitle());
		}
		bind(columnViews, item.getValues());
	}

	private static void setFontFamily(RichTextView[] views) {
		for (int i = 0; i < views.length; i++) {
			ViewCompat.setTypeface(views[i], "sans-serif-medium");
		}
	}

}
