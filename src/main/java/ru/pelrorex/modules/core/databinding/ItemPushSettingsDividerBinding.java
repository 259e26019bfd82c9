/*
 * Binds item_push_settings_divider, a FrameLayout with no referenced children; the binding only
 * holds and returns the root.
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

public final class ItemPushSettingsDividerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ItemPushSettingsDividerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPushSettingsDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller is responsible for adding the
        // returned root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPushSettingsDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches; attaching happens through addView, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_push_settings_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPushSettingsDividerBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so the explicit check is what stops a null root from being
        // stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemPushSettingsDividerBinding((FrameLayout) rootView);
    }
}
