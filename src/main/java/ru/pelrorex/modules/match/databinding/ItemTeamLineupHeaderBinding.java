/*
 * Keeps references to the four label views of the team lineup header row, whose root is a
 * RelativeLayout. Creation goes from inflate to bind to the private constructor. bind checks the
 * age, height, player and weight labels in that order and fails on the first one absent. All four
 * labels are RichTextView instances and stay fixed once the binding exists.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

public final class ItemTeamLineupHeaderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this same instance on each call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RichTextView playerAgeLabel;

  @NonNull
  public final RichTextView playerHeightLabel;

  @NonNull
  public final RichTextView playerLabel;

  @NonNull
  public final RichTextView playerWeightLabel;

  private ItemTeamLineupHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RichTextView playerAgeLabel, @NonNull RichTextView playerHeightLabel,
      @NonNull RichTextView playerLabel, @NonNull RichTextView playerWeightLabel) {
    this.rootView = rootView;
    this.playerAgeLabel = playerAgeLabel;
    this.playerHeightLabel = playerHeightLabel;
    this.playerLabel = playerLabel;
    this.playerWeightLabel = playerWeightLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamLineupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamLineupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when attachToParent is true, then added with addView, so both paths
    // end in bind on the same root view.
    View root = inflater.inflate(R.layout.item_team_lineup_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamLineupHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Any lookup that returns null jumps past the return to the exception, with id naming that
    // view.
    missingId: {
      id = R.id.player_age_label;
      RichTextView playerAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (playerAgeLabel == null) {
        break missingId;
      }

      id = R.id.player_height_label;
      RichTextView playerHeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (playerHeightLabel == null) {
        break missingId;
      }

      id = R.id.player_label;
      RichTextView playerLabel = ViewBindings.findChildViewById(rootView, id);
      if (playerLabel == null) {
        break missingId;
      }

      id = R.id.player_weight_label;
      RichTextView playerWeightLabel = ViewBindings.findChildViewById(rootView, id);
      if (playerWeightLabel == null) {
        break missingId;
      }

      // Only reached when all four labels exist; the root is cast to RelativeLayout.
      return new ItemTeamLineupHeaderBinding((RelativeLayout) rootView, playerAgeLabel,
          playerHeightLabel, playerLabel, playerWeightLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If player_height_label is absent while player_age_label is present, the message names
    // player_height_label and the weight label is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
