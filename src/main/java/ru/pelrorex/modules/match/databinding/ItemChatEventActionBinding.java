/*
 * Binds the single divider child of a LinearLayout-rooted layout. Both inflate overloads delegate
 * to bind, which throws naming divider if it is absent.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ItemChatEventActionBinding implements ViewBinding {
    @NonNull
    public final View divider;
    /**
     * The LinearLayout root, returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    private ItemChatEventActionBinding(@NonNull LinearLayout rootView, @NonNull View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemChatEventActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatEventActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout root for bind, and any
        // attachment happens on the next line.
        View root = inflater.inflate(R.layout.item_chat_event_action, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatEventActionBinding bind(@NonNull View rootView) {
        // The local is named imageView but is typed View, and it is passed as the divider field.
        View imageView = ViewBindings.findChildViewById(rootView, R.id.divider);
        // A single required view is checked with an early throw instead of nested ifs, and the id
        // is written out in both places.
        if (imageView == null) {
            String missingId = rootView.getResources().getResourceName(R.id.divider);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Casts the root to LinearLayout, which throws ClassCastException for any other root type.
        return new ItemChatEventActionBinding((LinearLayout) rootView, imageView);
    }
}
