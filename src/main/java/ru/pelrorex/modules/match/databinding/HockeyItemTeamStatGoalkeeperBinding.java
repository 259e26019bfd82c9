/*
 * Wraps the root LinearLayout of hockey_item_team_stat_goalkeeper. No child views are bound, so
 * the binding only offers inflation, optional attachment and access to the root through getRoot.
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

public final class HockeyItemTeamStatGoalkeeperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private HockeyItemTeamStatGoalkeeperBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HockeyItemTeamStatGoalkeeperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HockeyItemTeamStatGoalkeeperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hockey_item_team_stat_goalkeeper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HockeyItemTeamStatGoalkeeperBinding bind(@NonNull View rootView) {
        // Without this check, casting a null rootView would succeed and store null, breaking
        // getRoot's non-null contract; a non-null view of another type still fails at the cast
        // with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HockeyItemTeamStatGoalkeeperBinding((LinearLayout) rootView);
    }
}
