/*
 * Binds the six TextViews of the basketball_item_player_stats layout: match date, match teams, and
 * the minutes, passes, points and rebounds figures. inflate creates the tree and passes it to
 * bind. bind checks each id in turn and either returns a complete holder or throws an exception
 * that names the first view it could not find. A caller that already holds an inflated tree of
 * this layout can call bind alone.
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

public final class BasketballItemPlayerStatsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView matchDate;

    @NonNull
    public final TextView matchTeams;

    @NonNull
    public final TextView minutes;

    @NonNull
    public final TextView passes;

    @NonNull
    public final TextView points;

    @NonNull
    public final TextView rebounds;

    /**
     * Private, so the only way to get an instance is through bind, which guarantees all six views
     * are present.
     */
    private BasketballItemPlayerStatsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView matchDate, @NonNull TextView matchTeams, @NonNull TextView minutes,
            @NonNull TextView passes, @NonNull TextView points, @NonNull TextView rebounds) {
        this.rootView = rootView;
        this.matchDate = matchDate;
        this.matchTeams = matchTeams;
        this.minutes = minutes;
        this.passes = passes;
        this.points = points;
        this.rebounds = rebounds;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a detached view: with a null parent the root gets no layout parameters from a
     * container and is not attached anywhere.
     */
    @NonNull
    public static BasketballItemPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false and the attach is done separately with addView. A true
     * attachToParent with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static BasketballItemPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.basketball_item_player_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasketballItemPlayerStatsBinding bind(@NonNull View rootView) {
        // Shared by all six lookups; whichever id was set last before a break is the one the error
        // reports.
        int id;
        // The labeled block lets every failed lookup jump to the single error path below instead
        // of repeating the throw six times.
        missingId: {
            id = R.id.matchDate;
            TextView matchDate = ViewBindings.findChildViewById(rootView, id);
            if (matchDate == null) {
                break missingId;
            }

            id = R.id.matchTeams;
            TextView matchTeams = ViewBindings.findChildViewById(rootView, id);
            if (matchTeams == null) {
                break missingId;
            }

            id = R.id.minutes;
            TextView minutes = ViewBindings.findChildViewById(rootView, id);
            if (minutes == null) {
                break missingId;
            }

            id = R.id.passes;
            TextView passes = ViewBindings.findChildViewById(rootView, id);
            if (passes == null) {
                break missingId;
            }

            id = R.id.points;
            TextView points = ViewBindings.findChildViewById(rootView, id);
            if (points == null) {
                break missingId;
            }

            // rebounds is checked last, so it is named in an error only when the five views before
            // it were all found.
            id = R.id.rebounds;
            TextView rebounds = ViewBindings.findChildViewById(rootView, id);
            if (rebounds == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, which holds only if that is the layout's top
            // element; otherwise ClassCastException.
            return new BasketballItemPlayerStatsBinding((ConstraintLayout) rootView, matchDate,
                    matchTeams, minutes, passes, points, rebounds);
        }
        // Converts the numeric id into its resource name, so the message shows a readable
        // identifier rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
