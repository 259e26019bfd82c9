/*
 * Draws a divider between adjacent list rows and, when not overlapping, reserves its height under
 * each divided row. getItemOffsets and onDraw share hasDividerAfter, so the space reserved and the
 * divider drawn agree for a given adapter position.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters.util;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.utils.ui.adapter.list.BaseAdapter;

/**
 * A divider under the items of an item adapter: drawn after an item only when that item wants a
 * decoration after it and the next one a decoration before it (the last item gets none). With
 * overlap the divider is drawn over the bottom of the item, else the item is given room for it.
 */
public class ItemAdapterDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final boolean overlap;
    private final int dividerHeight;

    public ItemAdapterDecoration(@Nullable Drawable divider, boolean overlap) {
        this.divider = divider;
        this.overlap = overlap;
        // A drawable without an intrinsic height still yields a 1-pixel divider; for example, an
        // intrinsic height of -1 gives max(-1, 1) = 1.
        this.dividerHeight = divider != null ? Math.max(divider.getIntrinsicHeight(), 1) : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDividerAfter(parent, parent.getChildAdapterPosition(child))) {
                continue;
            }
            // Adding translationY makes the divider follow rows during item animations. Without
            // overlap the divider sits in the reserved gap below the row: a bottom of 200 with
            // height 2 gives bounds 200 to 202, while with overlap they are 198 to 200.
            int bottom = child.getBottom() + (int) child.getTranslationY() + (overlap ? 0 : dividerHeight);
            // Copying the row's alpha fades the divider together with a row that is animating in
            // or out.
            divider.setAlpha((int) (child.getAlpha() * 255));
            divider.setBounds(left, bottom - dividerHeight, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        boolean divided = !overlap && hasDividerAfter(parent, parent.getChildAdapterPosition(view));
        outRect.set(0, 0, 0, divided ? dividerHeight : 0);
    }

    private static boolean hasDividerAfter(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // NO_POSITION covers views being removed. The count check skips the last item; for
        // example, with 5 items, position 4 gets no divider.
        if (position == RecyclerView.NO_POSITION || adapter == null || position >= adapter.getItemCount() - 1) {
            return false;
        }
        // Adapters that are not a BaseAdapter cannot report their items, so every row except the
        // last is divided.
        if (!(adapter instanceof BaseAdapter)) {
            return true;
        }
        Object item = ((BaseAdapter<?>) adapter).getItem(position);
        Object next = ((BaseAdapter<?>) adapter).getItem(position + 1);
        boolean after = !(item instanceof Item) || ((Item) item).shouldDrawDecorationAfter();
        boolean before = !(next instanceof Item) || ((Item) next).shouldDrawDecorationBefore();
        return after && before;
    }
}
