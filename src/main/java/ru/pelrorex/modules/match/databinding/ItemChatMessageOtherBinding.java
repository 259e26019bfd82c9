/*
 * Binds the item_chat_message_other layout: a LinearLayout root holding an inner chat
 * LinearLayout, an ImageView icon and a divider. Callers get an instance from inflate, which
 * inflates and then binds, or from bind on an existing root. Either way, all three children have
 * been found before the constructor runs. The class keeps no state beyond these final references,
 * so one instance belongs to one inflated view tree.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;

public final class ItemChatMessageOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final ImageView chatMessageIcon;

  @NonNull
  public final View divider;

  private ItemChatMessageOtherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatLayout, @NonNull ImageView chatMessageIcon,
      @NonNull View divider) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.chatMessageIcon = chatMessageIcon;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chat_message_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageOtherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order chat_layout, chat_message_icon, divider. The first null one breaks
    // out with id set to it, so only one missing view is reported even if several are absent.
    missingId: {
      id = R.id.chat_layout;
      LinearLayout chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.chat_message_icon;
      ImageView chatMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageIcon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemChatMessageOtherBinding((LinearLayout) rootView, chatLayout, chatMessageIcon,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
