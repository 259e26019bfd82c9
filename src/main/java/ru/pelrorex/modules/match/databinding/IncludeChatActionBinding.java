/*
 * Holds the chat action row: its root LinearLayout plus an event icon and two text views, one for
 * the second player and one for the time and first player. inflate creates the root and may add it
 * to a parent, then bind looks up each child by id under that root. The holder is built only if
 * all three children are found, and otherwise bind throws with the name of the first missing id.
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

public final class IncludeChatActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView eventIcon;

  @NonNull
  public final TextView secondPlayer;

  @NonNull
  public final TextView timeAndFirstPlayer;

  private IncludeChatActionBinding(@NonNull LinearLayout rootView, @NonNull ImageView eventIcon,
      @NonNull TextView secondPlayer, @NonNull TextView timeAndFirstPlayer) {
    this.rootView = rootView;
    this.eventIcon = eventIcon;
    this.secondPlayer = secondPlayer;
    this.timeAndFirstPlayer = timeAndFirstPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChatActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the row comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChatActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the root is added to it through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_chat_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChatActionBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the resource that was not found.
    int id;
    // In this labelled block every failed lookup breaks straight to the throw below and skips the
    // constructor.
    missingId: {
      id = R.id.event_icon;
      ImageView eventIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventIcon == null) {
        break missingId;
      }

      id = R.id.second_player;
      TextView secondPlayer = ViewBindings.findChildViewById(rootView, id);
      if (secondPlayer == null) {
        break missingId;
      }

      id = R.id.time_and_first_player;
      TextView timeAndFirstPlayer = ViewBindings.findChildViewById(rootView, id);
      if (timeAndFirstPlayer == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed, and the root still has to be a LinearLayout
      // for the cast.
      return new IncludeChatActionBinding((LinearLayout) rootView, eventIcon, secondPlayer,
          timeAndFirstPlayer);
    }
    // Example: if event_icon and second_player are found but time_and_first_player is not, id
    // stays at R.id.time_and_first_player, and getResourceName gives a package:type/entry name
    // ending in id/time_and_first_player for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
