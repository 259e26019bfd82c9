/*
 * Wraps the LinearLayout root of hockey_item_tournament_stat_header_save and exposes it only
 * through getRoot, since no child views are bound. inflate creates the view and may attach it;
 * bind checks the view for null and casts it.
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

public final class HockeyItemTournamentStatHeaderSaveBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private HockeyItemTournamentStatHeaderSaveBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HockeyItemTournamentStatHeaderSaveBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout_ attributes on the root element, and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HockeyItemTournamentStatHeaderSaveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hockey_item_tournament_stat_header_save, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HockeyItemTournamentStatHeaderSaveBinding bind(@NonNull View rootView) {
        // A null argument fails here with the message "rootView" instead of being stored, which
        // keeps getRoot non-null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new HockeyItemTournamentStatHeaderSaveBinding((LinearLayout) rootView);
    }
}
