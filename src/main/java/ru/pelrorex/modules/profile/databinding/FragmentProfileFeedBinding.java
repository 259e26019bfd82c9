/*
 * Gives typed access to the views of the fragment_profile_feed layout. inflate() builds the view
 * tree and hands it to bind(), which finds the list, new-post button, progress view, swipe-refresh
 * layout and included zero-data block by id. Either the binding is returned with every field set
 * or it is not created at all, because bind() throws on the first absent id or on a root that is
 * not a ConstraintLayout.
 */
package ru.pelrorex.modules.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.databinding.ViewZeroData2Binding;
import ru.pelrorex.modules.core.ui.view.ProgressView;
import ru.pelrorex.modules.profile.R;

public final class FragmentProfileFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button newPostButton;

  @NonNull
  public final ProgressView progress;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Holds the included zero-data layout's own binding, which gives access to its inner views
   * instead of a bare View.
   */
  @NonNull
  public final ViewZeroData2Binding zeroData;

  private FragmentProfileFeedBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull Button newPostButton, @NonNull ProgressView progress,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull ViewZeroData2Binding zeroData) {
    this.rootView = rootView;
    this.list = list;
    this.newPostButton = newPostButton;
    this.progress = progress;
    this.swipeRefresh = swipeRefresh;
    this.zeroData = zeroData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can generate layout params. Attaching is done below
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileFeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Checked after list, so this id is named only when list was found.
      id = R.id.new_post_button;
      Button newPostButton = ViewBindings.findChildViewById(rootView, id);
      if (newPostButton == null) {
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
      View zeroData = ViewBindings.findChildViewById(rootView, id);
      if (zeroData == null) {
        break missingId;
      }
      ViewZeroData2Binding binding_zeroData = ViewZeroData2Binding.bind(zeroData);

      // The root cast assumes a ConstraintLayout; any other root throws ClassCastException even
      // when all five ids were found.
      return new FragmentProfileFeedBinding((ConstraintLayout) rootView, list, newPostButton,
          progress, swipeRefresh, binding_zeroData);
    }
    // Gets the package-qualified name of the failing id for the message, e.g. one ending in
    // id/new_post_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
