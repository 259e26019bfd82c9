/*
 * Inflates or wraps a header row whose root is a TournamentStatCellLayout and exposes its two
 * RichTextView children as column0 and column1. Both inflate overloads end in bind, which looks up
 * the children and throws a NullPointerException naming the first missing id, so a binding always
 * holds all three views.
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
 * View binding for item_tournament_stat_header.xml
 */
public final class ItemTournamentStatHeaderBinding implements ViewBinding {

    @NonNull
    public final RichTextView column0;
    @NonNull
    public final RichTextView column1;
    @NonNull
    private final TournamentStatCellLayout view;

    /**
     * Private so that instances come only from bind, after both child views have been found.
     */
    private ItemTournamentStatHeaderBinding(@NonNull TournamentStatCellLayout view, @NonNull RichTextView column0, @NonNull RichTextView column1) {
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
    public static ItemTournamentStatHeaderBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemTournamentStatHeaderBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attach false lets the parent supply layout parameters without
        // attaching the view; attaching happens below, so root must be non-null whenever
        // attachToRoot is true.
        View view = layoutInflater.inflate(R.layout.item_tournament_stat_header, root, false);

        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ItemTournamentStatHeaderBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.column0;
        RichTextView column0 = ViewBindings.findChildViewById(view, id);
        if (column0 != null) {
            id = R.id.column1;
            RichTextView column1 = ViewBindings.findChildViewById(view, id);
            if (column1 != null) {
                // The root is cast without a check, so a layout whose root is not a
                // TournamentStatCellLayout throws ClassCastException here, after both children
                // were found.
                return new ItemTournamentStatHeaderBinding((TournamentStatCellLayout) view, column0, column1);
            }
        }
        // Reached when a lookup returns null, and id still holds that lookup's id: if column0 is
        // found but column1 is not, the message names column1.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
