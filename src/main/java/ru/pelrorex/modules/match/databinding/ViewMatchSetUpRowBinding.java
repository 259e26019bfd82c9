/*
 * Binds a row of five SetUpPlayerView slots that is inflated into a caller's parent, with the
 * parent kept as the root. inflate merges the row into the parent and calls bind. bind looks up
 * match_online_set_up_player1 through match_online_set_up_player5 in ascending order and fails on
 * the first one missing. The slots are exposed as five separate final fields rather than a
 * collection, so callers address each position by its field name.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.match.SetUpPlayerView;

public final class ViewMatchSetUpRowBinding implements ViewBinding {
  /**
   * The container in which the five slots were found; after inflate it is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final SetUpPlayerView matchOnlineSetUpPlayer1;

  @NonNull
  public final SetUpPlayerView matchOnlineSetUpPlayer2;

  @NonNull
  public final SetUpPlayerView matchOnlineSetUpPlayer3;

  @NonNull
  public final SetUpPlayerView matchOnlineSetUpPlayer4;

  @NonNull
  public final SetUpPlayerView matchOnlineSetUpPlayer5;

  /**
   * All five parameters share one type, so the order of arguments alone maps id N to field N;
   * swapping two arguments would compile and silently mix up the slots.
   */
  private ViewMatchSetUpRowBinding(@NonNull View rootView,
      @NonNull SetUpPlayerView matchOnlineSetUpPlayer1,
      @NonNull SetUpPlayerView matchOnlineSetUpPlayer2,
      @NonNull SetUpPlayerView matchOnlineSetUpPlayer3,
      @NonNull SetUpPlayerView matchOnlineSetUpPlayer4,
      @NonNull SetUpPlayerView matchOnlineSetUpPlayer5) {
    this.rootView = rootView;
    this.matchOnlineSetUpPlayer1 = matchOnlineSetUpPlayer1;
    this.matchOnlineSetUpPlayer2 = matchOnlineSetUpPlayer2;
    this.matchOnlineSetUpPlayer3 = matchOnlineSetUpPlayer3;
    this.matchOnlineSetUpPlayer4 = matchOnlineSetUpPlayer4;
    this.matchOnlineSetUpPlayer5 = matchOnlineSetUpPlayer5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchSetUpRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected before inflation, because the row's views need a group to be added
    // to and that group becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching into parent means the five slots appear alongside whatever the parent already
    // holds, and bind searches the whole parent.
    inflater.inflate(R.layout.view_match_set_up_row, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMatchSetUpRowBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first gap. For example, if player3 is absent, slots 1 and 2 are found,
    // id is left at match_online_set_up_player3, and slots 4 and 5 are never searched, so the
    // message always names the lowest-numbered missing slot.
    missingId: {
      id = R.id.match_online_set_up_player1;
      // A view with this id that is not a SetUpPlayerView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      SetUpPlayerView matchOnlineSetUpPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineSetUpPlayer1 == null) {
        break missingId;
      }

      id = R.id.match_online_set_up_player2;
      SetUpPlayerView matchOnlineSetUpPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineSetUpPlayer2 == null) {
        break missingId;
      }

      id = R.id.match_online_set_up_player3;
      SetUpPlayerView matchOnlineSetUpPlayer3 = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineSetUpPlayer3 == null) {
        break missingId;
      }

      id = R.id.match_online_set_up_player4;
      SetUpPlayerView matchOnlineSetUpPlayer4 = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineSetUpPlayer4 == null) {
        break missingId;
      }

      id = R.id.match_online_set_up_player5;
      SetUpPlayerView matchOnlineSetUpPlayer5 = ViewBindings.findChildViewById(rootView, id);
      if (matchOnlineSetUpPlayer5 == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, so every field is non-null.
      return new ViewMatchSetUpRowBinding(rootView, matchOnlineSetUpPlayer1, matchOnlineSetUpPlayer2,
          matchOnlineSetUpPlayer3, matchOnlineSetUpPlayer4, matchOnlineSetUpPlayer5);
    }
    // Converts the missing slot's id into its package:type/entry name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
