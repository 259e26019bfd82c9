/*
 * Binds the item_chat_message_own layout, exposing the same three children as the other-message
 * binding: an inner chat LinearLayout, an icon ImageView and a divider, under a LinearLayout root.
 * inflate turns the layout resource into views and hands the root to bind. bind resolves the
 * children by id and constructs the binding only if none is missing.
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

public final class ItemChatMessageOwnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatLayout;

  @NonNull
  public final ImageView chatMessageIcon;

  @NonNull
  public final View divider;

  private ItemChatMessageOwnBinding(@NonNull LinearLayout rootView,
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
  public static ItemChatMessageOwnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageOwnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that parent. addView then attaches it only when asked, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_chat_message_own, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageOwnBinding bind(@NonNull View rootView) {
    int id;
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

      return new ItemChatMessageOwnBinding((LinearLayout) rootView, chatLayout, chatMessageIcon,
          divider);
    }
    // The message carries the full resource name, for instance one ending in id/chat_message_icon
    // when the icon is the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
