/*
 * Inflates the new-comment layout, a LinearLayout with a FrameLayout container and an
 * ElevatedToolBar, and exposes both children. Each inflate path ends in bind, which returns a
 * binding only when both IDs resolve.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;

public final class ActivityNewCommentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ElevatedToolBar toolbar;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityNewCommentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container, @NonNull ElevatedToolBar toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityNewCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNewCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, with parent used for layout params. With attachToParent
        // true, a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_new_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNewCommentBinding bind(@NonNull View rootView) {
        // container is looked up first. If it is missing, id is still R.id.container and the
        // toolbar is never searched.
        int id = R.id.container;
        FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            id = R.id.toolbar;
            ElevatedToolBar toolbar = (ElevatedToolBar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
                // Casting the root assumes a LinearLayout; any other type throws
                // ClassCastException here, after both children were found.
                return new ActivityNewCommentBinding((LinearLayout) rootView, container, toolbar);
            }
        }
        // The message joins the fixed prefix with the resource name of id, for example naming
        // toolbar when only the container was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
