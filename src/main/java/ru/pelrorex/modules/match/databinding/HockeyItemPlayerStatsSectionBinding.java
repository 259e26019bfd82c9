/*
 * Binds a section row laid out by hockey_item_player_stats_section: a ConstraintLayout root
 * holding six column TextViews and a title TextView. It has the same column count as the per-match
 * stats row binding, with a title in place of the match date and teams. inflate creates the tree
 * and delegates to bind, which resolves all seven children in order and throws on the first one
 * that is absent.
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

public final class HockeyItemPlayerStatsSectionBinding implements ViewBinding {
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
     * title is looked up last, so it is reported missing only when all six columns were found.
     */
    @NonNull
    public final TextView title;

    private HockeyItemPlayerStatsSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView column0, @NonNull TextView column1, @NonNull TextView column2, @NonNull TextView column3, @NonNull TextView column4, @NonNull TextView column5, @NonNull TextView title) {
        this.rootView = rootView;
        this.column0 = column0;
        this.column1 = column1;
        this.column2 = column2;
        this.column3 = column3;
        this.column4 = column4;
        this.column5 = column5;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HockeyItemPlayerStatsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), so the root is not attached and receives
        // no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HockeyItemPlayerStatsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with attach false so that inflate returns the row root itself.
        // Attaching, if requested, is done by addView, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.hockey_item_player_stats_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HockeyItemPlayerStatsSectionBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this labelled block by break is the only path to the exception; reaching the
        // return means all seven lookups succeeded.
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
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException.
            return new HockeyItemPlayerStatsSectionBinding((ConstraintLayout) rootView, column0, column1, column2, column3, column4, column5, title);
        }
        // The numeric id is converted to its package:type/name resource name before it is added to
        // the message, so the failure points at a named view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
