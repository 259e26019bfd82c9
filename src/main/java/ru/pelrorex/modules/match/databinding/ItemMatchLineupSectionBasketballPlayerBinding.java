/*
 * Binds the item_match_lineup_section_basketball_player layout. inflate builds it, optionally
 * attaches it to a parent, and passes the root to bind. bind looks up one RichTextView with id
 * title. On success it returns an instance holding the root, cast to LinearLayout, and title. If
 * title is missing, it throws NullPointerException with the id's resource name.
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

public final class ItemMatchLineupSectionBasketballPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RichTextView title;

    /**
     * Private, so the only way to get an instance is through bind, after title has been found.
     */
    private ItemMatchLineupSectionBasketballPlayerBinding(@NonNull LinearLayout rootView,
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
    public static ItemMatchLineupSectionBasketballPlayerBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchLineupSectionBasketballPlayerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root layout params that fit the parent without
        // attaching it, so the item view is what bind receives.
        View root = inflater.inflate(R.layout.item_match_lineup_section_basketball_player, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchLineupSectionBasketballPlayerBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the missing view.
        int id;
        // With a single lookup, a break can only leave id at R.id.title.
        missingId: {
            id = R.id.title;
            RichTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root; any other type throws ClassCastException.
            return new ItemMatchLineupSectionBasketballPlayerBinding((LinearLayout) rootView, title);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
