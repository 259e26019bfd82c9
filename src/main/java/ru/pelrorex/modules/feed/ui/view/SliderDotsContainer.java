/*
 * Shows a row of page-indicator dots inside a layout that is inflated into this view.
 * withDotsCount rebuilds the dots and marks the first one selected, and select then moves the
 * selection. Both methods work on the dots list, so select does nothing until withDotsCount has
 * been called with a count above one.
 */
package ru.pelrorex.modules.feed.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.modules.feed.R;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class SliderDotsContainer extends LinearLayout {

	private LinearLayout container;
	/**
	 * Dot views in the order they were added to container; null until withDotsCount gets a count
	 * above one.
	 */
	private List<View> dots;

	public SliderDotsContainer(Context ctx) {
		super(ctx);
		init(ctx);
	}

	public SliderDotsContainer(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		init(ctx);
	}

	public SliderDotsContainer(Context ctx, AttributeSet attrs, int defStyleAttr) {
		super(ctx, attrs, defStyleAttr);
		init(ctx);
	}

	private void init(Context ctx) {
		// With attachToRoot true the layout's views become children of this view, so
		// R.id.container is looked up under this.
		LayoutInflater.from(ctx).inflate(R.layout.footer_slider_dots, this, true);
		container = (LinearLayout) Views.find(this, R.id.container);
	}

	public SliderDotsContainer withDotsCount(int dotsCount) {
		// Zero or one dot gives no indicator, so the whole container is hidden and dots is left
		// unchanged.
		if (dotsCount <= 1) {
			ViewUtils.hide(container);
		} else {
			ViewUtils.show(container);

			if (dots != null) {
				// Removes only the dot views added earlier, leaving any other children of
				// container in place.
				for (View old : dots) {
					container.removeView(old);
				}
			}
			dots = new ArrayList<>(dotsCount);
			View dot;
			for (int i = 0; i < dotsCount; i++) {
				// Inflated with this as the parent but not attached, so its layout params are
				// resolved before the dot is added to container.
				dot = LayoutInflater.from(getContext()).inflate(R.layout.footer_slider_dot, this, false);
				dots.add(dot);
				container.addView(dot);
			}
			// For a count of 3, dots 0 to 2 are added and dot 0 starts selected.
			dots.get(0).setSelected(true);
		}
		return this;
	}

	public void select(int selectedDot) {
		if (!CollectionUtils.emptyOrNull(dots)) {
			View needToSelect = null;
			for (int i = 0; i < dots.size(); i++) {
				// An index outside 0 to size-1 deselects every dot and selects none.
				if (i == selectedDot) {
					needToSelect = dots.get(i);
				} else {
					dots.get(i).setSelected(false);
				}
			}

			if (needToSelect != null) {
				needToSelect.setSelected(true);
			}
		}
	}
}
