/*
 * Binds item_manual_update_note, a LinearLayout root with one required TextView found by
 * R.id.text_view. bind throws rather than build a binding with a null field, and both inflate
 * overloads end in bind.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

public final class ItemManualUpdateNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Child found under R.id.text_view; the field name is the camel-case form of that ID.
     */
    @NonNull
    public final TextView textView;

    private ItemManualUpdateNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemManualUpdateNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemManualUpdateNoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_manual_update_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemManualUpdateNoteBinding bind(@NonNull View rootView) {
        int id;
        // If findChildViewById returns null, the break skips the constructor and reaches the throw
        // below with id still set to R.id.text_view.
        missingId: {
            id = R.id.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new ItemManualUpdateNoteBinding((LinearLayout) rootView, textView);
        }
        // The message resolves the ID to its resource name, so the failure reports which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
