/*
 * Binds layout_match_center_zero_data to a ConstraintLayout root and five children: a Button, a
 * Space, an ImageView, a TextView and a RichTextView. Either inflate overload inflates the layout
 * and passes its root to bind, and bind can also wrap a root inflated elsewhere. It looks the
 * children up in the order action, bottom_space, image, message, title. It returns a binding only
 * when all five are found; otherwise it throws a NullPointerException that names the first missing
 * id.
 */
package ru.pelrorex.modules.match_center.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match_center.R;

public final class LayoutMatchCenterZeroDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button action;

    /**
     * Even the Space child is required; its absence fails bind like that of any visible view.
     */
    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView message;

    @NonNull
    public final RichTextView title;

    private LayoutMatchCenterZeroDataBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button action, @NonNull Space bottomSpace, @NonNull ImageView image,
            @NonNull TextView message, @NonNull RichTextView title) {
        this.rootView = rootView;
        this.action = action;
        this.bottomSpace = bottomSpace;
        this.image = image;
        this.message = message;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMatchCenterZeroDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left detached and its layout params come from the
        // layout alone.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMatchCenterZeroDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so parent only contributes layout params; attaching is done
        // explicitly below.
        View root = inflater.inflate(R.layout.layout_match_center_zero_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMatchCenterZeroDataBinding bind(@NonNull View rootView) {
        // A missing child breaks out with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.action;
            Button action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.bottom_space;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, id);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            RichTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new LayoutMatchCenterZeroDataBinding((ConstraintLayout) rootView, action,
                    bottomSpace, image, message, title);
        }
        // getResourceName turns the int id into its full resource name for the message; when title
        // is the only child absent, this is the name of R.id.title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
