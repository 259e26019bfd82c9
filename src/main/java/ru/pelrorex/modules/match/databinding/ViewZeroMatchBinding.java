/*
 * Wraps a layout made of a single ZeroView, stored both as the root and as zeroView. inflate makes
 * it detached or added to a given parent; bind null-checks the view, casts it and stores the one
 * object twice.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.ZeroView;

public final class ViewZeroMatchBinding implements ViewBinding {

    @NonNull
    private final ZeroView rootView;

    @NonNull
    public final ZeroView zeroView;

    private ViewZeroMatchBinding(@NonNull ZeroView rootView, @NonNull ZeroView zeroView) {
        this.rootView = rootView;
        this.zeroView = zeroView;
    }

    @Override
    @NonNull
    public ZeroView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewZeroMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the view is created detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewZeroMatchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent gives layout parameters without attaching. The view is added afterwards only when
        // asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_zero_match, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewZeroMatchBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is not a ZeroView.
        ZeroView zeroView = (ZeroView) rootView;
        return new ViewZeroMatchBinding(zeroView, zeroView);
    }
}
