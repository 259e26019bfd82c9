/*
 * Turns the list layout without pull-to-refresh into typed references to its list, progress view
 * and empty-state view. inflate creates the tree and hands the root to bind, which checks the
 * three children in order. bind throws on the first missing child, so a returned binding has every
 * field set.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;

import ru.pelrorex.modules.core.R;

/**
 * View binding for fragment_list_no_refresh: a list without pull-to-refresh, with its progress and zero data views.
 */
public final class FragmentListNoRefreshBinding implements ViewBinding {
    /**
     * Returned by getRoot as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressView progress;

    @NonNull
    public final ZeroDataView zeroData;

    private FragmentListNoRefreshBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list, @NonNull ProgressView progress, @NonNull ZeroDataView zeroData) {
        this.rootView = rootView;
        this.list = list;
        this.progress = progress;
        this.zeroData = zeroData;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListNoRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the view stays detached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListNoRefreshBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // root stays the inflated layout because attaching is done afterwards with addView. A null
        // parent with attachToParent true throws a NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_list_no_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListNoRefreshBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its search; a break leaves the first missing one of list,
        // progress and zeroData for the message below.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.zeroData;
            // The assignment fails with a ClassCastException if this id belongs to a view that is
            // not a ZeroDataView.
            ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
            if (zeroData == null) {
                break missingId;
            }

            // The layout root must be a FrameLayout for this cast.
            return new FragmentListNoRefreshBinding((FrameLayout) rootView, list, progress, zeroData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
