/*
 * Adds a top offset of space pixels to the item at adapter position 0 and leaves every other
 * offset unchanged.
 */
package ru.pelrorex.modules.match.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a space above the first item of a list.
 */
public class FirstItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public FirstItemSpaceDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // A view without an adapter position reports -1 here and gets no space.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
