/*
 * Binds the refreshable list layout: a FrameLayout root holding two FrameLayouts, nonVideoLayout
 * and videoLayout, plus a RecyclerView and a SwipeRefreshLayout, all exposed as final fields.
 * Either inflate overload builds the tree and passes it to bind. bind checks the four children in
 * a fixed order and builds the binding only when all exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class FragmentRefreshableListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Same type as videoLayout and the root, so binding relies solely on the id to tell these
     * containers apart.
     */
    @NonNull
    public final FrameLayout nonVideoLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final FrameLayout videoLayout;

    private FragmentRefreshableListBinding(@NonNull final FrameLayout rootView, @NonNull final FrameLayout nonVideoLayout, @NonNull final RecyclerView recyclerView, @NonNull final SwipeRefreshLayout swipeRefreshLayout, @NonNull final FrameLayout videoLayout) {
        this.rootView = rootView;
        this.nonVideoLayout = nonVideoLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.videoLayout = videoLayout;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentRefreshableListBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRefreshableListBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater gets parent for layout params but attaches nothing; the addView below needs
        // a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_refreshable_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRefreshableListBinding bind(@NonNull final View rootView) {
        int id;
        // The lookup order is nonVideoLayout, recycler_view, swipe_refresh_layout, videoLayout,
        // and id tracks the current one. If both the RecyclerView and videoLayout were missing,
        // the break at recycler_view would make the message name only that id.
        missingId: {
            id = R.id.nonVideoLayout;
            final FrameLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (nonVideoLayout == null) {
                break missingId;
            }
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
            // The last lookup: if only videoLayout is absent, the first three succeed and the
            // message names videoLayout.
            id = R.id.videoLayout;
            final FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }
            // The root is cast after all children resolve, so a root that is not a FrameLayout
            // fails with ClassCastException.
            return new FragmentRefreshableListBinding((FrameLayout) rootView, nonVideoLayout, recyclerView,
                    swipeRefreshLayout, videoLayout);
        }
        // Reached only by a break; the resource entry name of the failing id completes the
        // exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
