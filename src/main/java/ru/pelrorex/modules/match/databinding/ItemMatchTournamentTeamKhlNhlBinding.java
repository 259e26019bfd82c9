/*
 * Keeps references to the eleven child views of a LinearLayout row from the
 * item_match_tournament_team_khl_nhl layout: a color View, the TextViews place and teamName, and
 * eight ZeroTextViews. Its shape matches the plainer team row holder, but gamesDraw is replaced by
 * goalsKhl, concededGoalsKhl, winsOtTotal and losesOtTotal. Either inflate method leads to bind,
 * which looks up each child by id in a fixed order. bind returns the holder, or throws naming the
 * first id it did not find.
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

public final class ItemMatchTournamentTeamKhlNhlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View color;

    @NonNull
    public final ZeroTextView concededGoalsKhl;

    @NonNull
    public final ZeroTextView gamesLost;

    @NonNull
    public final ZeroTextView gamesPlayed;

    @NonNull
    public final ZeroTextView gamesWon;

    @NonNull
    public final ZeroTextView goalsKhl;

    @NonNull
    public final ZeroTextView losesOtTotal;

    @NonNull
    public final TextView place;

    @NonNull
    public final ZeroTextView points;

    @NonNull
    public final TextView teamName;

    @NonNull
    public final ZeroTextView winsOtTotal;

    /**
     * Private; bind calls it only after all eleven lookups succeed, so none of the public fields
     * is ever null.
     */
    private ItemMatchTournamentTeamKhlNhlBinding(@NonNull LinearLayout rootView,
            @NonNull View color, @NonNull ZeroTextView concededGoalsKhl,
            @NonNull ZeroTextView gamesLost, @NonNull ZeroTextView gamesPlayed,
            @NonNull ZeroTextView gamesWon, @NonNull ZeroTextView goalsKhl,
            @NonNull ZeroTextView losesOtTotal, @NonNull TextView place, @NonNull ZeroTextView points,
            @NonNull TextView teamName, @NonNull ZeroTextView winsOtTotal) {
        this.rootView = rootView;
        this.color = color;
        this.concededGoalsKhl = concededGoalsKhl;
        this.gamesLost = gamesLost;
        this.gamesPlayed = gamesPlayed;
        this.gamesWon = gamesWon;
        this.goalsKhl = goalsKhl;
        this.losesOtTotal = losesOtTotal;
        this.place = place;
        this.points = points;
        this.teamName = teamName;
        this.winsOtTotal = winsOtTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMatchTournamentTeamKhlNhlBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned row is not in any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMatchTournamentTeamKhlNhlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the row rather than the
        // parent. Attaching, when asked for, happens through addView and then needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_match_tournament_team_khl_nhl, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the row whether or not it was attached, so the lookups search the same
        // subtree either way.
        return bind(root);
    }

    @NonNull
    public static ItemMatchTournamentTeamKhlNhlBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // A break from any check lands at the throw with id still naming that lookup. For
        // instance, if color through goals_khl are found but loses_ot_total is not, the exception
        // message carries the resource name of loses_ot_total.
        missingId: {
            id = R.id.color;
            View color = ViewBindings.findChildViewById(rootView, id);
            if (color == null) {
                break missingId;
            }

            id = R.id.conceded_goals_khl;
            ZeroTextView concededGoalsKhl = ViewBindings.findChildViewById(rootView, id);
            if (concededGoalsKhl == null) {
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

            id = R.id.goals_khl;
            ZeroTextView goalsKhl = ViewBindings.findChildViewById(rootView, id);
            if (goalsKhl == null) {
                break missingId;
            }

            id = R.id.loses_ot_total;
            ZeroTextView losesOtTotal = ViewBindings.findChildViewById(rootView, id);
            if (losesOtTotal == null) {
                break missingId;
            }

            id = R.id.place;
            // place and teamName are fetched as TextView and the rest as ZeroTextView. A view of a
            // different class under one of these ids causes ClassCastException at the assignment
            // instead of the missing-id message.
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

            id = R.id.wins_ot_total;
            ZeroTextView winsOtTotal = ViewBindings.findChildViewById(rootView, id);
            if (winsOtTotal == null) {
                break missingId;
            }

            // Argument order here must follow the constructor's parameter order, because several
            // neighbouring parameters share the ZeroTextView type and a swap would still compile.
            return new ItemMatchTournamentTeamKhlNhlBinding((LinearLayout) rootView, color,
                    concededGoalsKhl, gamesLost, gamesPlayed, gamesWon, goalsKhl, losesOtTotal, place,
                    points, teamName, winsOtTotal);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
