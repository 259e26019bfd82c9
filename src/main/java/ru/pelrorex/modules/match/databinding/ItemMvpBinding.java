/*
 * Keeps references to five child views of a CardView: the TextViews playerAmplua, playerName,
 * playerNumber and playerTeam, and the ImageView playerLogo. The inflate methods build the card
 * from the item_mvp layout and pass it to bind. bind finds each child by id and returns the
 * holder, or throws naming the first missing id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ItemMvpBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView playerAmplua;

    @NonNull
    public final ImageView playerLogo;

    @NonNull
    public final TextView playerName;

    @NonNull
    public final TextView playerNumber;

    @NonNull
    public final TextView playerTeam;

    /**
     * Private, so the only instances are the ones bind builds after all five lookups succeed.
     */
    private ItemMvpBinding(@NonNull CardView rootView, @NonNull TextView playerAmplua,
            @NonNull ImageView playerLogo, @NonNull TextView playerName,
            @NonNull TextView playerNumber, @NonNull TextView playerTeam) {
        this.rootView = rootView;
        this.playerAmplua = playerAmplua;
        this.playerLogo = playerLogo;
        this.playerName = playerName;
        this.playerNumber = playerNumber;
        this.playerTeam = playerTeam;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMvpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the card is inflated without parent layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMvpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the card is returned rather than the parent. addView then
        // attaches it when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.item_mvp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMvpBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by resource name.
        int id;
        // Lookups run from player_amplua to player_team, and a break lands at the throw with id
        // set to the first one missing. With player_logo and player_team both absent, the message
        // names player_logo.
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

            id = R.id.player_team;
            TextView playerTeam = ViewBindings.findChildViewById(rootView, id);
            if (playerTeam == null) {
                break missingId;
            }

            // Unlike the sibling row holders, this root is a CardView; a layout with a different
            // root class throws ClassCastException on this cast.
            return new ItemMvpBinding((CardView) rootView, playerAmplua, playerLogo, playerName,
                    playerNumber, playerTeam);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
