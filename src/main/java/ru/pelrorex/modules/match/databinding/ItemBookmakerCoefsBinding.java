/*
 * Gives typed access to a ConstraintLayout row from item_bookmaker_coefs holding one ImageView and
 * three TextViews: drawCoef, guestTeamCoef and homeTeamCoef. inflate creates the row unattached,
 * adds it to a parent only when asked, then hands the row to bind. bind resolves the four ids in a
 * fixed order and builds the binding, or throws naming the first id it could not find.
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

public final class ItemBookmakerCoefsBinding implements ViewBinding {
    /**
     * Holds the same object as the row passed to bind, kept as a ConstraintLayout so getRoot can
     * return it without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bookmakerLogo;

    @NonNull
    public final TextView drawCoef;

    @NonNull
    public final TextView guestTeamCoef;

    @NonNull
    public final TextView homeTeamCoef;

    private ItemBookmakerCoefsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bookmakerLogo, @NonNull TextView drawCoef,
            @NonNull TextView guestTeamCoef, @NonNull TextView homeTeamCoef) {
        this.rootView = rootView;
        this.bookmakerLogo = bookmakerLogo;
        this.drawCoef = drawCoef;
        this.guestTeamCoef = guestTeamCoef;
        this.homeTeamCoef = homeTeamCoef;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBookmakerCoefsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attach, so the row is neither sized for nor added to any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBookmakerCoefsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while attachToRoot is false lets the row take layout parameters that
        // fit that parent's type without being added to it yet.
        View root = inflater.inflate(R.layout.item_bookmaker_coefs, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent at this point throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBookmakerCoefsBinding bind(@NonNull View rootView) {
        // The last id tried is kept so the failure message can name the missing view.
        int id;
        // Worked case: if guestTeamCoef is absent, bookmakerLogo and drawCoef are found, id stays
        // at R.id.guestTeamCoef, homeTeamCoef is never searched, and the message carries the
        // guestTeamCoef resource name.
        missingId: {
            id = R.id.bookmakerLogo;
            ImageView bookmakerLogo = ViewBindings.findChildViewById(rootView, id);
            if (bookmakerLogo == null) {
                break missingId;
            }

            id = R.id.drawCoef;
            TextView drawCoef = ViewBindings.findChildViewById(rootView, id);
            if (drawCoef == null) {
                break missingId;
            }

            id = R.id.guestTeamCoef;
            TextView guestTeamCoef = ViewBindings.findChildViewById(rootView, id);
            if (guestTeamCoef == null) {
                break missingId;
            }

            id = R.id.homeTeamCoef;
            TextView homeTeamCoef = ViewBindings.findChildViewById(rootView, id);
            if (homeTeamCoef == null) {
                break missingId;
            }

            return new ItemBookmakerCoefsBinding((ConstraintLayout) rootView, bookmakerLogo,
                    drawCoef, guestTeamCoef, homeTeamCoef);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
