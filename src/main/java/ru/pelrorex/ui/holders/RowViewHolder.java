/*
 * Static helpers for rows of up to ten value columns. findColumns collects the column views from a
 * fixed id list. The bind and style helpers then write text, enabled state, color and size into
 * that array. Subclasses call findColumns once in their constructor and reuse the array on every
 * bind.
 */
package ru.pelrorex.ui.holders;

import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.ui.views.text.RichTextView;

public class RowViewHolder extends RecyclerView.ViewHolder {
	/**
	 * Column ids in display order. findColumns walks them from the start, so a layout's columns
	 * must use a leading run of this list.
	 */
	private static final int[] IDS_COLUMNS = {
			2131427336,
			2131427337,
			2131427338,
			2131427339,
			2131427340,
			2131427341,
			2131427342,
			2131427343,
			2131427344,
			2131427345,
	};

	public RowViewHolder(View itemView) {
		super(itemView);
	}

	// Collects the consecutive value columns present in the layout, stopping at the first missing one.
	protected static RichTextView[] findColumns(View itemView) {
		// Example: a layout that has the first three ids but lacks the fourth yields three
		// columns, even if later ids are present.
		int length = IDS_COLUMNS.length;
		List<RichTextView> columns = new ArrayList<>(length);

		for (int i = 0; i < length; i++) {
			RichTextView column = (RichTextView) itemView.findViewById(IDS_COLUMNS[i]);
			if (column != null) {
				columns.add(column);
			} else {
				break;
			}
		}
		return columns.toArray(new RichTextView[columns.size()]);
	}

	/**
	 * Writes values[i] into column i, so values must have at least as many entries as there are
	 * columns. A null array clears every column instead.
	 */
	protected static void bind(TextView[] columns, CharSequence[] values) {
		if (values != null) {
			for (int i = 0; i < columns.length; i++) {
				columns[i].setText(values[i]);
			}
		} else {
			for (int i = 0; i < columns.length; i++) {
				columns[i].setText(null);
			}
		}
	}

	/**
	 * Loops over values rather than columns, so columns must hold at least values.length views.
	 * Each null value is shown as "0" with the view disabled, which lets a color state list draw
	 * it differently; for example {"3", null} gives an enabled "3" and a disabled "0".
	 */
	protected static void bindWithZeroDisabled(TextView[] columns, CharSequence[] values) {
		for (int i = 0; i < values.length; i++) {
			TextView columnView = columns[i];
			CharSequence sequence = values[i];
			if (sequence != null) {
				columnView.setText(sequence);
				columnView.setEnabled(true);
			} else {
				columnView.setText("0");
				columnView.setEnabled(false);
			}
		}
	}

	protected static void setTextColor(TextView[] columns, int color) {
		for (TextView column : columns) {
			column.setTextColor(color);
		}
	}

	protected static void setTextColor(TextView[] columns, ColorStateList colorStateList) {
		for (TextView column : columns) {
			column.setTextColor(colorStateList);
		}
	}

	/**
	 * Gives every column the style's color state list and sets its size in raw pixels, not scaled
	 * units.
	 */
	protected static void applyStyle(TextView[] columns, TextStyle style) {
		ColorStateList colors = style.colors;
		int textSize = style.size;

		for (int i = 0; i < columns.length; i++) {
			TextView column = columns[i];
			column.setTextColor(colors);
			column.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		}
	}

	/**
	 * colors can be reassigned after construction, while size is fixed.
	 */
	public static class TextStyle {
		public ColorStateList colors;
		public final int size;

		public TextStyle(ColorStateList colors, int size) {
			this.colors = colors;
			this.size = size;
		}
	}

}
