/*
 * Binds the six child views of the view_match_event_message layout, which is inflated straight
 * into a caller-supplied parent instead of under a root of its own. inflate adds the layout's
 * children to the parent and then hands the parent to bind, so the parent becomes the binding's
 * root. bind looks up each child by id in a fixed order. It either builds the binding with all six
 * views or throws an exception naming the first id it could not find.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.IconView;

public final class ViewMatchEventMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IconView eventMessageActionIcon;

  @NonNull
  public final TextView eventMessageMinutes;

  @NonNull
  public final ImageView eventMessagePlayIcon;

  @NonNull
  public final TextView eventMessagePlayText;

  @NonNull
  public final TextView eventMessagePlayer1;

  @NonNull
  public final TextView eventMessagePlayer2;

  private ViewMatchEventMessageBinding(@NonNull View rootView,
      @NonNull IconView eventMessageActionIcon, @NonNull TextView eventMessageMinutes,
      @NonNull ImageView eventMessagePlayIcon, @NonNull TextView eventMessagePlayText,
      @NonNull TextView eventMessagePlayer1, @NonNull TextView eventMessagePlayer2) {
    this.rootView = rootView;
    this.eventMessageActionIcon = eventMessageActionIcon;
    this.eventMessageMinutes = eventMessageMinutes;
    this.eventMessagePlayIcon = eventMessagePlayIcon;
    this.eventMessagePlayText = eventMessagePlayText;
    this.eventMessagePlayer1 = eventMessagePlayer1;
    this.eventMessagePlayer2 = eventMessagePlayer2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchEventMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here with
    // an exception naming the argument, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of parent
    // and the returned view is not needed.
    inflater.inflate(R.layout.view_match_event_message, parent);
    // Binding starts at parent, so getRoot later returns the parent itself, and every lookup in
    // bind searches the views under it.
    return bind(parent);
  }

  @NonNull
  public static ViewMatchEventMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.event_message_action_icon;
      IconView eventMessageActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventMessageActionIcon == null) {
        break missingId;
      }

      id = R.id.event_message_minutes;
      TextView eventMessageMinutes = ViewBindings.findChildViewById(rootView, id);
      if (eventMessageMinutes == null) {
        break missingId;
      }

      id = R.id.event_message_play_icon;
      ImageView eventMessagePlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventMessagePlayIcon == null) {
        break missingId;
      }

      id = R.id.event_message_play_text;
      TextView eventMessagePlayText = ViewBindings.findChildViewById(rootView, id);
      if (eventMessagePlayText == null) {
        break missingId;
      }

      id = R.id.event_message_player1;
      TextView eventMessagePlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (eventMessagePlayer1 == null) {
        break missingId;
      }

      id = R.id.event_message_player2;
      TextView eventMessagePlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (eventMessagePlayer2 == null) {
        break missingId;
      }

      return new ViewMatchEventMessageBinding(rootView, eventMessageActionIcon, eventMessageMinutes,
          eventMessagePlayIcon, eventMessagePlayText, eventMessagePlayer1, eventMessagePlayer2);
    }
    // Only the first missing id is reported. If both event_message_minutes and
    // event_message_player2 are absent, the block breaks at minutes and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
