/*
 * Wraps a layout whose root is a single CheckedTextView and exposes it both as the root and as the
 * text field. inflate creates it from item_message_selector_drop_down_item, and bind casts the
 * root without any child lookups.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

public final class ItemMessageSelectorDropDownItemBinding implements ViewBinding {
    @NonNull
    private final CheckedTextView rootView;

    @NonNull
    public final CheckedTextView text;

    private ItemMessageSelectorDropDownItemBinding(@NonNull CheckedTextView rootView,
            @NonNull CheckedTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public CheckedTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageSelectorDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageSelectorDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater does not attach here, so root is the CheckedTextView itself and the cast in
        // bind holds.
        View root = inflater.inflate(R.layout.item_message_selector_drop_down_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageSelectorDropDownItemBinding bind(@NonNull View rootView) {
        // No child ids are searched, so a null root is the only failure bind reports itself.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // text and rootView end up as the same object; a root of any other class throws
        // ClassCastException here.
        CheckedTextView text = (CheckedTextView) rootView;

        return new ItemMessageSelectorDropDownItemBinding((CheckedTextView) rootView, text);
    }
}
