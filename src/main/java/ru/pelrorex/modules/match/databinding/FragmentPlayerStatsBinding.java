/*
 * Binds the player stats layout: a RecyclerView list, a ProgressBar loadingLine, a ProgressView
 * progress, and a spinners container wrapped in ItemSpinnersBinding. inflate builds the tree and
 * calls bind. bind resolves the four children in order, hands the spinners container to its own
 * binding, then constructs this binding. A missing child ends the labeled block and yields a
 * NullPointerException naming the id that failed.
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

public final class FragmentPlayerStatsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ProgressBar loadingLine;
    @NonNull
    public final ProgressView progress;
    /**
     * A nested binding, so the views inside the spinners container are reached through this field
     * instead of by separate lookups here.
     */
    @NonNull
    public final ItemSpinnersBinding spinners;

    private FragmentPlayerStatsBinding(@NonNull final ConstraintLayout rootView, @NonNull final RecyclerView list, @NonNull final ProgressBar loadingLine, @NonNull final ProgressView progress, @NonNull final ItemSpinnersBinding spinners) {
        this.rootView = rootView;
        this.list = list;
        this.loadingLine = loadingLine;
        this.progress = progress;
        this.spinners = spinners;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPlayerStatsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayerStatsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The root gets layout params from parent but is attached only in the next step, which
        // needs a non-null parent when attachToParent is true.
        final View root = inflater.inflate(R.layout.fragment_player_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayerStatsBinding bind(@NonNull final View rootView) {
        int id;
        // Each lookup sets id first, so a break leaves it on the failing child. For example, if
        // only progress is absent, list and loadingLine are found and the message names progress.
        missingId: {
            id = R.id.list;
            final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.loadingLine;
            final ProgressBar loadingLine = ViewBindings.findChildViewById(rootView, id);
            if (loadingLine == null) {
                break missingId;
            }
            id = R.id.progress;
            final ProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            id = R.id.spinners;
            // Fetched as a plain View; its inner structure is mapped by ItemSpinnersBinding.bind
            // in the next step, which runs only after the first three lookups have succeeded.
            final View spinners = ViewBindings.findChildViewById(rootView, id);
            if (spinners == null) {
                break missingId;
            }
            final ItemSpinnersBinding binding_spinners = ItemSpinnersBinding.bind(spinners);
            // The root is cast only once all four children are in hand, so a root that is not a
            // ConstraintLayout fails with ClassCastException here.
            return new FragmentPlayerStatsBinding((ConstraintLayout) rootView, list, loadingLine, progress, binding_spinners);
        }
        // Turns the numeric id into its resource entry name so the exception text identifies the
        // missing view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
