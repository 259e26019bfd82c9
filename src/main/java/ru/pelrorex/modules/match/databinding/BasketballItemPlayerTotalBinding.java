/*
 * Binds the label and the minutes, passes, points and rebounds TextViews of the
 * basketball_item_player_total layout. Its fields are the stats row's four figures plus a label.
 * The flow is the same as the other bindings here: inflate produces the tree and calls bind, and
 * bind either returns an instance with every view set or throws for the first view it cannot find.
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

public final class BasketballItemPlayerTotalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView minutes;

    @NonNull
    public final TextView passes;

    @NonNull
    public final TextView points;

    @NonNull
    public final TextView rebounds;

    private BasketballItemPlayerTotalBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView label, @NonNull TextView minutes, @NonNull TextView passes,
            @NonNull TextView points, @NonNull TextView rebounds) {
        this.rootView = rootView;
        this.label = label;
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

    @NonNull
    public static BasketballItemPlayerTotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BasketballItemPlayerTotalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout parameters (attachToRoot false).
        // Attaching happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.basketball_item_player_total, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BasketballItemPlayerTotalBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the missing view's id, and
        // control falls through to the throw.
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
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

            // Last lookup; reaching the constructor call means all five views were present under
            // rootView.
            id = R.id.rebounds;
            TextView rebounds = ViewBindings.findChildViewById(rootView, id);
            if (rebounds == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new BasketballItemPlayerTotalBinding((ConstraintLayout) rootView, label, minutes,
                    passes, points, rebounds);
        }
        // The readable resource name makes the exception message point at the exact view that was
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
