/*
 * Gives typed access to a header row from item_bookmaker_coefs_header: a ConstraintLayout root
 * holding one TextView and two ImageViews. The inflate overloads build the row unattached, attach
 * it to a parent only when asked, and pass the row to bind. bind looks up the three ids in order
 * and either returns a binding over them or throws with the resource name of the first missing
 * one.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ItemBookmakerCoefsHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView draw;

    @NonNull
    public final ImageView guestTeamLogo;

    @NonNull
    public final ImageView homeTeamLogo;

    private ItemBookmakerCoefsHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView draw, @NonNull ImageView guestTeamLogo,
            @NonNull ImageView homeTeamLogo) {
        this.rootView = rootView;
        this.draw = draw;
        this.guestTeamLogo = guestTeamLogo;
        this.homeTeamLogo = homeTeamLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookmakerCoefsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling inflate(inflater, null, false): the row is neither attached to nor sized
        // for any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookmakerCoefsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_bookmaker_coefs_header, parent, false);
        // With attachToParent set to true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookmakerCoefsHeaderBinding bind(@NonNull View rootView) {
        // The last id tried is kept so the failure message can name the missing view.
        int id;
        missingId: {
            id = R.id.draw;
            TextView draw = ViewBindings.findChildViewById(rootView, id);
            if (draw == null) {
                break missingId;
            }

            id = R.id.guestTeamLogo;
            // If this id exists but its view is not an ImageView, the assignment fails with
            // ClassCastException instead of being reported as missing.
            ImageView guestTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (guestTeamLogo == null) {
                break missingId;
            }

            id = R.id.homeTeamLogo;
            ImageView homeTeamLogo = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamLogo == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; the cast is checked only after all three
            // lookups have passed.
            return new ItemBookmakerCoefsHeaderBinding((ConstraintLayout) rootView, draw,
                    guestTeamLogo, homeTeamLogo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
