/*
 * Wraps a layout made of a single StubView, held both as the root and as zeroView, so callers can
 * use either name for it. inflate creates it detached or added to a parent, and bind just
 * null-checks and casts.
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

public final class ViewZeroChatBinding implements ViewBinding {

    @NonNull
    private final StubView rootView;

    @NonNull
    public final StubView zeroView;

    private ViewZeroChatBinding(@NonNull StubView rootView, @NonNull StubView zeroView) {
        this.rootView = rootView;
        this.zeroView = zeroView;
    }

    @Override
    @NonNull
    public StubView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewZeroChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewZeroChatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards means the inflated
        // root is what gets bound. Passing true for attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.view_zero_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewZeroChatBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any view that is not a StubView throws ClassCastException here.
        StubView zeroView = (StubView) rootView;
        return new ViewZeroChatBinding(zeroView, zeroView);
    }
}
