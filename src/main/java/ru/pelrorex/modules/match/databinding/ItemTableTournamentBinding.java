/*
 * Gives typed access to the item_table_tournament row under a RelativeLayout root. It holds colour
 * and divider views plus seven RichTextView cells for place, team name, games played, won, drawn,
 * lost and points. Inflating creates the row and sends it to bind, which resolves the nine
 * children by id in a fixed order. It builds the binding only if every lookup succeeds. It uses
 * the same ids as the team row but has no logo and a different root type.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemTableTournamentBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * A plain View resolved from R.id.color; its type is not checked beyond View.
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
     * Resolved last in bind, so it is reported missing only when all eight earlier children exist.
     */
    @NonNull
    public final RichTextView teamName;

    private ItemTableTournamentBinding(
        @NonNull RelativeLayout rootView,
        @NonNull View color,
        @NonNull View devider,
        @NonNull RichTextView gamesDraw,
        @NonNull RichTextView gamesLost,
        @NonNull RichTextView gamesPlayed,
        @NonNull RichTextView gamesWon,
        @NonNull RichTextView place,
        @NonNull RichTextView points,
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
        this.teamName = teamName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTableTournamentBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached row, since no parent is supplied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTableTournamentBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent supplies layout params during inflation while attaching is left to the next
        // step; attachToParent true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.item_table_tournament, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTableTournamentBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Nine lookups run from color to team_name; with devider and place both absent the message
        // names devider.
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

        id = R.id.team_name;
        RichTextView teamName = ViewBindings.findChildViewById(rootView, id);
        if (teamName == null) {
        break missingId;
        }

        // The root cast throws ClassCastException unless the layout root is a RelativeLayout.
        return new ItemTableTournamentBinding((RelativeLayout) rootView, color, devider, gamesDraw,
            gamesLost, gamesPlayed, gamesWon, place, points, teamName);
        }
        // Reaching here means a lookup failed; id still holds that lookup's resource id, which is
        // turned into its name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
