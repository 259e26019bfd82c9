/*
 * RecyclerView that gives each child grid coordinates for its layout animation when it has an
 * adapter and a GridLayoutManager, so a grid animation controller can order children by row and
 * column. Otherwise it falls back to the default per-index parameters.
 */
package ru.pelrorex.modules.core.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridRecyclerView extends RecyclerView {

	public GridRecyclerView(Context context) {
		super(context);
	}

	public GridRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GridRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
		LayoutManager layoutManager = getLayoutManager();
		if (getAdapter() != null && layoutManager instanceof GridLayoutManager) {
			// The child's existing parameters object is reused; one is created and stored only the
			// first time.
			GridLayoutAnimationController.AnimationParameters animationParameters = (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
			if (animationParameters == null) {
				animationParameters = new GridLayoutAnimationController.AnimationParameters();
				params.layoutAnimationParameters = animationParameters;
			}
			animationParameters.count = count;
			animationParameters.index = index;
			int columns = ((GridLayoutManager) layoutManager).getSpanCount();
			animationParameters.columnsCount = columns;
			animationParameters.rowsCount = count / columns;

			// Counting back from the last child puts it in the last row and column; e.g. 6
			// children in 3 columns gives 2 rows, index 0 maps to column 0 and row 0, and index 4
			// to column 1 and row 1.
			int invertedIndex = count - 1 - index;
			animationParameters.column = columns - 1 - (invertedIndex % columns);
			animationParameters.row = animationParameters.rowsCount - 1 - invertedIndex / columns;

		} else {
			super.attachLayoutAnimationParameters(child, params, index, count);
		}
	}
}
