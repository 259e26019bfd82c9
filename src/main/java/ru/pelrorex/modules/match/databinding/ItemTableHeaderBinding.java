/*
 * Holds typed references to the item_table_header layout: a divider view and six RichTextView
 * labels for section name, games played, won, drawn, lost and points, under a RelativeLayout root.
 * Inflation produces the root, then bind looks each child up by id in a fixed order. It builds the
 * object only when all seven are present. A missing child ends in a NullPointerException naming
 * that id, so the layout and this class must keep the same ids.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemTableHeaderBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found through R.id.devider; it is a plain View, so any view type with that id satisfies the
     * lookup.
     */
    @NonNull
    public final View devider;

    @NonNull
    public final RichTextView gamesDrawLabel;

    @NonNull
    public final RichTextView gamesLostLabel;

    /**
     * Unlike its neighbours this label's name has no Label suffix, but it is bound the same way,
     * from R.id.games_played.
     */
    @NonNull
    public final RichTextView gamesPlayed;

    @NonNull
    public final RichTextView gamesWonLabel;

    @NonNull
    public final RichTextView pointsLabel;

    @NonNull
    public final RichTextView sectionName;

    private ItemTableHeaderBinding(
        @NonNull RelativeLayout rootView,
        @NonNull View devider,
        @NonNull RichTextView gamesDrawLabel,
        @NonNull RichTextView gamesLostLabel,
        @NonNull RichTextView gamesPlayed,
        @NonNull RichTextView gamesWonLabel,
        @NonNull RichTextView pointsLabel,
        @NonNull RichTextView sectionName
    ) {
        this.rootView = rootView;
        this.devider = devider;
        this.gamesDrawLabel = gamesDrawLabel;
        this.gamesLostLabel = gamesLostLabel;
        this.gamesPlayed = gamesPlayed;
        this.gamesWonLabel = gamesWonLabel;
        this.pointsLabel = pointsLabel;
        this.sectionName = sectionName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTableHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached row with no parent; callers that need layout params from a container
        // should use the three-argument overload with that container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableHeaderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build matching layout params. It stays
        // unattached unless attachToParent asks, and then a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_table_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTableHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Seven lookups run in order from devider to section_name, so if both games_draw_label and
        // points_label are absent the exception names games_draw_label.
        missingId: {
        id = R.id.devider;
        View devider = ViewBindings.findChildViewById(rootView, id);
        if (devider == null) {
        break missingId;
        }

        id = R.id.games_draw_label;
        RichTextView gamesDrawLabel = ViewBindings.findChildViewById(rootView, id);
        if (gamesDrawLabel == null) {
        break missingId;
        }

        id = R.id.games_lost_label;
        RichTextView gamesLostLabel = ViewBindings.findChildViewById(rootView, id);
        if (gamesLostLabel == null) {
        break missingId;
        }

        id = R.id.games_played;
        RichTextView gamesPlayed = ViewBindings.findChildViewById(rootView, id);
        if (gamesPlayed == null) {
        break missingId;
        }

        id = R.id.games_won_label;
        RichTextView gamesWonLabel = ViewBindings.findChildViewById(rootView, id);
        if (gamesWonLabel == null) {
        break missingId;
        }

        id = R.id.points_label;
        RichTextView pointsLabel = ViewBindings.findChildViewById(rootView, id);
        if (pointsLabel == null) {
        break missingId;
        }

        id = R.id.section_name;
        RichTextView sectionName = ViewBindings.findChildViewById(rootView, id);
        if (sectionName == null) {
        break missingId;
        }

        // Casting throws ClassCastException if the root is not a RelativeLayout.
        return new ItemTableHeaderBinding((RelativeLayout) rootView, devider, gamesDrawLabel,
            gamesLostLabel, gamesPlayed, gamesWonLabel, pointsLabel, sectionName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
