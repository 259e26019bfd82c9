/*
 * Binds the ConstraintLayout root of the item_tournament_feed_match layout, whose match_view child
 * is bound as a nested ItemTeamFeedMatchBinding. bind resolves that one child and hands it to the
 * nested binding's bind. The root serves both as getRoot() and as teaserView.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ItemTournamentFeedMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemTeamFeedMatchBinding matchView;

  @NonNull
  public final ConstraintLayout teaserView;

  private ItemTournamentFeedMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemTeamFeedMatchBinding matchView, @NonNull ConstraintLayout teaserView) {
    this.rootView = rootView;
    this.matchView = matchView;
    this.teaserView = teaserView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTournamentFeedMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTournamentFeedMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tournament_feed_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTournamentFeedMatchBinding bind(@NonNull View rootView) {
    // Only match_view is looked up. A null result throws with its resource name before any nested
    // binding is attempted.
    int i = R.id.match_view;
    View matchView_ = ViewBindings.findChildViewById(rootView, i);
    if (matchView_ == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(i)));
    }
    ItemTeamFeedMatchBinding matchView = ItemTeamFeedMatchBinding.bind(matchView_);
    // The root layout itself serves as the teaser view.
    ConstraintLayout teaserView = (ConstraintLayout) rootView;
    // The same ConstraintLayout is passed as both rootView and teaserView, so getRoot() and
    // teaserView always return one object. The cast requires the bound root to be a
    // ConstraintLayout.
    return new ItemTournamentFeedMatchBinding(teaserView, matchView, teaserView);
  }
}
