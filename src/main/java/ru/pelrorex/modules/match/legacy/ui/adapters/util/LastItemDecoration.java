package ru.pelrorex.modules.match.legacy.ui.adapters.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves the given space (in pixels) under the last item of the list, so a view floating over
 * the list's bottom does not cover it.
 */
public class LastItemDecoration extends RecyclerView.ItemDecoration {

    private final int bottomSpace;

    public LastItemDecoration(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null && position != RecyclerView.NO_POSITION && position == adapter.getItemCount() - 1) {
            outRect.bottom = bottomSpace;
        } else {
            outRect.bottom = 0;
        }
    }
}
