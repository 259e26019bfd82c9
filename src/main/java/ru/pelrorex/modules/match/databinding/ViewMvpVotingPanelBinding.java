/*
 * Binds the MVP voting panel: two player buttons, the container for the buttons and a close
 * button. inflate adds the layout's views straight into a required parent, and bind then resolves
 * the four ids beneath it, so the binding's root is that parent. Lookups run in a fixed order, and
 * the first missing id stops binding with an exception.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

/**
 * Fields are assigned only after every lookup succeeds, so none is null on a constructed binding.
 */
public final class ViewMvpVotingPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout bestPlayerButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout worsePlayerButton;

  private ViewMvpVotingPanelBinding(@NonNull View rootView,
      @NonNull LinearLayout bestPlayerButton, @NonNull LinearLayout buttonContainer,
      @NonNull ImageView closeButton, @NonNull LinearLayout worsePlayerButton) {
    this.rootView = rootView;
    this.bestPlayerButton = bestPlayerButton;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.worsePlayerButton = worsePlayerButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMvpVotingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Required because the inflated views have no root of their own; they are added to parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_mvp_voting_panel, parent);
    // bind receives parent, the view that the inflated children now sit under.
    return bind(parent);
  }

  @NonNull
  public static ViewMvpVotingPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is best_player_button, button_container, close_button, worse_player_button. For
    // example, with only close_button and worse_player_button absent, the exception names
    // close_button.
    missingId: {
      id = R.id.best_player_button;
      LinearLayout bestPlayerButton = ViewBindings.findChildViewById(rootView, id);
      if (bestPlayerButton == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.worse_player_button;
      LinearLayout worsePlayerButton = ViewBindings.findChildViewById(rootView, id);
      if (worsePlayerButton == null) {
        break missingId;
      }

      return new ViewMvpVotingPanelBinding(rootView, bestPlayerButton, buttonContainer, closeButton,
          worsePlayerButton);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
