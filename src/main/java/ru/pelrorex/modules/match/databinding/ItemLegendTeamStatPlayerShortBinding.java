/*
 * Binds the item_legend_team_stat_player_short layout, built the same way as the full variant but
 * from its own resource. inflate creates the tree, optionally attaches it, and passes it to bind.
 * bind looks up column0 and then column1 as RichTextViews, and stores them with the LinearLayout
 * root in a new instance. The first id that is not found stops the lookups and is named in a
 * NullPointerException.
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

public final class ItemLegendTeamStatPlayerShortBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RichTextView column0;

    @NonNull
    public final RichTextView column1;

    /**
     * Private, so instances come only from bind after both lookups have succeeded.
     */
    private ItemLegendTeamStatPlayerShortBinding(@NonNull LinearLayout rootView,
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
    public static ItemLegendTeamStatPlayerShortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLegendTeamStatPlayerShortBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching by hand keeps the item view as the return value while
        // still taking layout params from the parent.
        View root = inflater.inflate(R.layout.item_legend_team_stat_player_short, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLegendTeamStatPlayerShortBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // Because id is assigned before each lookup, a missing column1 leaves id at R.id.column1
        // when the block is left.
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

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new ItemLegendTeamStatPlayerShortBinding((LinearLayout) rootView, column0,
                    column1);
        }
        // The numeric id is turned into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
