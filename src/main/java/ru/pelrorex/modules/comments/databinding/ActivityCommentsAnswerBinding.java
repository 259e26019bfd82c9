/*
 * Inflates the comment-answer layout, a LinearLayout holding a RecyclerView and an
 * ElevatedToolBar, and exposes those views as fields. Both inflate overloads end in bind, which
 * looks up each child by ID and either builds the binding or throws if a view is missing.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;

public final class ActivityCommentsAnswerBinding implements ViewBinding {
    @NonNull
    public final RecyclerView listRecycler;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ElevatedToolBar toolbar;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityCommentsAnswerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listRecycler, @NonNull ElevatedToolBar toolbar) {
        this.rootView = rootView;
        this.listRecycler = listRecycler;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCommentsAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentsAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout params without attaching
        // the view. Attaching is done by hand below, so parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_comments_answer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentsAnswerBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up, so if listRecycler is found but toolbar is not,
        // the error below names toolbar.
        int id = R.id.listRecycler;
        RecyclerView listRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (listRecycler != null) {
            id = R.id.toolbar;
            ElevatedToolBar toolbar = (ElevatedToolBar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // The cast fails with ClassCastException if the inflated root is not a
                // LinearLayout.
                return new ActivityCommentsAnswerBinding((LinearLayout) rootView, listRecycler, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
