/*
 * Binds the views of the home-side goal row; its layout is merged into the parent passed to
 * inflate, and that parent becomes the root. inflate attaches the children and then calls bind,
 * which resolves anchor_center, goal_view_assistants, goal_view_minute and goal_view_player in
 * that order. On the first failed lookup it throws a NullPointerException that names the missing
 * id. It has the same field set and lookup order as the guest-side binding, with a different
 * layout resource.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ViewMatchOnlineGoalHomeBinding implements ViewBinding {
  /**
   * Holds the view the children were found in; for inflate this is the caller's parent, not a
   * newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Space anchorCenter;

  @NonNull
  public final LinearLayout goalViewAssistants;

  @NonNull
  public final TextView goalViewMinute;

  @NonNull
  public final TextView goalViewPlayer;

  private ViewMatchOnlineGoalHomeBinding(@NonNull View rootView, @NonNull Space anchorCenter,
      @NonNull LinearLayout goalViewAssistants, @NonNull TextView goalViewMinute,
      @NonNull TextView goalViewPlayer) {
    this.rootView = rootView;
    this.anchorCenter = anchorCenter;
    this.goalViewAssistants = goalViewAssistants;
    this.goalViewMinute = goalViewMinute;
    this.goalViewPlayer = goalViewPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchOnlineGoalHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front because the layout has no standalone root to return.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated children go straight into parent, so they share it with any children the parent
    // already had.
    inflater.inflate(R.layout.view_match_online_goal_home, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewMatchOnlineGoalHomeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be reported by name.
    int id;
    // The labelled block turns any failed lookup into a single exit path. Because id is assigned
    // before each search, a missing goal_view_minute, for example, reports goal_view_minute even
    // though anchor_center and goal_view_assistants were already found.
    missingId: {
      id = R.id.anchor_center;
      Space anchorCenter = ViewBindings.findChildViewById(rootView, id);
      if (anchorCenter == null) {
        break missingId;
      }

      id = R.id.goal_view_assistants;
      LinearLayout goalViewAssistants = ViewBindings.findChildViewById(rootView, id);
      if (goalViewAssistants == null) {
        break missingId;
      }

      id = R.id.goal_view_minute;
      TextView goalViewMinute = ViewBindings.findChildViewById(rootView, id);
      if (goalViewMinute == null) {
        break missingId;
      }

      id = R.id.goal_view_player;
      TextView goalViewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (goalViewPlayer == null) {
        break missingId;
      }

      return new ViewMatchOnlineGoalHomeBinding(rootView, anchorCenter, goalViewAssistants,
          goalViewMinute, goalViewPlayer);
    }
    // getResourceName converts the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
