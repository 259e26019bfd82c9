/*
 * Binds the activity_playoff layout. inflate builds the view tree from that layout and passes the
 * root to bind, which looks up the container and toolbar children by id, in that order. bind then
 * hands both, with the root cast to LinearLayout, to the private constructor. If either child is
 * missing, bind ends with a NullPointerException that names its resource.
 */
package ru.pelrorex.modules.playoff.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;
import ru.pelrorex.modules.playoff.R;

public final class ActivityPlayoffBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ElevatedToolBar toolbar;

    private ActivityPlayoffBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
            @NonNull ElevatedToolBar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayoffBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlayoffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the call returns the inflated view and not the parent; a
        // true attachToParent then adds it and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_playoff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlayoffBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws a ClassCastException
            // here.
            return new ActivityPlayoffBinding((LinearLayout) rootView, container, toolbar);
        }
        // id holds whichever of the two lookups failed, for example R.id.toolbar when only
        // container was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
