/*
 * Binds item_progress_feed, a FrameLayout root wrapping one ProgressView child, progress. Unlike
 * ItemLoadingBinding, where the ProgressView is the root, here it must be found by ID, and bind
 * throws if it is missing.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ProgressView;

public final class ItemProgressFeedBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Required ProgressView looked up by R.id.progress inside the root, not the root itself.
     */
    @NonNull
    public final ProgressView progress;

    private ItemProgressFeedBinding(@NonNull FrameLayout rootView, @NonNull ProgressView progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProgressFeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProgressFeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_progress_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProgressFeedBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search, so on a break it holds the ID that failed, and the shared
        // throw below can name it.
        missingId: {
            id = R.id.progress;
            ProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            // The root is cast to FrameLayout only after the child is found; a root of another
            // type throws ClassCastException here.
            return new ItemProgressFeedBinding((FrameLayout) rootView, progress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The error names the missing view by resource name through the root's Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
