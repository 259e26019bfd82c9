/*
 * Wraps the root LinearLayout of the hockey_item_player_career_goalkeeper layout so callers can
 * inflate it or bind an existing view and reach it through getRoot. Both inflate overloads end in
 * bind, which only checks for null and casts, because this layout exposes no child views.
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

public final class HockeyItemPlayerCareerGoalkeeperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private HockeyItemPlayerCareerGoalkeeperBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HockeyItemPlayerCareerGoalkeeperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HockeyItemPlayerCareerGoalkeeperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent supply layout params while
        // the call still returns the inflated root rather than the parent. When attachToParent is
        // true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(R.layout.hockey_item_player_career_goalkeeper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HockeyItemPlayerCareerGoalkeeperBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HockeyItemPlayerCareerGoalkeeperBinding((LinearLayout) rootView);
    }
}
