/*
 * Binds the comments coordinator layout: a LinearLayout root holding an app bar with a collapsing
 * toolbar, a coordinator, a fragment container, a toolbar and two included layouts wrapped in
 * their own bindings. bind walks seven child IDs in a fixed order and builds the binding only if
 * every one resolves, and the root itself serves as container. The nested bindings for the mini
 * post and the parent comment are created during that walk, so their own missing-view checks run
 * before the toolbar is looked up.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.ElevatedAppBar;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;

public final class ActivityCommentsCoordinatorBinding implements ViewBinding {
    @NonNull
    public final ElevatedAppBar appbar;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;
    @NonNull
    public final FragmentContainerView commentFragmentContainer;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CoordinatorLayout coordinator;
    /**
     * Binding of the included mini-post layout, built by ItemMiniPostBinding.bind on the view
     * found under R.id.mini_post.
     */
    @NonNull
    public final ItemMiniPostBinding miniPost;
    @NonNull
    public final ItemParentCommentBinding parentComment;
    /**
     * Same object as container; both fields are set from the one rootView cast.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ElevatedToolBar toolbar;

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ActivityCommentsCoordinatorBinding(@NonNull LinearLayout rootView, @NonNull ElevatedAppBar appbar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FragmentContainerView commentFragmentContainer, @NonNull LinearLayout container, @NonNull CoordinatorLayout coordinator, @NonNull ItemMiniPostBinding miniPost, @NonNull ItemParentCommentBinding parentComment, @NonNull ElevatedToolBar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.collapsingToolbar = collapsingToolbar;
        this.commentFragmentContainer = commentFragmentContainer;
        this.container = container;
        this.coordinator = coordinator;
        this.miniPost = miniPost;
        this.parentComment = parentComment;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityCommentsCoordinatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommentsCoordinatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. When attachToParent is true it must be
        // non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_comments_coordinator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommentsCoordinatorBinding bind(@NonNull View rootView) {
        int id = R.id.appbar;
        ElevatedAppBar appbar = (ElevatedAppBar) ViewBindings.findChildViewById(rootView, id);
        if (appbar != null) {
            id = R.id.collapsingToolbar;
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbar != null) {
                id = R.id.comment_fragment_container;
                FragmentContainerView commentFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
                if (commentFragmentContainer != null) {
                    // container needs no lookup: it is the root cast to LinearLayout. The cast
                    // runs only after the first three views are found, so a wrong root type
                    // surfaces as ClassCastException at this point.
                    LinearLayout container = (LinearLayout) rootView;
                    id = R.id.coordinator;
                    CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                    if (coordinator != null) {
                        id = R.id.mini_post;
                        View miniPost = ViewBindings.findChildViewById(rootView, id);
                        if (miniPost != null) {
                            // Binding the include here can itself throw, naming a view missing
                            // inside the mini post, before parent_comment or toolbar are checked.
                            ItemMiniPostBinding miniPostBinding = ItemMiniPostBinding.bind(miniPost);
                            id = R.id.parent_comment;
                            View parentComment = ViewBindings.findChildViewById(rootView, id);
                            if (parentComment != null) {
                                ItemParentCommentBinding parentCommentBinding = ItemParentCommentBinding.bind(parentComment);
                                id = R.id.toolbar;
                                ElevatedToolBar toolbar = (ElevatedToolBar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    // container is passed twice, as rootView and as the container
                                    // field.
                                    return new ActivityCommentsCoordinatorBinding(container, appbar, collapsingToolbar, commentFragmentContainer, container, coordinator, miniPostBinding, parentCommentBinding, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds whichever of the seven IDs failed, for example R.id.coordinator if the
        // first three were found but the coordinator was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
