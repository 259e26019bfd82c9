/*
 * Binds a player stats layout for which no child views are looked up, so the binding only carries
 * its LinearLayout root; inflate creates the layout and passes its root to bind.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.pelrorex.modules.match.R;

public final class LegacyFootballItemPlayerStatsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LegacyFootballItemPlayerStatsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LegacyFootballItemPlayerStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LegacyFootballItemPlayerStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.legacy_football_item_player_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LegacyFootballItemPlayerStatsBinding bind(@NonNull View rootView) {
        // No child ids exist to check, so the null test is bind's only validation before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a LinearLayout; any other type throws ClassCastException here.
        return new LegacyFootballItemPlayerStatsBinding((LinearLayout) rootView);
    }
}
