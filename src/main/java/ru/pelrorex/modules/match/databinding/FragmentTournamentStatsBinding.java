/*
 * Binds the fragment_tournament_stats layout, a ConstraintLayout root holding a recycler list, a
 * ProgressBar, a ProgressView and an included spinners block, to final fields. Its fields and
 * lookup order match the group stage binding; only the layout resource differs. inflate builds the
 * tree detached and then calls bind. bind checks each child, wraps the spinners block in an
 * ItemSpinnersBinding, and throws on the first missing id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.databinding.ItemSpinnersBinding;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.match.R;

public final class FragmentTournamentStatsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * Held alongside the custom progress view; the two are distinct views with distinct ids, and
     * both must be present.
     */
    @NonNull
    public final ProgressBar loadingLine;

    @NonNull
    public final ProgressView progress;

    /**
     * Wraps the included spinners layout, so its children are reached through this nested binding.
     */
    @NonNull
    public final ItemSpinnersBinding spinners;

    private FragmentTournamentStatsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView list, @NonNull ProgressBar loadingLine,
            @NonNull ProgressView progress, @NonNull ItemSpinnersBinding spinners) {
        this.rootView = rootView;
        this.list = list;
        this.loadingLine = loadingLine;
        this.progress = progress;
        this.spinners = spinners;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTournamentStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is inflated without container layout params and left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTournamentStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only this layout resource differs from the group stage binding. Because the ids are
        // looked up by the same constants, the layout must reuse those ids for bind to succeed.
        View root = inflater.inflate(R.layout.fragment_tournament_stats, parent, false);
        if (attachToParent) {
            // Manual attach step: parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTournamentStatsBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block skips construction and keeps id at the failing lookup. Views
        // after the first missing one are not searched.
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.loadingLine;
            ProgressBar loadingLine = ViewBindings.findChildViewById(rootView, id);
            if (loadingLine == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.spinners;
            View spinners = ViewBindings.findChildViewById(rootView, id);
            if (spinners == null) {
                break missingId;
            }
            // Runs only after spinners is found, since a null View would have broken out first.
            ItemSpinnersBinding binding_spinners = ItemSpinnersBinding.bind(spinners);

            // The root cast needs a ConstraintLayout, or it throws ClassCastException.
            return new FragmentTournamentStatsBinding((ConstraintLayout) rootView, list, loadingLine,
                    progress, binding_spinners);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
