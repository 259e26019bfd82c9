/*
 * Gives typed access to a ConstraintLayout row from item_basketball_table and the seven views
 * inside it: one plain View and six TextViews. Both inflate overloads create the row without
 * attaching it, add it to a parent afterwards only when asked, and pass the row itself to bind.
 * bind resolves each child id in turn and throws with the first missing id's name. Only when every
 * lookup succeeds does it cast the root to ConstraintLayout and build the binding.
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

public final class ItemBasketballTableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View color;

    @NonNull
    public final TextView loses;

    @NonNull
    public final TextView matches;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView place;

    @NonNull
    public final TextView scorePercentage;

    @NonNull
    public final TextView wins;

    private ItemBasketballTableBinding(@NonNull ConstraintLayout rootView, @NonNull View color,
            @NonNull TextView loses, @NonNull TextView matches, @NonNull TextView name,
            @NonNull TextView place, @NonNull TextView scorePercentage, @NonNull TextView wins) {
        this.rootView = rootView;
        this.color = color;
        this.loses = loses;
        this.matches = matches;
        this.name = name;
        this.place = place;
        this.scorePercentage = scorePercentage;
        this.wins = wins;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBasketballTableBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout's root gets no layout parameters from a container, so whoever
        // adds the row later must supply suitable ones.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBasketballTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout parameters.
        // Attaching is left to addView below so that the inflated row, not the parent, is what
        // gets bound.
        View root = inflater.inflate(R.layout.item_basketball_table, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBasketballTableBinding bind(@NonNull View rootView) {
        // The last id tried is kept so the failure message can name the missing view.
        int id;
        // Worked case: if the id name is missing, color, loses and matches are found, id stays at
        // R.id.name, and place, scorePercentage and wins are never searched.
        missingId: {
            id = R.id.color;
            View color = ViewBindings.findChildViewById(rootView, id);
            if (color == null) {
                break missingId;
            }

            id = R.id.loses;
            TextView loses = ViewBindings.findChildViewById(rootView, id);
            if (loses == null) {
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

            id = R.id.scorePercentage;
            TextView scorePercentage = ViewBindings.findChildViewById(rootView, id);
            if (scorePercentage == null) {
                break missingId;
            }

            id = R.id.wins;
            TextView wins = ViewBindings.findChildViewById(rootView, id);
            if (wins == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded. A root that is not a
            // ConstraintLayout therefore fails here with ClassCastException, not with the
            // missing-view message.
            return new ItemBasketballTableBinding((ConstraintLayout) rootView, color, loses,
                    matches, name, place, scorePercentage, wins);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
