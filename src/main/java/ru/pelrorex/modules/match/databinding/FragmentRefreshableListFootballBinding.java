/*
 * Holds typed references to the views of the fragment_refreshable_list_football layout: a
 * FrameLayout root containing a swipe-refresh layout, a recycler view and two frame containers.
 * Callers get an instance from inflate, which builds the view tree and passes it to bind, or call
 * bind on a tree inflated elsewhere. The constructor is private, so bind is the only place where
 * the fields are checked and set.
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

public final class FragmentRefreshableListFootballBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout nonVideoLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final FrameLayout videoLayout;

    private FragmentRefreshableListFootballBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout nonVideoLayout, @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout videoLayout) {
        this.rootView = rootView;
        this.nonVideoLayout = nonVideoLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.videoLayout = videoLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRefreshableListFootballBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): with no parent the root gets no layout params
        // from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRefreshableListFootballBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params and the
        // inflater returns the layout's own root. Attaching is done by hand below, and bind still
        // receives that root, not the parent. A true attachToParent needs a non-null parent, since
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.fragment_refreshable_list_football, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRefreshableListFootballBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup, so breaking out of this block leaves id
        // naming the first view that was not found; the views after it are never looked up.
        missingId: {
            id = R.id.nonVideoLayout;
            FrameLayout nonVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (nonVideoLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.videoLayout;
            FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
            if (videoLayout == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new FragmentRefreshableListFootballBinding((FrameLayout) rootView, nonVideoLayout,
                    recyclerView, swipeRefreshLayout, videoLayout);
        }
        // Example: if recycler_view is absent, id still holds R.id.recycler_view, and
        // getResourceName returns the full package:id/recycler_view form, which ends the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
