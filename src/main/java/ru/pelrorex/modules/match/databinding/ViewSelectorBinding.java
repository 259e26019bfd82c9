/*
 * Wraps a layout whose root is a LinearLayout and exposes just that root with its concrete type;
 * no child views are looked up.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

public final class ViewSelectorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ViewSelectorBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout parameters; attaching happens separately so that the
        // inflated root, not parent, is bound. Passing true for attachToParent needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewSelectorBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is not a LinearLayout.
        return new ViewSelectorBinding((LinearLayout) rootView);
    }
}
