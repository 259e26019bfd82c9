/*
 * Binds the fragment_team_stats layout, a ConstraintLayout root with a recycler list, a progress
 * view, an included spinners block and a zero-data view. inflate builds the tree without attaching
 * it and hands it to bind. bind finds each child in order, wraps the spinners block in its own
 * ItemSpinnersBinding, and throws a NullPointerException naming the first id it cannot find.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.databinding.ItemSpinnersBinding;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.match.R;

public final class FragmentTeamStatsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressView progress;

    /**
     * A nested binding for the included spinners layout rather than a View, so callers reach its
     * children through this object's fields.
     */
    @NonNull
    public final ItemSpinnersBinding spinners;

    @NonNull
    public final ZeroDataView zeroData;

    private FragmentTeamStatsBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView list, @NonNull ProgressView progress,
            @NonNull ItemSpinnersBinding spinners, @NonNull ZeroDataView zeroData) {
        this.rootView = rootView;
        this.list = list;
        this.progress = progress;
        this.spinners = spinners;
        this.zeroData = zeroData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent supplying layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTeamStatsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the layout's root is what gets bound. When attachToParent is
        // true, a null parent would fail at addView.
        View root = inflater.inflate(R.layout.fragment_team_stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTeamStatsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressView progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.spinners;
            // Fetched as a plain View, because only ItemSpinnersBinding.bind needs its concrete
            // type.
            View spinners = ViewBindings.findChildViewById(rootView, id);
            if (spinners == null) {
                break missingId;
            }
            // Bound before zeroData is checked. If zeroData is then missing, this nested binding
            // is discarded along with the other views, and the exception names zeroData.
            ItemSpinnersBinding binding_spinners = ItemSpinnersBinding.bind(spinners);

            id = R.id.zeroData;
            ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
            if (zeroData == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root; any other root type throws
            // ClassCastException.
            return new FragmentTeamStatsBinding((ConstraintLayout) rootView, list, progress,
                    binding_spinners, zeroData);
        }
        // id holds the last id assigned before the break, which is the id of the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
