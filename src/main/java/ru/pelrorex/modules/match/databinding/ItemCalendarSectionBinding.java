/*
 * Binds the label and logo views of a ConstraintLayout-rooted layout to typed fields. Both inflate
 * overloads delegate to bind, which requires both views to exist and throws naming whichever is
 * missing first.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemCalendarSectionBinding implements ViewBinding {
    @NonNull
    public final RichTextView label;
    @NonNull
    public final ImageView logo;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only bind calls this, after both lookups succeed.
     */
    private ItemCalendarSectionBinding(@NonNull ConstraintLayout rootView, @NonNull RichTextView label, @NonNull ImageView logo) {
        this.rootView = rootView;
        this.label = label;
        this.logo = logo;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCalendarSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from inflation.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCalendarSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root itself, which bind needs, while
        // parent still shapes the LayoutParams.
        View root = inflater.inflate(R.layout.item_calendar_section, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCalendarSectionBinding bind(@NonNull View rootView) {
        // If label is missing, control skips the logo lookup and id still names label in the
        // error.
        int id = R.id.label;
        RichTextView label = (RichTextView) ViewBindings.findChildViewById(rootView, id);
        if (label != null) {
            id = R.id.logo;
            ImageView logo = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (logo != null) {
                // The root must be a ConstraintLayout, or this cast throws.
                return new ItemCalendarSectionBinding((ConstraintLayout) rootView, label, logo);
            }
        }
        // Reached when either lookup fails, with id naming the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
