/*
 * Binds item_search_result_blog, a ConstraintLayout row with two ImageViews (addButton and logo)
 * and two RichTextViews (name and subtitle). bind resolves the four children by ID in that order
 * and throws on the first missing one, so a returned binding has all fields set. inflate creates
 * the tree first and optionally adds it to a parent.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public final class ItemSearchResultBlogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Although named as a button, this field is typed ImageView, so only ImageView methods are
     * available without a cast.
     */
    @NonNull
    public final ImageView addButton;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final RichTextView name;

    /**
     * Required RichTextView found under R.id.subtitle, the last of the four lookups in bind.
     */
    @NonNull
    public final RichTextView subtitle;

    private ItemSearchResultBlogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addButton,
            @NonNull ImageView logo, @NonNull RichTextView name, @NonNull RichTextView subtitle) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.logo = logo;
        this.name = name;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSearchResultBlogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the row is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSearchResultBlogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_search_result_blog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSearchResultBlogBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order is fixed: addButton, logo, name, subtitle. If logo is absent, id is
        // R.id.logo when the break fires and the message names logo, even if name is also absent.
        missingId: {
            id = R.id.addButton;
            ImageView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.name;
            // findChildViewById is generic, so the type comes from this assignment. A view with
            // this ID but of another type fails with ClassCastException here, not at the null
            // check.
            RichTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.subtitle;
            RichTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The root cast runs last; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new ItemSearchResultBlogBinding((ConstraintLayout) rootView, addButton, logo, name, subtitle);
        }
        // The message uses the resource name of whichever ID failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
