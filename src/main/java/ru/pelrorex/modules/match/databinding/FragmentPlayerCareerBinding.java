/*
 * Binds the player career layout: a ConstraintLayout root with a RecyclerView, a ProgressBar, a
 * ProgressView, and two nested sub-bindings, ItemPlayerInfoBinding for header and
 * ItemSpinnerBinding for spinner. bind finds each child by id in a fixed order. For the two nested
 * ones it finds the container view first, then hands it to that type's own bind. The binding is
 * built only after all five children are resolved, and a missing id ends in a NullPointerException
 * naming it.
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

import ru.pelrorex.modules.core.databinding.ItemSpinnerBinding;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.match.R;

public final class FragmentPlayerCareerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A nested binding, so the header's own children are reached through this field's fields
     * rather than by lookups in this class.
     */
    @NonNull
    public final ItemPlayerInfoBinding header;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final ProgressBar loadingLine;
    @NonNull
    public final ProgressView progress;
    @NonNull
    public final ItemSpinnerBinding spinner;

    private FragmentPlayerCareerBinding(@NonNull final ConstraintLayout rootView, @NonNull final ItemPlayerInfoBinding header, @NonNull final RecyclerView list, @NonNull final ProgressBar loadingLine, @NonNull final ProgressView progress, @NonNull final ItemSpinnerBinding spinner) {
        this.rootView = rootView;
        this.header = header;
        this.list = list;
        this.loadingLine = loadingLine;
        this.progress = progress;
        this.spinner = spinner;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentPlayerCareerBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPlayerCareerBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated with parent for layout params but not attached by the inflater; a true
        // attachToParent requires a non-null parent for the addView below.
        final View root = inflater.inflate(R.layout.fragment_player_career, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPlayerCareerBinding bind(@NonNull final View rootView) {
        int id;
        missingId: {
            id = R.id.header;
            // Unlike the other children, header is tested for non-null, and the remaining lookups
            // sit inside that branch. A null header skips the branch and reaches the break below
            // while id is still R.id.header.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                // The header's sub-binding is created before the list lookup, so that work is done
                // even if a later child turns out to be missing.
                final ItemPlayerInfoBinding binding_header = ItemPlayerInfoBinding.bind(header);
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
                id = R.id.spinner;
                // Fetched as a plain View because only the container is needed here;
                // ItemSpinnerBinding.bind then maps the children inside it.
                final View spinner = ViewBindings.findChildViewById(rootView, id);
                if (spinner == null) {
                    break missingId;
                }
                final ItemSpinnerBinding binding_spinner = ItemSpinnerBinding.bind(spinner);
                // The cast to ConstraintLayout comes last, so a root of another type fails with
                // ClassCastException only once every child has resolved.
                return new FragmentPlayerCareerBinding((ConstraintLayout) rootView, binding_header, list, loadingLine, progress, binding_spinner);
            }
            // Reached only when header was null; misses inside the branch break out on their own.
            break missingId;
        }
        // id holds the last id tried, so the message names the first missing child in lookup
        // order.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
