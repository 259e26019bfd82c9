/*
 * Binds a player flag layout for which no child views are looked up, so the binding carries only
 * its root; inflate builds the layout and bind wraps whatever root it receives.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

public final class LayoutPlayerFlagBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private LayoutPlayerFlagBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlayerFlagBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the layout with no parent, leaving it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlayerFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent, when given, only supplies layout params here; attaching waits for the check
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_player_flag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlayerFlagBinding bind(@NonNull View rootView) {
        // The only check bind makes, since there are no child ids to resolve.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutPlayerFlagBinding(rootView);
    }
}
