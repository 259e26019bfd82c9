/*
 * Binds the football standings header, a ConstraintLayout with six TextView children: label,
 * matches, wins, draws, loses and points. inflate builds the row, adds it to the parent only on
 * request, and passes it to bind, which resolves the six ids in the order draws, label, loses,
 * matches, points, wins. The first lookup that returns null ends the chain with a
 * NullPointerException naming that id, so no partial binding is ever built. Where the basketball
 * header has a score percentage, this one has draws and points columns.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

/**
 * View binding for item_tournament_table_header_football.xml
 */
public final class ItemTournamentTableHeaderFootballBinding implements ViewBinding {

    @NonNull
    public final TextView matches;
    @NonNull
    public final TextView draws;
    @NonNull
    public final TextView points;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView loses;
    @NonNull
    public final TextView wins;
    /**
     * Returned by getRoot typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout view;

    /**
     * Six TextView parameters of the same type; bind must keep this order, because a swap would
     * compile and put text in the wrong column.
     */
    private ItemTournamentTableHeaderFootballBinding(@NonNull ConstraintLayout view, @NonNull TextView draws, @NonNull TextView label, @NonNull TextView loses,
                                                    @NonNull TextView matches, @NonNull TextView points, @NonNull TextView wins) {
        this.view = view;
        this.draws = draws;
        this.label = label;
        this.loses = loses;
        this.matches = matches;
        this.points = points;
        this.wins = wins;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return view;
    }

    @NonNull
    public static ItemTournamentTableHeaderFootballBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not turned into layout parameters until
        // the row is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTournamentTableHeaderFootballBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_tournament_table_header_football, root, false);

        if (attachToRoot) {
            // root must be non-null here; it is used only when attachToRoot is true.
            root.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ItemTournamentTableHeaderFootballBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.draws;
        TextView draws = ViewBindings.findChildViewById(view, id);
        if (draws != null) {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(view, id);
            if (label != null) {
                id = R.id.loses;
                TextView loses = ViewBindings.findChildViewById(view, id);
                if (loses != null) {
                    id = R.id.matches;
                    TextView matches = ViewBindings.findChildViewById(view, id);
                    if (matches != null) {
                        id = R.id.points;
                        TextView points = ViewBindings.findChildViewById(view, id);
                        if (points != null) {
                            id = R.id.wins;
                            TextView wins = ViewBindings.findChildViewById(view, id);
                            if (wins != null) {
                                // Reached only when all six lookups succeed; the root is cast to
                                // ConstraintLayout without a check.
                                return new ItemTournamentTableHeaderFootballBinding((ConstraintLayout) view, draws, label, loses, matches, points, wins);
                            }
                        }
                    }
                }
            }
        }
        // Example: with draws through points present and wins missing, id holds R.id.wins, and
        // getResourceName supplies its full name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
