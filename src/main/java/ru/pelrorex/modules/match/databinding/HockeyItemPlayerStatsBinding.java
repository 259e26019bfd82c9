/*
 * Keeps direct references to one hockey_item_player_stats row: its root ConstraintLayout, six
 * column TextViews, and the matchDate and matchTeams TextViews. inflate produces the view tree,
 * attaches it to a parent only on request, and passes it to bind. bind looks up all eight children
 * by id in a fixed order and fails on the first one that is missing. After construction every
 * field is final and non-null, so a holder can keep the binding and update text without further
 * lookups.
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

public final class HockeyItemPlayerStatsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView column0;

    @NonNull
    public final TextView column1;

    @NonNull
    public final TextView column2;

    @NonNull
    public final TextView column3;

    @NonNull
    public final TextView column4;

    @NonNull
    public final TextView column5;

    /**
     * matchDate and matchTeams are resolved after the six columns, so a layout missing both a
     * column and matchDate reports the column.
     */
    @NonNull
    public final TextView matchDate;

    @NonNull
    public final TextView matchTeams;

    private HockeyItemPlayerStatsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView column0, @NonNull TextView column1, @NonNull TextView column2, @NonNull TextView column3, @NonNull TextView column4, @NonNull TextView column5, @NonNull TextView matchDate, @NonNull TextView matchTeams) {
        this.rootView = rootView;
        this.column0 = column0;
        this.column1 = column1;
        this.column2 = column2;
        this.column3 = column3;
        this.column4 = column4;
        this.column5 = column5;
        this.matchDate = matchDate;
        this.matchTeams = matchTeams;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HockeyItemPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout_ attributes on the root element, and
        // the row is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HockeyItemPlayerStatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the return value as the inflated root. Because attaching is
        // done afterwards by addView, attachToParent true must come with a non-null parent.
        View root = inflater.inflate(R.layout.hockey_item_player_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HockeyItemPlayerStatsBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup so that, when a lookup returns null and control breaks
        // out, the message below names the exact view that was missing.
        missingId:
        {
            id = R.id.column0;
            TextView column0 = ViewBindings.findChildViewById(rootView, id);
            if (column0 == null) {
                break missingId;
            }
            id = R.id.column1;
            TextView column1 = ViewBindings.findChildViewById(rootView, id);
            if (column1 == null) {
                break missingId;
            }
            id = R.id.column2;
            TextView column2 = ViewBindings.findChildViewById(rootView, id);
            if (column2 == null) {
                break missingId;
            }
            id = R.id.column3;
            TextView column3 = ViewBindings.findChildViewById(rootView, id);
            if (column3 == null) {
                break missingId;
            }
            id = R.id.column4;
            TextView column4 = ViewBindings.findChildViewById(rootView, id);
            if (column4 == null) {
                break missingId;
            }
            id = R.id.column5;
            TextView column5 = ViewBindings.findChildViewById(rootView, id);
            if (column5 == null) {
                break missingId;
            }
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
            return new HockeyItemPlayerStatsBinding((ConstraintLayout) rootView, column0, column1, column2, column3, column4, column5, matchDate, matchTeams);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
