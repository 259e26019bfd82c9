/*
 * Wraps the item_legend layout, whose root is itself a TextView, so bind casts the root and does
 * no child lookups. inflate builds the view and optionally attaches it before binding; getRoot
 * returns the TextView, the only view this binding exposes.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

public final class ItemLegendBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ItemLegendBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLegendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLegendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_legend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLegendBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null root would be stored and
        // getRoot would return null despite @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view is not a TextView.
        return new ItemLegendBinding((TextView) rootView);
    }
}
