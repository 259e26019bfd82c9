/*
 * Binds the view_other_chat_message layout's message text and date views. inflate adds the
 * layout's views into a required parent, and bind finds both ids beneath it, so getRoot() is that
 * parent. The lookups and fields match the own-message binding; only the inflated layout differs.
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
import ru.pelrorex.modules.match.ui.views.ChatMessageTextView;

public final class ViewOtherChatMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ChatMessageTextView chatMessageContentText;

  @NonNull
  public final TextView chatMessageDate;

  private ViewOtherChatMessageBinding(@NonNull View rootView,
      @NonNull ChatMessageTextView chatMessageContentText, @NonNull TextView chatMessageDate) {
    this.rootView = rootView;
    this.chatMessageContentText = chatMessageContentText;
    this.chatMessageDate = chatMessageDate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOtherChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is mandatory because the inflated views are added into it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent; bind is then run on parent, not on a new view.
    inflater.inflate(R.layout.view_other_chat_message, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOtherChatMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Content text is checked before the date, so if both are missing the message names
    // chat_message_content_text.
    missingId: {
      id = R.id.chat_message_content_text;
      ChatMessageTextView chatMessageContentText = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageContentText == null) {
        break missingId;
      }

      id = R.id.chat_message_date;
      TextView chatMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageDate == null) {
        break missingId;
      }

      return new ViewOtherChatMessageBinding(rootView, chatMessageContentText, chatMessageDate);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
