/*
 * Binds the item_match_inline_broadcast layout, whose FrameLayout root holds a child with id
 * web_view that is itself bound through ItemWebviewBinding from the feed module. bind finds that
 * child, wraps it with ItemWebviewBinding.bind, and stores the result as webView next to the root.
 * If the child is absent, bind throws NullPointerException naming web_view.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.feed.databinding.ItemWebviewBinding;
import ru.pelrorex.modules.match.R;

public final class ItemMatchInlineBroadcastBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * A nested binding rather than a view, so the views inside the included layout are reached
     * through its fields.
     */
    @NonNull
    public final ItemWebviewBinding webView;

    private ItemMatchInlineBroadcastBinding(@NonNull FrameLayout rootView,
            @NonNull ItemWebviewBinding webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMatchInlineBroadcastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchInlineBroadcastBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned root as the item view while the parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.item_match_inline_broadcast, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchInlineBroadcastBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        // Declared outside the labeled block; only the one lookup happens inside it.
        View web_view;
        missingId: {
            id = R.id.web_view;
            web_view = ViewBindings.findChildViewById(rootView, id);
            // If the child is missing, the break leaves id at R.id.web_view for the message below.
            if (web_view == null) {
                break missingId;
            }

            // The nested binding is built from the found child, so its own lookups run against
            // that child and not against this root.
            ItemWebviewBinding webView = ItemWebviewBinding.bind(web_view);

            // The root must be a FrameLayout, or this cast throws ClassCastException.
            return new ItemMatchInlineBroadcastBinding((FrameLayout) rootView, webView);
        }
        // Turns the id into its package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
