/*
 * Wraps the item_match_arrangement layout, whose root is a FootballGroundLayout, so bind only
 * null-checks and casts the root, with no child lookups. inflate builds the tree from the resource
 * and optionally attaches it to a parent before binding.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.match.FootballGroundLayout;

public final class ItemMatchArrangementBinding implements ViewBinding {
    @NonNull
    private final FootballGroundLayout rootView;

    private ItemMatchArrangementBinding(@NonNull FootballGroundLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FootballGroundLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMatchArrangementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchArrangementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned root as the item view; attaching, if asked, is done separately
        // below.
        View root = inflater.inflate(R.layout.item_match_arrangement, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchArrangementBinding bind(@NonNull View rootView) {
        // Casting null does not throw, so without this check a null root would be stored and
        // getRoot would return null despite @NonNull.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new ItemMatchArrangementBinding((FootballGroundLayout) rootView);
    }
}
