/*
 * Binds item_show_more_results, a ConstraintLayout holding a ProgressBar and a RichTextView label.
 * bind finds progress first, then showMoreLabel, and throws with the resource name of the first
 * one missing. inflate builds the tree and passes the root to bind.
 */
package ru.pelrorex.modules.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;

public final class ItemShowMoreResultsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is a platform ProgressBar, unlike the ProgressView in ItemProgressFeedBinding, although
     * both are found under R.id.progress. Each binding searches only its own root, so the shared
     * ID does not mix them up.
     */
    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final RichTextView showMoreLabel;

    private ItemShowMoreResultsBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progress,
            @NonNull RichTextView showMoreLabel) {
        this.rootView = rootView;
        this.progress = progress;
        this.showMoreLabel = showMoreLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemShowMoreResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShowMoreResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_show_more_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShowMoreResultsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id naming that view, which skips the
        // constructor.
        missingId: {
            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.showMoreLabel;
            RichTextView showMoreLabel = ViewBindings.findChildViewById(rootView, id);
            if (showMoreLabel == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only after both children are found.
            return new ItemShowMoreResultsBinding((ConstraintLayout) rootView, progress, showMoreLabel);
        }
        // The ID is resolved to its resource name so the exception says which child was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
