/*
 * Base for table rows whose cells are up to ten column views with fixed ids. Static helpers find
 * the columns once, then fill, color or style them as arrays, pairing views with values by index.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public class RowViewHolder extends RecyclerView.ViewHolder {

	/**
	 * Order matters, because findColumns walks these ids in sequence.
	 */
	private static final int[] IDS_COLUMNS = new int[] {
			R.id.column0, R.id.column1, R.id.column2, R.id.column3, R.id.column4,
			R.id.column5, R.id.column6, R.id.column7, R.id.column8, R.id.column9
	};

	public RowViewHolder(@NonNull View itemView) {
		super(itemView);
	}

	/**
	 * A layout with column0 to column2 and column4 yields three views, since the gap stops the
	 * scan before column4; with no column0 the result is an empty array.
	 */
	protected static RichTextView[] findColumns(View itemView) {
		// Collects consecutive column views up to the first one missing from the layout
		List<RichTextView> columns = new ArrayList<>(IDS_COLUMNS.length);
		for (int id : IDS_COLUMNS) {
			RichTextView columnView = itemView.findViewById(id);
			if (columnView != null) {
				columns.add(columnView);
			} else {
				break;
			}
		}
		return columns.toArray(new RichTextView[columns.size()]);
	}

	/**
	 * Writes values in pairs and stops at the shorter array, so extra views keep their old text
	 * and extra values are dropped; a null values array clears every view instead.
	 */
	protected static void bind(TextView[] views, CharSequence[] values) {
		if (values != null) {
			for (int i = 0, j = 0; i < views.length && j < values.length; i++, j++) {
				views[i].setText(values[j]);
			}
		} else {
			for (TextView view : views) {
				view.setText(null);
			}
		}
	}

	/**
	 * A null value is shown as "0" and its view disabled, while a non-null value re-enables the
	 * view, which matters for recycled rows; a null array of either kind does nothing.
	 */
	protected static void bindWithZeroDisabled(TextView[] views, CharSequence[] values) {
		if (views == null || values == null) {
			return;
		}
		for (int i = 0, j = 0; i < views.length && j < values.length; i++, j++) {
			TextView view = views[i];
			CharSequence value = values[j];
			view.setText(value != null ? value : "0");
			view.setEnabled(value != null);
		}
	}

	protected static void setTextColor(TextView[] views, int colorRgb) {
		for (TextView view : views) {
			view.setTextColor(colorRgb);
		}
	}

	protected static void setTextColor(TextView[] views, ColorStateList colorStateList) {
		for (TextView view : views) {
			view.setTextColor(colorStateList);
		}
	}

	/**
	 * Size is applied in raw pixels, so style.size must already be converted from dp or sp.
	 */
	protected static void applyStyle(TextView[] views, @NonNull TextStyle style) {
		ColorStateList stateList = style.colors;
		int size = style.size;
		for (TextView view : views) {
			view.setTextColor(stateList);
			view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	public static class TextStyle {
		public ColorStateList colors;
		public final int size;

		public TextStyle(ColorStateList colors, int size) {
			this.colors = colors;
			this.size = size;
		}
	}

}
