/*
 * Gives typed access to the root LinearLayout of hockey_item_team_stat_player and nothing else,
 * since this layout has no bound children. Both inflate overloads funnel into bind, which checks
 * the root for null and casts it.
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

public final class HockeyItemTeamStatPlayerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private HockeyItemTeamStatPlayerBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HockeyItemTeamStatPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HockeyItemTeamStatPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching lets the root take layout params from it
        // while the call still returns the root.
        View root = inflater.inflate(R.layout.hockey_item_team_stat_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HockeyItemTeamStatPlayerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast fails with ClassCastException if the root is not a LinearLayout.
        return new HockeyItemTeamStatPlayerBinding((LinearLayout) rootView);
    }
}
