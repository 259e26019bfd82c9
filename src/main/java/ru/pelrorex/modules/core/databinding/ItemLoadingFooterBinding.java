/*
 * Holds the FrameLayout root of the item_loading_footer layout and exposes no child views. Both
 * inflate overloads end in bind, which rejects null and casts the root.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.core.R;

public final class ItemLoadingFooterBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemLoadingFooterBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout attributes get no parent to resolve against, and
        // the caller must add the view itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadingFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by addView rather than by the inflater. A true attachToParent with a
        // null parent fails with NullPointerException.
        View root = inflater.inflate(R.layout.item_loading_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadingFooterBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a FrameLayout makes this cast throw ClassCastException.
        return new ItemLoadingFooterBinding((FrameLayout) rootView);
    }
}
