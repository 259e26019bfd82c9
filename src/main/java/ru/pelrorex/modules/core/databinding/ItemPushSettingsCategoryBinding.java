/*
 * Binds item_push_settings_category, whose root is a TextView. The same view is stored both as the
 * root and as the public title field, so bind needs only a null check and a cast.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.core.R;

public final class ItemPushSettingsCategoryBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * title is the very same object as getRoot(), so setting its text changes the root view.
     */
    @NonNull
    public final TextView title;

    private ItemPushSettingsCategoryBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPushSettingsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPushSettingsCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_push_settings_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPushSettingsCategoryBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check is what keeps a null out of the binding; it
        // throws with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both constructor arguments are the same cast of rootView; a root that is not a TextView
        // throws ClassCastException here.
        return new ItemPushSettingsCategoryBinding((TextView) rootView, (TextView) rootView);
    }
}
