/*
 * Wraps the item_table_footer_khl_nhl layout and exposes only its LinearLayout root. Inflation
 * hands the new view straight to bind, which has no children to look up. Its only failures are
 * therefore a null root or a root of another type.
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

public final class ItemTableFooterKhlNhlBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    private ItemTableFooterKhlNhlBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTableFooterKhlNhlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableFooterKhlNhlBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is given only for layout params; it is attached below when asked, and a null
        // parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.item_table_footer_khl_nhl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTableFooterKhlNhlBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a LinearLayout.
        return new ItemTableFooterKhlNhlBinding((LinearLayout) rootView);
    }
}
