/*
 * Wraps the item_stats_spinners layout so callers reach two spinners, their group containers and a
 * spacer through typed final fields instead of repeated lookups. Either inflate overload loads the
 * layout and hands the new root to bind. Bind finds each child by id and builds the object only
 * once all of them exist. The root itself serves as the spinner container, so getRoot and
 * spinnerContainer return the same LinearLayout.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ItemStatsSpinnersBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Space space;

    @NonNull
    public final Spinner spinner0;

    @NonNull
    public final RelativeLayout spinner0Group;

    @NonNull
    public final Spinner spinner1;

    @NonNull
    public final RelativeLayout spinner1Group;

    /**
     * Not looked up by id; bind assigns the root view here, so anything done to this field affects
     * the whole item.
     */
    @NonNull
    public final LinearLayout spinnerContainer;

    private ItemStatsSpinnersBinding(
        @NonNull LinearLayout rootView,
        @NonNull Space space,
        @NonNull Spinner spinner0,
        @NonNull RelativeLayout spinner0Group,
        @NonNull Spinner spinner1,
        @NonNull RelativeLayout spinner1Group,
        @NonNull LinearLayout spinnerContainer
    ) {
        this.rootView = rootView;
        this.space = space;
        this.spinner0 = spinner0;
        this.spinner0Group = spinner0Group;
        this.spinner1 = spinner1;
        this.spinner1Group = spinner1Group;
        this.spinnerContainer = spinnerContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStatsSpinnersBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStatsSpinnersBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing the parent while attaching false lets the inflater build layout params for that
        // parent; attaching is done separately below. If attachToParent is true with a null
        // parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.item_stats_spinners, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStatsSpinnersBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The lookups run in a fixed order, so when several views are absent the error names the
        // earliest one, for example space before spinner0.
        missingId: {
        id = R.id.space;
        Space space = ViewBindings.findChildViewById(rootView, id);
        if (space == null) {
        break missingId;
        }

        id = R.id.spinner0;
        Spinner spinner0 = ViewBindings.findChildViewById(rootView, id);
        if (spinner0 == null) {
        break missingId;
        }

        id = R.id.spinner0_group;
        RelativeLayout spinner0Group = ViewBindings.findChildViewById(rootView, id);
        if (spinner0Group == null) {
        break missingId;
        }

        id = R.id.spinner1;
        Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
        if (spinner1 == null) {
        break missingId;
        }

        id = R.id.spinner1_group;
        RelativeLayout spinner1Group = ViewBindings.findChildViewById(rootView, id);
        if (spinner1Group == null) {
        break missingId;
        }

        // The cast throws ClassCastException if the bound view is not a LinearLayout, before any
        // binding is created.
        LinearLayout spinnerContainer = (LinearLayout) rootView;

        return new ItemStatsSpinnersBinding((LinearLayout) rootView, space, spinner0, spinner0Group,
            spinner1, spinner1Group, spinnerContainer);
        }
        // Turns the numeric id into its resource name so the exception message names the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
