/*
 * Binds the item_legend_team_stat_player_full layout. inflate builds the tree from the resource,
 * optionally attaches it to a parent, and passes it to bind. bind looks up two RichTextView
 * children beneath the root, column0 then column1. When both are present, they are stored with the
 * root, cast to LinearLayout, in a new instance. When either is missing, bind throws
 * NullPointerException naming that id.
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

public final class ItemLegendTeamStatPlayerFullBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RichTextView column0;

    @NonNull
    public final RichTextView column1;

    /**
     * Private, so bind is the only path to an instance, and it passes only non-null views.
     */
    private ItemLegendTeamStatPlayerFullBinding(@NonNull LinearLayout rootView,
            @NonNull RichTextView column0, @NonNull RichTextView column1) {
        this.rootView = rootView;
        this.column0 = column0;
        this.column1 = column1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLegendTeamStatPlayerFullBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLegendTeamStatPlayerFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the view, while the parent still shapes the
        // root's layout params; the returned root is therefore the item, not the parent.
        View root = inflater.inflate(R.layout.item_legend_team_stat_player_full, parent, false);
        // A true flag with a null parent fails here, because addView is called on the parent
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLegendTeamStatPlayerFullBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // If column0 is found but column1 is not, the break leaves id at R.id.column1, and that is
        // the name the message below reports.
        missingId: {
            id = R.id.column0;
            RichTextView column0 = ViewBindings.findChildViewById(rootView, id);
            if (column0 == null) {
                break missingId;
            }

            id = R.id.column1;
            RichTextView column1 = ViewBindings.findChildViewById(rootView, id);
            if (column1 == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ItemLegendTeamStatPlayerFullBinding((LinearLayout) rootView, column0,
                    column1);
        }
        // getResourceName gives the id's package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
