/*
 * Binds the comments screen layout: a LinearLayout root holding an app bar with a collapsing
 * toolbar and toolbar, a coordinator, a recycler and two included item layouts. bind looks up each
 * view by ID in a fixed order and wraps the two included views in their own binding classes. It
 * stops at the first view that is absent. Only the collapsing toolbar, toolbar, recycler and the
 * two nested bindings are exposed as fields. The app bar and coordinator are only checked for
 * presence.
 */
package ru.pelrorex.modules.comments.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import ru.pelrorex.modules.comments.R;
import ru.pelrorex.modules.core.ui.view.ElevatedAppBar;
import ru.pelrorex.modules.core.ui.view.ElevatedToolBar;

public final class CommentsCoordinatorActivityBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Wraps the included mini-post view; bind builds it from the child with ID mini_post.
   */
  @NonNull
  public final ItemMiniPostBinding miniPost;

  @NonNull
  public final ItemParentCommentBinding parentComment;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ElevatedToolBar toolbar;

  private CommentsCoordinatorActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ElevatedAppBar appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull LinearLayout root, @NonNull CoordinatorLayout coordinator,
      @NonNull ItemMiniPostBinding miniPost, @NonNull ItemParentCommentBinding parentComment,
      @NonNull RecyclerView recycler, @NonNull ElevatedToolBar toolbar) {
    this.rootView = rootView;
    this.collapsingToolbar = collapsingToolbar;
    this.miniPost = miniPost;
    this.parentComment = parentComment;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsCoordinatorActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.appbar;
      ElevatedAppBar appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root cast comes after the app bar and collapsing toolbar lookups. A missing app bar is
      // therefore reported before a non-LinearLayout root fails with ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.mini_post;
      View miniPost = ViewBindings.findChildViewById(rootView, id);
      if (miniPost == null) {
        break missingId;
      }
      // The included view is first found as a plain View, so its absence is reported by this
      // method's ID before the nested binding is built over it.
      ItemMiniPostBinding binding_miniPost = ItemMiniPostBinding.bind(miniPost);

      id = R.id.parent_comment;
      View parentComment = ViewBindings.findChildViewById(rootView, id);
      if (parentComment == null) {
        break missingId;
      }
      ItemParentCommentBinding binding_parentComment = ItemParentCommentBinding.bind(parentComment);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ElevatedToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new CommentsCoordinatorActivityBinding((LinearLayout) rootView, appbar,
          collapsingToolbar, root, coordinator, binding_miniPost, binding_parentComment, recycler,
          toolbar);
    }
    // Reports the ID assigned last, which is the first lookup that returned null. For example,
    // with mini_post absent the message names mini_post, and parent_comment, recycler and toolbar
    // are never searched.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
