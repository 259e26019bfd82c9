/*
 * Wraps the item_table_footer layout, whose LinearLayout root is the only view it exposes.
 * Inflating delegates to bind, which looks up no children by id and only checks the root.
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

public final class ItemTableFooterBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ItemTableFooterBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTableFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableFooterBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_table_footer, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or addView throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTableFooterBinding bind(@NonNull View rootView) {
        // Guards against null despite the annotation, failing with the parameter name as the
        // message rather than at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemTableFooterBinding((LinearLayout) rootView);
    }
}
