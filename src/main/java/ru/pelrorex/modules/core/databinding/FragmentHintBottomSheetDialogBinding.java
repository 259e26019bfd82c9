/*
 * Turns the hint bottom sheet layout into typed references to its title, message and close icon.
 * inflate creates the tree and bind checks that all three children exist, throwing on the first
 * absent one. A returned binding therefore has no null field.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;

/**
 * View binding for fragment_hint_bottom_sheet_dialog: the hint's title and message and its close button.
 */
public final class FragmentHintBottomSheetDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot with its LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView message;

    @NonNull
    public final ImageView close;

    private FragmentHintBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView message, @NonNull ImageView close) {
        this.rootView = rootView;
        this.title = title;
        this.message = message;
        this.close = close;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHintBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHintBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so bind receives the layout root
        // rather than the parent. A null parent together with attachToParent true makes addView
        // throw a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_hint_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHintBottomSheetDialogBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order title, message, close; a break leaves id at the first one not
        // found, for the message below.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.close;
            // An element with this id that is not an ImageView causes a ClassCastException when it
            // is assigned here.
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // Casting assumes the layout root is a LinearLayout.
            return new FragmentHintBottomSheetDialogBinding((LinearLayout) rootView, title, message, close);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
