/*
 * Gives typed access to the trainer row of a team lineup: a flags holder, a logo image and a name
 * text under a LinearLayout root. inflate produces the row and passes it to bind. bind finds the
 * three views in that order and only then builds the binding with the private constructor. A
 * missing view ends in a NullPointerException instead of a binding.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ItemTeamLineupTrainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout kept as a container; this class does not fill it.
   */
  @NonNull
  public final LinearLayout trainerFlags;

  @NonNull
  public final ImageView trainerLogo;

  @NonNull
  public final TextView trainerName;

  private ItemTeamLineupTrainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout trainerFlags, @NonNull ImageView trainerLogo,
      @NonNull TextView trainerName) {
    this.rootView = rootView;
    this.trainerFlags = trainerFlags;
    this.trainerLogo = trainerLogo;
    this.trainerName = trainerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamLineupTrainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamLineupTrainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand keeps a single path through bind. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_team_lineup_trainer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamLineupTrainerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // Null from any lookup breaks out with id still set to that view's resource.
    missingId: {
      id = R.id.trainer_flags;
      LinearLayout trainerFlags = ViewBindings.findChildViewById(rootView, id);
      if (trainerFlags == null) {
        break missingId;
      }

      id = R.id.trainer_logo;
      ImageView trainerLogo = ViewBindings.findChildViewById(rootView, id);
      if (trainerLogo == null) {
        break missingId;
      }

      id = R.id.trainer_name;
      TextView trainerName = ViewBindings.findChildViewById(rootView, id);
      if (trainerName == null) {
        break missingId;
      }

      return new ItemTeamLineupTrainerBinding((LinearLayout) rootView, trainerFlags, trainerLogo,
          trainerName);
    }
    // For example, if trainer_logo is absent, trainer_name is never searched and the message names
    // trainer_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
