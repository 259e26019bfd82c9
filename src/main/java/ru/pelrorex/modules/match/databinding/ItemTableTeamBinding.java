/*
 * Gives typed access to the views of the item_table_team row under a ConstraintLayout root. It
 * holds a colour view, a divider, and seven RichTextView cells for place, team name, games played,
 * won, drawn, lost and points, plus a team logo ImageView. Inflating creates the root and passes
 * it to bind, which looks up all ten children by id in order. It constructs the binding only when
 * none is missing. It differs from the tournament row binding only in the logo and the root type.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemTableTeamBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so the lookup accepts any view carrying R.id.color.
     */
    @NonNull
    public final View color;

    @NonNull
    public final View devider;

    @NonNull
    public final RichTextView gamesDraw;

    @NonNull
    public final RichTextView gamesLost;

    @NonNull
    public final RichTextView gamesPlayed;

    @NonNull
    public final RichTextView gamesWon;

    @NonNull
    public final RichTextView place;

    @NonNull
    public final RichTextView points;

    /**
     * The view with R.id.team_logo must be an ImageView or a subclass, or the assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final ImageView teamLogo;

    @NonNull
    public final RichTextView teamName;

    private ItemTableTeamBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View color,
        @NonNull View devider,
        @NonNull RichTextView gamesDraw,
        @NonNull RichTextView gamesLost,
        @NonNull RichTextView gamesPlayed,
        @NonNull RichTextView gamesWon,
        @NonNull RichTextView place,
        @NonNull RichTextView points,
        @NonNull ImageView teamLogo,
        @NonNull RichTextView teamName
    ) {
        this.rootView = rootView;
        this.color = color;
        this.devider = devider;
        this.gamesDraw = gamesDraw;
        this.gamesLost = gamesLost;
        this.gamesPlayed = gamesPlayed;
        this.gamesWon = gamesWon;
        this.place = place;
        this.points = points;
        this.teamLogo = teamLogo;
        this.teamName = teamName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTableTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row is detached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableTeamBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent only shapes layout params here; with attachToParent true a null parent fails
        // at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.item_table_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTableTeamBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ten lookups run from color to team_name; if only points and team_logo are missing, the
        // message names points because it is checked first.
        missingId: {
        id = R.id.color;
        View color = ViewBindings.findChildViewById(rootView, id);
        if (color == null) {
        break missingId;
        }

        id = R.id.devider;
        View devider = ViewBindings.findChildViewById(rootView, id);
        if (devider == null) {
        break missingId;
        }

        id = R.id.games_draw;
        RichTextView gamesDraw = ViewBindings.findChildViewById(rootView, id);
        if (gamesDraw == null) {
        break missingId;
        }

        id = R.id.games_lost;
        RichTextView gamesLost = ViewBindings.findChildViewById(rootView, id);
        if (gamesLost == null) {
        break missingId;
        }

        id = R.id.games_played;
        RichTextView gamesPlayed = ViewBindings.findChildViewById(rootView, id);
        if (gamesPlayed == null) {
        break missingId;
        }

        id = R.id.games_won;
        RichTextView gamesWon = ViewBindings.findChildViewById(rootView, id);
        if (gamesWon == null) {
        break missingId;
        }

        id = R.id.place;
        RichTextView place = ViewBindings.findChildViewById(rootView, id);
        if (place == null) {
        break missingId;
        }

        id = R.id.points;
        RichTextView points = ViewBindings.findChildViewById(rootView, id);
        if (points == null) {
        break missingId;
        }

        id = R.id.team_logo;
        ImageView teamLogo = ViewBindings.findChildViewById(rootView, id);
        if (teamLogo == null) {
        break missingId;
        }

        id = R.id.team_name;
        RichTextView teamName = ViewBindings.findChildViewById(rootView, id);
        if (teamName == null) {
        break missingId;
        }

        // Casting to ConstraintLayout throws ClassCastException if the layout's root type differs.
        return new ItemTableTeamBinding((ConstraintLayout) rootView, color, devider, gamesDraw,
            gamesLost, gamesPlayed, gamesWon, place, points, teamLogo, teamName);
        }
        // Builds the message from the resource name of the id held when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
