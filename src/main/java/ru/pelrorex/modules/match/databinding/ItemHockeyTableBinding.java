/*
 * Binds the item_hockey_table layout to typed view references. inflate builds the view tree from
 * the layout resource, optionally adds it to a parent, and passes the root to bind. bind looks up
 * one plain View and ten TextViews by id beneath the root. When all are found they go into a new
 * instance whose public final fields expose them, and getRoot returns the root as a
 * ConstraintLayout. When any is missing, bind throws NullPointerException naming that resource, so
 * a caller either gets every field filled or no instance at all.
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

public final class ItemHockeyTableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain View rather than a TextView, so text calls are not available on it without
     * a cast.
     */
    @NonNull
    public final View color;

    @NonNull
    public final TextView goals;

    @NonNull
    public final TextView goalsConceded;

    @NonNull
    public final TextView loses;

    @NonNull
    public final TextView losesOt;

    @NonNull
    public final TextView matches;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView place;

    @NonNull
    public final TextView points;

    @NonNull
    public final TextView wins;

    @NonNull
    public final TextView winsOt;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ItemHockeyTableBinding(@NonNull ConstraintLayout rootView, @NonNull View color,
            @NonNull TextView goals, @NonNull TextView goalsConceded, @NonNull TextView loses,
            @NonNull TextView losesOt, @NonNull TextView matches, @NonNull TextView name,
            @NonNull TextView place, @NonNull TextView points, @NonNull TextView wins,
            @NonNull TextView winsOt) {
        this.rootView = rootView;
        this.color = color;
        this.goals = goals;
        this.goalsConceded = goalsConceded;
        this.loses = loses;
        this.losesOt = losesOt;
        this.matches = matches;
        this.name = name;
        this.place = place;
        this.points = points;
        this.wins = wins;
        this.winsOt = winsOt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater cannot build layout params for the root, so its layout_
     * attributes are not applied until something attaches the view.
     */
    @NonNull
    public static ItemHockeyTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHockeyTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets the inflater build layout params that match the
        // parent's type without attaching the view; attachment is done by addView below, so the
        // returned root is the item itself rather than the parent.
        View root = inflater.inflate(R.layout.item_hockey_table, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout, such as a reused item view; the root
     * must be a ConstraintLayout or the cast at the end throws ClassCastException.
     */
    @NonNull
    public static ItemHockeyTableBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id is set before each lookup, so after a break it names the view that was not found; for
        // example, if goals is found but goalsConceded is not, id equals R.id.goalsConceded.
        missingId: {
            id = R.id.color;
            View color = ViewBindings.findChildViewById(rootView, id);
            if (color == null) {
                break missingId;
            }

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

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.place;
            TextView place = ViewBindings.findChildViewById(rootView, id);
            if (place == null) {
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

            // Reached only when all eleven lookups returned a view.
            return new ItemHockeyTableBinding((ConstraintLayout) rootView, color, goals,
                    goalsConceded, loses, losesOt, matches, name, place, points, wins, winsOt);
        }
        // getResourceName turns the numeric id into a readable package:type/entry name for the
        // message; it throws Resources.NotFoundException instead if these resources do not know
        // the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
