/*
 * Binds the item_table_header_groups layout: six RichTextView labels beneath a RelativeLayout
 * root, with no divider view unlike the plain table header. Inflation yields the root, and bind
 * finds each label by id in a fixed order. It creates the object only when every label is found,
 * otherwise throwing a NullPointerException carrying the missing id's resource name. Its ids are
 * the same as the other header layout's labels, so each lookup resolves within whichever root is
 * passed to bind.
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

public final class ItemTableHeaderGroupsBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RichTextView gamesDrawLabel;

    @NonNull
    public final RichTextView gamesLostLabel;

    /**
     * Bound from R.id.games_played like the other labels, despite lacking the Label suffix.
     */
    @NonNull
    public final RichTextView gamesPlayed;

    @NonNull
    public final RichTextView gamesWonLabel;

    @NonNull
    public final RichTextView pointsLabel;

    @NonNull
    public final RichTextView sectionName;

    private ItemTableHeaderGroupsBinding(
        @NonNull RelativeLayout rootView,
        @NonNull RichTextView gamesDrawLabel,
        @NonNull RichTextView gamesLostLabel,
        @NonNull RichTextView gamesPlayed,
        @NonNull RichTextView gamesWonLabel,
        @NonNull RichTextView pointsLabel,
        @NonNull RichTextView sectionName
    ) {
        this.rootView = rootView;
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
    public static ItemTableHeaderGroupsBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a root with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableHeaderGroupsBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating with the parent but attach false lets layout params come from that parent
        // while the caller controls attachment. With attachToParent true, a null parent throws in
        // addView.
        View root = inflater.inflate(R.layout.item_table_header_groups, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTableHeaderGroupsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Six lookups run from games_draw_label to section_name; with games_lost_label and
        // section_name both absent the error reports games_lost_label.
        missingId: {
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

        return new ItemTableHeaderGroupsBinding((RelativeLayout) rootView, gamesDrawLabel,
            gamesLostLabel, gamesPlayed, gamesWonLabel, pointsLabel, sectionName);
        }
        // Resolves the int id to its resource name so the exception points at the view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
