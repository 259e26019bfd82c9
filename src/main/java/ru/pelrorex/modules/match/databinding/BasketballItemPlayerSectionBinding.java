/*
 * Gives typed access to the title and four column TextViews of the basketball_item_player_section
 * layout, so callers do not look them up by id themselves. Each inflate overload builds the view
 * tree and hands it to bind, which finds every required child and returns a finished holder. bind
 * can also be called on a tree that already exists. The fields are filled once in the constructor,
 * and nothing is looked up after that.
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

public final class BasketballItemPlayerSectionBinding implements ViewBinding {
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
    public final TextView title;

    /**
     * Only bind calls this, and only after every view has been found, so no field of an instance
     * is ever null.
     */
    private BasketballItemPlayerSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView column0,
            @NonNull TextView column1, @NonNull TextView column2, @NonNull TextView column3,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.column0 = column0;
        this.column1 = column1;
        this.column2 = column2;
        this.column3 = column3;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BasketballItemPlayerSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so parent only supplies layout parameters, then adds the
     * root by hand when attachToParent is true. That case needs a non-null parent, or addView
     * throws NullPointerException.
     */
    @NonNull
    public static BasketballItemPlayerSectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.basketball_item_player_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasketballItemPlayerSectionBinding bind(@NonNull View rootView) {
        // id always holds the most recent id tried, so a break leaves it naming the view that was
        // not found.
        int id;
        // Lookups run in a fixed order and the first absent view is the one reported: if column2
        // and title were both missing, the message names column2.
        missingId: {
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

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; a root of any other type
            // throws ClassCastException here.
            return new BasketballItemPlayerSectionBinding((ConstraintLayout) rootView, column0, column1, column2, column3, title);
        }
        // Reached only through a break; getResourceName turns the numeric id into its readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
