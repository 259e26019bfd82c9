/*
 * Binds the time variant of the stat header row, whose root is a TournamentStatCellLayout holding
 * two RichTextView cells, column0 and column1. The one-argument inflate delegates with no parent.
 * The three-argument one inflates, attaches the view if asked, and hands it to bind, which returns
 * a binding only when both cells are present.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.TournamentStatCellLayout;

/**
 * View binding for item_tournament_stat_header_time.xml
 */
public final class ItemTournamentStatHeaderTimeBinding implements ViewBinding {

    @NonNull
    public final RichTextView column0;
    @NonNull
    public final RichTextView column1;
    @NonNull
    private final TournamentStatCellLayout view;

    private ItemTournamentStatHeaderTimeBinding(@NonNull TournamentStatCellLayout view, @NonNull RichTextView column0, @NonNull RichTextView column1) {
        this.view = view;
        this.column0 = column0;
        this.column1 = column1;
    }

    @Override
    @NonNull
    public TournamentStatCellLayout getRoot() {
        return view;
    }

    @NonNull
    public static ItemTournamentStatHeaderTimeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout attributes on the root element are not turned into layout
        // parameters until the row is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTournamentStatHeaderTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_tournament_stat_header_time, root, false);

        if (attachToRoot) {
            // The view was inflated unattached, so it is added only here, once; root must be
            // non-null when attachToRoot is true.
            root.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ItemTournamentStatHeaderTimeBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.column0;
        RichTextView column0 = ViewBindings.findChildViewById(view, id);
        if (column0 != null) {
            id = R.id.column1;
            // Searched only after column0 is found, so a layout missing both cells reports
            // column0.
            RichTextView column1 = ViewBindings.findChildViewById(view, id);
            if (column1 != null) {
                // The unchecked cast requires the layout's root element to be a
                // TournamentStatCellLayout.
                return new ItemTournamentStatHeaderTimeBinding((TournamentStatCellLayout) view, column0, column1);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
