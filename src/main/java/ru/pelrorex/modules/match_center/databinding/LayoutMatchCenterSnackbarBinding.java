/*
 * Binds layout_match_center_snackbar to its FrameLayout root and three children: a CardView, an
 * ImageView and a RichTextView. Inflating through either overload and binding an existing root
 * both go through bind. bind finds card, icon and text in that order and returns a binding only
 * when all three exist; otherwise it throws a NullPointerException naming the first id not found.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match_center.R;

public final class LayoutMatchCenterSnackbarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RichTextView text;

    private LayoutMatchCenterSnackbarBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
            @NonNull ImageView icon, @NonNull RichTextView text) {
        this.rootView = rootView;
        this.card = card;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMatchCenterSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMatchCenterSnackbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Reads layout params from parent without attaching, then adds the root to parent only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_match_center_snackbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMatchCenterSnackbarBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text;
            RichTextView text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to succeed; any other type throws
            // ClassCastException.
            return new LayoutMatchCenterSnackbarBinding((FrameLayout) rootView, card, icon, text);
        }
        // Example: a root that has card but no icon leaves id at R.id.icon, so the message names
        // icon and text is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
