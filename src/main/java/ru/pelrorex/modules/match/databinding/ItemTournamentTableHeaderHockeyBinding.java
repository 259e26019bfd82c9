/*
 * Wraps the views of the hockey tournament table header layout in one holder object. Both inflate
 * overloads build the view tree from the layout resource and hand its root to bind, so every path
 * to an instance runs through bind. bind looks up nine TextView children by id and stores them,
 * with the root cast to ConstraintLayout, in final fields set once by the private constructor. If
 * any lookup fails, bind throws a NullPointerException naming the missing id, so the layout and
 * this class must change together.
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

public final class ItemTournamentTableHeaderHockeyBinding implements ViewBinding {
    /**
     * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView goals;

    @NonNull
    public final TextView goalsConceded;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView loses;

    @NonNull
    public final TextView losesOt;

    @NonNull
    public final TextView matches;

    @NonNull
    public final TextView points;

    @NonNull
    public final TextView wins;

    @NonNull
    public final TextView winsOt;

    private ItemTournamentTableHeaderHockeyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goals,
            @NonNull TextView goalsConceded, @NonNull TextView label, @NonNull TextView loses,
            @NonNull TextView losesOt, @NonNull TextView matches, @NonNull TextView points, @NonNull TextView wins,
            @NonNull TextView winsOt) {
        this.rootView = rootView;
        this.goals = goals;
        this.goalsConceded = goalsConceded;
        this.label = label;
        this.loses = loses;
        this.losesOt = losesOt;
        this.matches = matches;
        this.points = points;
        this.wins = wins;
        this.winsOt = winsOt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTournamentTableHeaderHockeyBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is built without layout params from a
        // container and is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTournamentTableHeaderHockeyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the inflater can build the root's layout params from it, but
        // false keeps inflate returning the new root rather than the parent; attaching is done by
        // hand below.
        View root = inflater.inflate(R.layout.item_tournament_table_header_hockey, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTournamentTableHeaderHockeyBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception below can name the first missing view.
        int id;
        // Any null result jumps past the return to the throw after this block. For example, if
        // goals is found but goalsConceded is not, id still holds R.id.goalsConceded at the break,
        // and the message names that view.
        missingId: {
            id = R.id.goals;
            TextView goals = ViewBindings.findChildViewById(rootView, id);
            if (goals == null) {
                break missingId;
            }

            id = R.id.goalsConceded;
            TextView goalsConceded = ViewBindings.findChildViewById(rootView, id);
            if (goalsConceded == null) {
                break missingId;
            }

            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = R.id.loses;
            TextView loses = ViewBindings.findChildViewById(rootView, id);
            if (loses == null) {
                break missingId;
            }

            id = R.id.losesOt;
            TextView losesOt = ViewBindings.findChildViewById(rootView, id);
            if (losesOt == null) {
                break missingId;
            }

            id = R.id.matches;
            TextView matches = ViewBindings.findChildViewById(rootView, id);
            if (matches == null) {
                break missingId;
            }

            id = R.id.points;
            TextView points = ViewBindings.findChildViewById(rootView, id);
            if (points == null) {
                break missingId;
            }

            id = R.id.wins;
            TextView wins = ViewBindings.findChildViewById(rootView, id);
            if (wins == null) {
                break missingId;
            }

            id = R.id.winsOt;
            TextView winsOt = ViewBindings.findChildViewById(rootView, id);
            if (winsOt == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type fails here with a
            // ClassCastException rather than the missing-view message.
            return new ItemTournamentTableHeaderHockeyBinding((ConstraintLayout) rootView, goals, goalsConceded,
                    label, loses, losesOt, matches, points, wins, winsOt);
        }
        // getResourceName turns the numeric id back into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
