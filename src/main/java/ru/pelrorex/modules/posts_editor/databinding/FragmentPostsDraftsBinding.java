/*
 * Gives typed access to the views of the fragment_posts_drafts layout: a divider, a RecyclerView,
 * a Button, a FrameLayout and a SwipeRefreshLayout, held together with the ConstraintLayout root.
 * inflate builds the tree and hands the root to bind. bind does the id lookups, and any id it
 * cannot find stops it with an exception, so a holder it returns never has a null field. Callers
 * reach the views through the public final fields and the root through getRoot.
 */
package ru.pelrorex.modules.posts_editor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.posts_editor.R;

public final class FragmentPostsDraftsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final Button newPostButton;

    @NonNull
    public final FrameLayout newPostContainer;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private FragmentPostsDraftsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
            @NonNull RecyclerView list, @NonNull Button newPostButton,
            @NonNull FrameLayout newPostContainer, @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.divider = divider;
        this.list = list;
        this.newPostButton = newPostButton;
        this.newPostContainer = newPostContainer;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPostsDraftsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached root with no parent layout params; the caller adds it to a container
        // later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPostsDraftsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params;
        // attachToParent false here keeps the inflater from adding the root, which the next lines
        // do on request.
        View root = inflater.inflate(R.layout.fragment_posts_drafts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPostsDraftsBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it names the view that failed.
        int id;
        // Lookups go in the order divider, list, new_post_button, new_post_container,
        // swipeRefresh, and only the first missing one is reported; e.g. a layout lacking both
        // list and swipeRefresh is reported as lacking list.
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.new_post_button;
            Button newPostButton = ViewBindings.findChildViewById(rootView, id);
            if (newPostButton == null) {
                break missingId;
            }

            id = R.id.new_post_container;
            FrameLayout newPostContainer = ViewBindings.findChildViewById(rootView, id);
            if (newPostContainer == null) {
                break missingId;
            }

            id = R.id.swipeRefresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a ConstraintLayout.
            return new FragmentPostsDraftsBinding((ConstraintLayout) rootView, divider, list,
                    newPostButton, newPostContainer, swipeRefresh);
        }
        // getResourceName gives the full package:type/name of the missing id, which makes the
        // message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
