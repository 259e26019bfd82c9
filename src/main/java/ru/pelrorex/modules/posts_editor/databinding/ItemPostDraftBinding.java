/*
 * Gives typed access to the views of the item_post_draft layout: three SizeableTextViews, an
 * ImageView and a divider View under a ConstraintLayout root. inflate creates the tree and passes
 * its root to bind, which finds each view by id and builds the holder. A missing id makes bind
 * throw, naming the first id it could not find.
 */
package ru.pelrorex.modules.posts_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.SizeableTextView;
import ru.pelrorex.modules.posts_editor.R;

public final class ItemPostDraftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SizeableTextView blogTitle;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView image;

    @NonNull
    public final SizeableTextView time;

    @NonNull
    public final SizeableTextView title;

    /**
     * Private; instances come only from bind after all five lookups have succeeded.
     */
    private ItemPostDraftBinding(@NonNull ConstraintLayout rootView,
            @NonNull SizeableTextView blogTitle, @NonNull View divider, @NonNull ImageView image,
            @NonNull SizeableTextView time, @NonNull SizeableTextView title) {
        this.rootView = rootView;
        this.blogTitle = blogTitle;
        this.divider = divider;
        this.image = image;
        this.time = time;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostDraftBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostDraftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the root while parent still supplies layout
        // params; it is attached just below only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_post_draft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostDraftBinding bind(@NonNull View rootView) {
        // Records the id of the current lookup so the error path can name the view that was
        // missing.
        int id;
        // Checks run in the order blogTitle, divider, image, time, title; a break skips the
        // constructor and goes straight to the exception.
        missingId: {
            id = R.id.blogTitle;
            SizeableTextView blogTitle = ViewBindings.findChildViewById(rootView, id);
            if (blogTitle == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.time;
            SizeableTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.title;
            SizeableTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new ItemPostDraftBinding((ConstraintLayout) rootView, blogTitle, divider, image,
                    time, title);
        }
        // Reached only after a break; the resource name of the failed id is put into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
