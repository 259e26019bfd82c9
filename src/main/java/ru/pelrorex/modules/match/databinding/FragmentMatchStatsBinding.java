/*
 * Binds the match stats layout: a FrameLayout root holding a ListView, a RecyclerView and a
 * SwipeRefreshLayout, all exposed as final fields. Either inflate overload builds the tree and
 * passes it to bind. bind looks up the three children in order and constructs the binding only
 * when all are present. Any absent child stops the lookups and raises a NullPointerException
 * naming that id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class FragmentMatchStatsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ListView list;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private; bind is the single entry point and supplies only views that were found.
     */
    private FragmentMatchStatsBinding(@NonNull final FrameLayout rootView, @NonNull final ListView list, @NonNull final RecyclerView recyclerView, @NonNull final SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.list = list;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentMatchStatsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchStatsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated against parent so its layout params fit that container, but attached only in
        // the next step; a true attachToParent requires a non-null parent.
        final View root = inflater.inflate(R.layout.fragment_match_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchStatsBinding bind(@NonNull final View rootView) {
        int id;
        // id is overwritten before each lookup, so a break leaves it naming the missing child. For
        // example, if list is found but the RecyclerView is not, the message reports
        // recycler_view.
        missingId: {
            id = R.id.list;
            final ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            // The layout uses snake case ids here, recycler_view and swipe_refresh_layout, while
            // the fields are camel case; the ids, not the field names, must match the layout.
            id = R.id.recycler_view;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.swipe_refresh_layout;
            final SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }
            // The cast comes after all lookups succeed, so a root that is not a FrameLayout fails
            // with ClassCastException.
            return new FragmentMatchStatsBinding((FrameLayout) rootView, list, recyclerView, swipeRefreshLayout);
        }
        // Reached only through a break; the resolved entry name is appended to the fixed message
        // text.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
