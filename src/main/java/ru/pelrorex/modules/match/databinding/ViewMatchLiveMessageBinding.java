/*
 * Binds view_match_live_message, a layout inflated into a required parent that supplies two
 * IconView children and two TextView children. inflate attaches the content to parent and binds on
 * parent, so the parent doubles as the root. bind checks the action icon, minutes, new icon and
 * text in that order. It returns a binding only when all four are present and otherwise throws
 * with the first missing id.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.IconView;

public final class ViewMatchLiveMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final IconView liveActionIcon;

  @NonNull
  public final TextView liveMessageMinutes;

  @NonNull
  public final IconView liveMessageNewIcon;

  @NonNull
  public final TextView liveMessageText;

  private ViewMatchLiveMessageBinding(@NonNull View rootView, @NonNull IconView liveActionIcon,
      @NonNull TextView liveMessageMinutes, @NonNull IconView liveMessageNewIcon,
      @NonNull TextView liveMessageText) {
    this.rootView = rootView;
    this.liveActionIcon = liveActionIcon;
    this.liveMessageMinutes = liveMessageMinutes;
    this.liveMessageNewIcon = liveMessageNewIcon;
    this.liveMessageText = liveMessageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMatchLiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_match_live_message, parent);
    // Passing parent as the root lets the lookups in bind search everything under it.
    return bind(parent);
  }

  @NonNull
  public static ViewMatchLiveMessageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.live_action_icon;
      IconView liveActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveActionIcon == null) {
        break missingId;
      }

      id = R.id.live_message_minutes;
      TextView liveMessageMinutes = ViewBindings.findChildViewById(rootView, id);
      if (liveMessageMinutes == null) {
        break missingId;
      }

      id = R.id.live_message_new_icon;
      IconView liveMessageNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveMessageNewIcon == null) {
        break missingId;
      }

      id = R.id.live_message_text;
      TextView liveMessageText = ViewBindings.findChildViewById(rootView, id);
      if (liveMessageText == null) {
        break missingId;
      }

      // Argument order must match the constructor, whose IconView and TextView parameters
      // alternate, so swapping the two icons or the two texts would still compile.
      return new ViewMatchLiveMessageBinding(rootView, liveActionIcon, liveMessageMinutes,
          liveMessageNewIcon, liveMessageText);
    }
    // getResourceName turns the int id back into its resource name, so the message shows the
    // layout's id name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
