/*
 * Binds a player statistics row made of four PlayerStatView children inside a LinearLayout root.
 * inflate builds the layout and passes its root to bind, which exposes the root twice, through
 * getRoot and as playerStat, and looks up stat1 to stat4 by id. A missing stat view makes bind
 * throw a NullPointerException naming it.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.views.PlayerStatView;

public final class LayoutPlayerStatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView: bind casts the root and passes it for both.
     */
    @NonNull
    public final LinearLayout playerStat;

    @NonNull
    public final PlayerStatView stat1;

    @NonNull
    public final PlayerStatView stat2;

    @NonNull
    public final PlayerStatView stat3;

    @NonNull
    public final PlayerStatView stat4;

    private LayoutPlayerStatBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout playerStat,
            @NonNull PlayerStatView stat1, @NonNull PlayerStatView stat2, @NonNull PlayerStatView stat3,
            @NonNull PlayerStatView stat4) {
        this.rootView = rootView;
        this.playerStat = playerStat;
        this.stat1 = stat1;
        this.stat2 = stat2;
        this.stat3 = stat3;
        this.stat4 = stat4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPlayerStatBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is inflated without container layout params and left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPlayerStatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_player_stat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlayerStatBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the exception below can name the first missing view.
        int id;
        missingId: {
            // The root itself is taken as playerStat; this cast runs before any lookup, so a root
            // that is not a LinearLayout fails with ClassCastException even when all four stat
            // views exist.
            LinearLayout playerStat = (LinearLayout) rootView;

            // The four lookups stop at the first null; if stat3 is absent, id holds R.id.stat3
            // when control leaves the block.
            id = R.id.stat1;
            PlayerStatView stat1 = ViewBindings.findChildViewById(rootView, id);
            if (stat1 == null) {
                break missingId;
            }

            id = R.id.stat2;
            PlayerStatView stat2 = ViewBindings.findChildViewById(rootView, id);
            if (stat2 == null) {
                break missingId;
            }

            id = R.id.stat3;
            PlayerStatView stat3 = ViewBindings.findChildViewById(rootView, id);
            if (stat3 == null) {
                break missingId;
            }

            id = R.id.stat4;
            PlayerStatView stat4 = ViewBindings.findChildViewById(rootView, id);
            if (stat4 == null) {
                break missingId;
            }

            // Casts the root a second time for the rootView field; it has already passed the same
            // cast above, so this one cannot fail.
            return new LayoutPlayerStatBinding((LinearLayout) rootView, playerStat, stat1, stat2, stat3, stat4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
