/*
 * Gives typed, final references to the MvpVotingPanel, RecyclerView and SwipeRefreshLayout of the
 * include_fragment_match_setup layout. inflate adds the layout's views straight into the caller's
 * parent and then hands that parent to bind. bind looks up each required view by id and either
 * builds the binding or throws, naming the first view it could not find. The constructor is
 * private, so a binding can only be made through bind.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.match.MvpVotingPanel;

public final class IncludeFragmentMatchSetupBinding implements ViewBinding {
  /**
   * Returned by getRoot; when the binding comes from inflate this is the caller's parent, not a
   * newly inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MvpVotingPanel mvpVotePanel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private IncludeFragmentMatchSetupBinding(@NonNull View rootView,
      @NonNull MvpVotingPanel mvpVotePanel, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.mvpVotePanel = mvpVotePanel;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFragmentMatchSetupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with a named
    // exception before the inflater is used.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind receives
    // parent rather than inflate's return value.
    inflater.inflate(R.layout.include_fragment_match_setup, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeFragmentMatchSetupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mvp_vote_panel;
      MvpVotingPanel mvpVotePanel = ViewBindings.findChildViewById(rootView, id);
      if (mvpVotePanel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new IncludeFragmentMatchSetupBinding(rootView, mvpVotePanel, recyclerView,
          swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
