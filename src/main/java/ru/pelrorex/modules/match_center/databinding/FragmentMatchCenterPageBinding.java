/*
 * Binds fragment_match_center_page: a FrameLayout root holding a RecyclerView list, a
 * ProgressView, a SwipeRefreshLayout with its content frame, and an included zero_data layout that
 * gets its own nested binding. inflate routes through bind; bind checks the five ids in order and
 * fails with a NullPointerException naming the first one missing.
 */
package ru.pelrorex.modules.match_center.databinding;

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

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.match_center.R;

// View binding class generated for the file "fragment_match_center_page.xml".
public final class FragmentMatchCenterPageBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final RecyclerView list;

    public final ProgressView progress;

    public final SwipeRefreshLayout swipeRefresh;

    public final FrameLayout swipeRefreshContent;

    /**
     * Holds a nested binding, not a view; the included layout's root is reached through
     * zeroData.getRoot().
     */
    public final LayoutMatchCenterZeroDataBinding zeroData;

    private FragmentMatchCenterPageBinding(FrameLayout rootView, RecyclerView list,
            ProgressView progress, SwipeRefreshLayout swipeRefresh,
            FrameLayout swipeRefreshContent, LayoutMatchCenterZeroDataBinding zeroData) {
        this.rootView = rootView;
        this.list = list;
        this.progress = progress;
        this.swipeRefresh = swipeRefresh;
        this.swipeRefreshContent = swipeRefreshContent;
        this.zeroData = zeroData;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMatchCenterPageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root is left unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchCenterPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent serves only for layout params; attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_match_center_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMatchCenterPageBinding bind(@NonNull View rootView) {
        // Any missing child view jumps to the error below with its id.
        int id;
        // Order is list, progress, swipe_refresh, swipe_refresh_content, zero_data; the first
        // absent id stops the search and is reported.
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

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_content;
            FrameLayout swipeRefreshContent = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshContent == null) {
                break missingId;
            }

            id = R.id.zero_data;
            // Found as a plain View, because the type of the included layout's root is checked by
            // LayoutMatchCenterZeroDataBinding.bind below.
            View zeroData = ViewBindings.findChildViewById(rootView, id);
            if (zeroData == null) {
                break missingId;
            }
            // The nested bind runs its own child checks, so a child missing inside zero_data
            // throws from that method with its id, not from this method's labeled block.
            LayoutMatchCenterZeroDataBinding binding_zeroData = LayoutMatchCenterZeroDataBinding.bind(zeroData);

            // The FrameLayout cast comes after every lookup, so a wrong root type surfaces here as
            // ClassCastException.
            return new FragmentMatchCenterPageBinding((FrameLayout) rootView, list, progress, swipeRefresh, swipeRefreshContent, binding_zeroData);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
