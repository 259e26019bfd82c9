/*
 * Wraps a layout whose only view is a StubView, which serves both as the root and as the zeroView
 * field. inflate can create it detached or inside a parent, and bind only checks for null and
 * casts.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.StubView;

public final class ViewZeroBinding implements ViewBinding {

    @NonNull
    private final StubView rootView;

    @NonNull
    public final StubView zeroView;

    private ViewZeroBinding(@NonNull StubView rootView, @NonNull StubView zeroView) {
        this.rootView = rootView;
        this.zeroView = zeroView;
    }

    @Override
    @NonNull
    public StubView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewZeroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewZeroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent, if given, supplies layout parameters only. Attaching happens below when
        // requested and requires a non-null parent.
        View root = inflater.inflate(R.layout.view_zero, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewZeroBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException for any other view type; the same object is then
        // stored in both fields.
        StubView zeroView = (StubView) rootView;
        return new ViewZeroBinding(zeroView, zeroView);
    }
}
