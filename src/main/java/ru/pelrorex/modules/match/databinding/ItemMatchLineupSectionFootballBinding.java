/*
 * Binds the item_match_lineup_section_football layout with the same structure as the basketball
 * player section, differing only in the resource it inflates. inflate builds the tree, optionally
 * attaches it, and passes it to bind. bind finds the RichTextView with id title and stores it with
 * the LinearLayout root, or throws NullPointerException naming title.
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

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemMatchLineupSectionFootballBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RichTextView title;

    /**
     * Private, so instances come only from bind once title has been found.
     */
    private ItemMatchLineupSectionFootballBinding(@NonNull LinearLayout rootView,
            @NonNull RichTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMatchLineupSectionFootballBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchLineupSectionFootballBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned root as the item view while still taking layout params from the
        // parent.
        View root = inflater.inflate(R.layout.item_match_lineup_section_football, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchLineupSectionFootballBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        // id is set before the only lookup, so after a break it always names R.id.title.
        missingId: {
            id = R.id.title;
            RichTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemMatchLineupSectionFootballBinding((LinearLayout) rootView, title);
        }
        // Resolves the id to its package:type/entry name so the message shows which view was
        // missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
