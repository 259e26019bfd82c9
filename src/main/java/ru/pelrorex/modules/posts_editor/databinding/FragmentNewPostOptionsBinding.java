/*
 * Gives typed access to the views of the fragment_new_post_options layout. The inflate overloads
 * build the view tree and pass its root to bind, which looks up three TextViews and a
 * NestedScrollView by id and keeps them, with the CoordinatorLayout root, in final fields. If any
 * of those ids is missing, bind throws rather than returning a partly filled holder.
 */
package ru.pelrorex.modules.posts_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.posts_editor.R;

public final class FragmentNewPostOptionsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView createNewPost;

    @NonNull
    public final TextView editPostDraft;

    @NonNull
    public final NestedScrollView scroll;

    /**
     * Private, so every instance comes from bind, which has already checked that each view was
     * found.
     */
    private FragmentNewPostOptionsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull TextView cancel, @NonNull TextView createNewPost,
            @NonNull TextView editPostDraft, @NonNull NestedScrollView scroll) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.createNewPost = createNewPost;
        this.editPostDraft = editPostDraft;
        this.scroll = scroll;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewPostOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewPostOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater give the root layout params for that parent
        // without attaching it; attaching happens just below, and only when asked for.
        View root = inflater.inflate(R.layout.fragment_new_post_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewPostOptionsBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in field order and the block is left at the first view not found, with
        // id still holding that view's id; e.g. if cancel is found but create_new_post is not, the
        // message names create_new_post.
        missingId: {
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.create_new_post;
            TextView createNewPost = ViewBindings.findChildViewById(rootView, id);
            if (createNewPost == null) {
                break missingId;
            }

            id = R.id.edit_post_draft;
            TextView editPostDraft = ViewBindings.findChildViewById(rootView, id);
            if (editPostDraft == null) {
                break missingId;
            }

            id = R.id.scroll;
            NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a CoordinatorLayout.
            return new FragmentNewPostOptionsBinding((CoordinatorLayout) rootView, cancel,
                    createNewPost, editPostDraft, scroll);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
