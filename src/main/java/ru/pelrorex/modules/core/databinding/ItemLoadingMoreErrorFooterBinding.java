/*
 * Binds item_loading_more_error_footer, a LinearLayout root holding one required RichTextView,
 * action. inflate creates the tree, then bind looks the child up by ID and fails fast if it is
 * absent, so a binding never holds a null view.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public final class ItemLoadingMoreErrorFooterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Required child found under R.id.action; it is set once in the constructor and is never null
     * in a built binding.
     */
    @NonNull
    public final RichTextView action;

    private ItemLoadingMoreErrorFooterBinding(@NonNull LinearLayout rootView, @NonNull RichTextView action) {
        this.rootView = rootView;
        this.action = action;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLoadingMoreErrorFooterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLoadingMoreErrorFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_loading_more_error_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLoadingMoreErrorFooterBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the return to one shared error path,
        // with id still naming the view that was not found.
        missingId: {
            id = R.id.action;
            RichTextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            // The root is cast only after the child is found; a root of another type throws
            // ClassCastException here instead.
            return new ItemLoadingMoreErrorFooterBinding((LinearLayout) rootView, action);
        }
        // getResourceName turns the numeric ID into its resource name through the root's
        // Resources, so the exception names the missing view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
