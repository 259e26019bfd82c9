/*
 * Wraps the status-content layout and hands out its children as typed final fields: a FrameLayout
 * root holding a comment input container, a RecyclerView list, a progress view, a swipe-refresh
 * layout and an empty-data view. Both inflate overloads end in bind, which looks up every child by
 * ID once, so callers use the fields and never search again. The constructor is private and only
 * bind calls it, after all its null checks pass. So every instance holds all five children, or
 * bind throws instead.
 */
package ru.pelrorex.modules.statuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.statuses.R;

public final class FragmentStatusContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout commentInputContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ZeroDataView zeroData;

  private FragmentStatusContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout commentInputContainer, @NonNull RecyclerView list,
      @NonNull ProgressView progress, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.commentInputContainer = commentInputContainer;
    this.list = list;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatusContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatusContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout's own root
    // rather than the parent, and parent still supplies layout params. The addView below does the
    // attaching. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_status_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatusContentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the error below can name the missing one.
    int id;
    // Each step stores its ID in id before searching. A null result breaks out of this block to
    // the throw, so only the first missing view in this order is named. For example, a layout
    // lacking both list and zeroData fails naming list.
    missingId: {
      id = R.id.comment_input_container;
      FrameLayout commentInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentInputContainer == null) {
        break missingId;
      }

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

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.zeroData;
      ZeroDataView zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }

      return new FragmentStatusContentBinding((FrameLayout) rootView, commentInputContainer, list,
          progress, swipeRefresh, zeroData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
