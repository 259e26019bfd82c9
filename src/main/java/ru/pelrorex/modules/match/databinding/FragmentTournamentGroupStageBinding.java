/*
 * Binds the fragment_tournament_group_stage layout, a ConstraintLayout root with a recycler list,
 * a ProgressBar, a ProgressView and an included spinners block. inflate creates the tree without
 * attaching it and calls bind. bind resolves the four children in order and wraps the spinners
 * block in an ItemSpinnersBinding. It throws a NullPointerException naming the first missing id,
 * and otherwise builds the instance through the private constructor.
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

public final class FragmentTournamentGroupStageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    /**
     * A platform ProgressBar, separate from the custom progress view below; both are required and
     * are bound independently.
     */
    @NonNull
    public final ProgressBar loadingLine;

    @NonNull
    public final ProgressView progress;

    /**
     * A nested binding for the included layout, not a raw View.
     */
    @NonNull
    public final ItemSpinnersBinding spinners;

    private FragmentTournamentGroupStageBinding(@NonNull ConstraintLayout rootView,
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
    public static FragmentTournamentGroupStageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTournamentGroupStageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout's own root is returned and bound. Attaching, if
        // requested, happens by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_tournament_group_stage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTournamentGroupStageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order matters for the error: if both loadingLine and progress are absent, only
            // loadingLine is reported, because the break happens at the first null.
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
            // The spinners check comes last, so its nested binding is created only after the other
            // three views are found.
            View spinners = ViewBindings.findChildViewById(rootView, id);
            if (spinners == null) {
                break missingId;
            }
            ItemSpinnersBinding binding_spinners = ItemSpinnersBinding.bind(spinners);

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new FragmentTournamentGroupStageBinding((ConstraintLayout) rootView, list,
                    loadingLine, progress, binding_spinners);
        }
        // Example: a missing loadingLine makes the message end with the full
        // package:id/loadingLine resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
