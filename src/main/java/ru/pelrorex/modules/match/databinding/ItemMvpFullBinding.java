/*
 * Keeps references to six children of a LinearLayout from the item_mvp_full layout: the same five
 * player views as the card holder, plus playerRating, an MvpRatingView. The inflate methods build
 * the row and hand it to bind. bind looks up each child by id in order and returns the holder, or
 * throws naming the first id it could not find.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.match.MvpRatingView;

public final class ItemMvpFullBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView playerAmplua;

    @NonNull
    public final ImageView playerLogo;

    @NonNull
    public final TextView playerName;

    @NonNull
    public final TextView playerNumber;

    /**
     * MvpRatingView comes from the legacy view package, and bind requires a view of this class
     * under player_rating.
     */
    @NonNull
    public final MvpRatingView playerRating;

    @NonNull
    public final TextView playerTeam;

    /**
     * Private; every instance comes from bind after all six children were found.
     */
    private ItemMvpFullBinding(@NonNull LinearLayout rootView, @NonNull TextView playerAmplua,
            @NonNull ImageView playerLogo, @NonNull TextView playerName,
            @NonNull TextView playerNumber, @NonNull MvpRatingView playerRating,
            @NonNull TextView playerTeam) {
        this.rootView = rootView;
        this.playerAmplua = playerAmplua;
        this.playerLogo = playerLogo;
        this.playerName = playerName;
        this.playerNumber = playerNumber;
        this.playerRating = playerRating;
        this.playerTeam = playerTeam;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMvpFullBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching, so the row gets no parent layout params and is not placed
        // in any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMvpFullBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so root is the inflated row itself. addView does the
        // attaching when asked and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_mvp_full, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMvpFullBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // A break from any check skips the return and reaches the throw with id still holding the
        // failed lookup. If every child up to player_number is found but player_rating is missing,
        // the message names player_rating.
        missingId: {
            id = R.id.player_amplua;
            TextView playerAmplua = ViewBindings.findChildViewById(rootView, id);
            if (playerAmplua == null) {
                break missingId;
            }

            id = R.id.player_logo;
            ImageView playerLogo = ViewBindings.findChildViewById(rootView, id);
            if (playerLogo == null) {
                break missingId;
            }

            id = R.id.player_name;
            TextView playerName = ViewBindings.findChildViewById(rootView, id);
            if (playerName == null) {
                break missingId;
            }

            id = R.id.player_number;
            TextView playerNumber = ViewBindings.findChildViewById(rootView, id);
            if (playerNumber == null) {
                break missingId;
            }

            id = R.id.player_rating;
            MvpRatingView playerRating = ViewBindings.findChildViewById(rootView, id);
            if (playerRating == null) {
                break missingId;
            }

            id = R.id.player_team;
            TextView playerTeam = ViewBindings.findChildViewById(rootView, id);
            if (playerTeam == null) {
                break missingId;
            }

            // The root here must be a LinearLayout, not a CardView as in the shorter player card,
            // or this cast throws ClassCastException.
            return new ItemMvpFullBinding((LinearLayout) rootView, playerAmplua, playerLogo,
                    playerName, playerNumber, playerRating, playerTeam);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
