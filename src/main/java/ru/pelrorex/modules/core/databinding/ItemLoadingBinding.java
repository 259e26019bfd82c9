/*
 * Wraps the item_loading layout, whose root is itself a ProgressView, so binding needs no child
 * lookups. inflate builds the view tree, and bind only checks the root for null, casts it and
 * stores it.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.ProgressView;

public final class ItemLoadingBinding implements ViewBinding {
    @NonNull
    private final ProgressView rootView;

    private ItemLoadingBinding(@NonNull ProgressView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ProgressView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated with attachToParent false and added afterwards, so the parent can
        // still supply layout params. If attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(R.layout.item_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadingBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // This cast throws ClassCastException if the view passed in is not a ProgressView.
        return new ItemLoadingBinding((ProgressView) rootView);
    }
}
