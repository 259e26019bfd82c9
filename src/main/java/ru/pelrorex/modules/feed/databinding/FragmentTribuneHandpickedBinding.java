/*
 * Binds the fragment_tribune_handpicked layout, with a LinearLayout root, to a posts list, a
 * SwipeRefreshLayout, and progress and zero-data views. inflate inflates the layout, optionally
 * adds it to a parent, and then calls bind. bind checks the four ids in a fixed order and throws
 * on the first absent one, so every field of a returned binding is non-null.
 */
package ru.pelrorex.modules.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.core.ui.view.ZeroDataView;
import ru.pelrorex.modules.feed.R;

public final class FragmentTribuneHandpickedBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout before storing it here, so another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView postsList;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final ZeroDataView zeroData;

  private FragmentTribuneHandpickedBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView postsList, @NonNull ProgressView progress,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ZeroDataView zeroData) {
    this.rootView = rootView;
    this.postsList = postsList;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTribuneHandpickedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTribuneHandpickedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent just lets the root get matching
    // layout parameters, and addView below attaches only when attachToParent is true, with a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_tribune_handpicked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTribuneHandpickedBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // postsList is looked up first, then progress, swipeRefresh and zeroData. The first null
    // result breaks out with id naming that view. For example, if only zeroData is missing, the
    // first three lookups succeed and the error names zeroData.
    missingId: {
      id = R.id.posts_list;
      RecyclerView postsList = ViewBindings.findChildViewById(rootView, id);
      if (postsList == null) {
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

      // All four views were found, so the binding is built with the casted root.
      return new FragmentTribuneHandpickedBinding((LinearLayout) rootView, postsList, progress,
          swipeRefresh, zeroData);
    }
    // The error message carries the resource name of the id that failed, not the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
