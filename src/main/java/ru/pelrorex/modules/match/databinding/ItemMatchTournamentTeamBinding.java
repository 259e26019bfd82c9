/*
 * Keeps references to the eight child views of a LinearLayout row: a color View, the TextViews
 * place and teamName, and the ZeroTextViews gamesDraw, gamesLost, gamesPlayed, gamesWon and
 * points. The inflate methods build the row from the item_match_tournament_team layout and pass it
 * to bind. bind finds every child by id in a fixed order and either builds the holder or throws
 * for the first child that is missing.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.views.match.ZeroTextView;

public final class ItemMatchTournamentTeamBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View color;

    @NonNull
    public final ZeroTextView gamesDraw;

    @NonNull
    public final ZeroTextView gamesLost;

    @NonNull
    public final ZeroTextView gamesPlayed;

    @NonNull
    public final ZeroTextView gamesWon;

    @NonNull
    public final TextView place;

    @NonNull
    public final ZeroTextView points;

    @NonNull
    public final TextView teamName;

    /**
     * Private; bind is the only place that creates an instance, and only once all eight children
     * are non-null.
     */
    private ItemMatchTournamentTeamBinding(@NonNull LinearLayout rootView, @NonNull View color,
            @NonNull ZeroTextView gamesDraw, @NonNull ZeroTextView gamesLost,
            @NonNull ZeroTextView gamesPlayed, @NonNull ZeroTextView gamesWon, @NonNull TextView place,
            @NonNull ZeroTextView points, @NonNull TextView teamName) {
        this.rootView = rootView;
        this.color = color;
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
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMatchTournamentTeamBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching, so the row gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchTournamentTeamBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater use the parent to build layout params while
        // leaving the attaching to addView below. A true attachToParent with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.item_match_tournament_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMatchTournamentTeamBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Each failed lookup breaks to the throw below with id left at that lookup, so the order
        // of the checks decides which id is reported when several are missing. With both
        // games_lost and team_name absent, games_lost is named.
        missingId: {
            id = R.id.color;
            View color = ViewBindings.findChildViewById(rootView, id);
            if (color == null) {
                break missingId;
            }

            id = R.id.games_draw;
            ZeroTextView gamesDraw = ViewBindings.findChildViewById(rootView, id);
            if (gamesDraw == null) {
                break missingId;
            }

            id = R.id.games_lost;
            ZeroTextView gamesLost = ViewBindings.findChildViewById(rootView, id);
            if (gamesLost == null) {
                break missingId;
            }

            id = R.id.games_played;
            ZeroTextView gamesPlayed = ViewBindings.findChildViewById(rootView, id);
            if (gamesPlayed == null) {
                break missingId;
            }

            id = R.id.games_won;
            ZeroTextView gamesWon = ViewBindings.findChildViewById(rootView, id);
            if (gamesWon == null) {
                break missingId;
            }

            id = R.id.place;
            // place is declared as TextView, while the counter fields use ZeroTextView. A view of
            // the wrong class under any of these ids throws ClassCastException at the assignment
            // instead of reaching the missing-id message.
            TextView place = ViewBindings.findChildViewById(rootView, id);
            if (place == null) {
                break missingId;
            }

            id = R.id.points;
            ZeroTextView points = ViewBindings.findChildViewById(rootView, id);
            if (points == null) {
                break missingId;
            }

            id = R.id.team_name;
            TextView teamName = ViewBindings.findChildViewById(rootView, id);
            if (teamName == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout, or this cast throws ClassCastException.
            return new ItemMatchTournamentTeamBinding((LinearLayout) rootView, color, gamesDraw,
                    gamesLost, gamesPlayed, gamesWon, place, points, teamName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
