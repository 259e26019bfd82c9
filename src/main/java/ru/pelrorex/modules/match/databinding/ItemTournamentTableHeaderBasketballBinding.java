/*
 * Binds the basketball standings header, a ConstraintLayout with five TextView children: label,
 * matches, wins, loses and scorePercentage. bind looks them up in the id order label, loses,
 * matches, scorePercentage, wins, which differs from the field order, and throws on the first one
 * missing, naming it. inflate always routes through bind, so a caller holding a binding can read
 * all five fields without null checks.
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
 * View binding for item_tournament_table_header_basketball.xml
 */
public final class ItemTournamentTableHeaderBasketballBinding implements ViewBinding {

    @NonNull
    public final TextView matches;
    @NonNull
    public final TextView label;
    @NonNull
    public final TextView loses;
    @NonNull
    public final TextView scorePercentage;
    @NonNull
    public final TextView wins;
    /**
     * Kept private; getRoot exposes it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout view;

    /**
     * All five children are TextView, so the compiler cannot catch a mixed-up argument order; bind
     * passes them alphabetically by id, matching this list.
     */
    private ItemTournamentTableHeaderBasketballBinding(@NonNull ConstraintLayout view, @NonNull TextView label, @NonNull TextView loses, @NonNull TextView matches,
                                                      @NonNull TextView scorePercentage, @NonNull TextView wins) {
        this.view = view;
        this.label = label;
        this.loses = loses;
        this.matches = matches;
        this.scorePercentage = scorePercentage;
        this.wins = wins;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return view;
    }

    @NonNull
    public static ItemTournamentTableHeaderBasketballBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTournamentTableHeaderBasketballBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflating unattached and adding the view afterwards attaches it just as the inflater
        // would, but the return value stays the inflated row rather than the parent.
        View view = inflater.inflate(R.layout.item_tournament_table_header_basketball, root, false);

        if (attachToRoot) {
            root.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ItemTournamentTableHeaderBasketballBinding bind(@NonNull View view) {
        // id of the view being looked up, reported if it is missing
        int id = R.id.label;
        TextView label = ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = R.id.loses;
            TextView loses = ViewBindings.findChildViewById(view, id);
            if (loses != null) {
                // Each branch runs only when the previous view was found, so at most one lookup
                // fails per call.
                id = R.id.matches;
                TextView matches = ViewBindings.findChildViewById(view, id);
                if (matches != null) {
                    id = R.id.scorePercentage;
                    TextView scorePercentage = ViewBindings.findChildViewById(view, id);
                    if (scorePercentage != null) {
                        id = R.id.wins;
                        TextView wins = ViewBindings.findChildViewById(view, id);
                        if (wins != null) {
                            // Unchecked cast: the layout's root element must be a
                            // ConstraintLayout.
                            return new ItemTournamentTableHeaderBasketballBinding((ConstraintLayout) view, label, loses, matches, scorePercentage, wins);
                        }
                    }
                }
            }
        }
        // Example: a layout without scorePercentage leaves id at R.id.scorePercentage, so the
        // message ends with that resource's full name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
