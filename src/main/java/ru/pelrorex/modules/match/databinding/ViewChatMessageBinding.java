/*
 * Binds a chat message row made of an author label, an input field and a send icon. inflate adds
 * the view_chat_message views straight into the given parent and binds that parent as the root.
 * bind looks the three views up under a root and throws, naming the first one that is missing.
 */
package ru.pelrorex.modules.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.view.IconView;

public final class ViewChatMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView chatMessageAuth;

  @NonNull
  public final EditText chatMessageInput;

  @NonNull
  public final IconView chatMessageSend;

  private ViewChatMessageBinding(@NonNull View rootView, @NonNull TextView chatMessageAuth,
      @NonNull EditText chatMessageInput, @NonNull IconView chatMessageSend) {
    this.rootView = rootView;
    this.chatMessageAuth = chatMessageAuth;
    this.chatMessageInput = chatMessageInput;
    this.chatMessageSend = chatMessageSend;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are attached to it and it becomes the
    // binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent.
    inflater.inflate(R.layout.view_chat_message, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChatMessageBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being tried, so a break leaves it naming the missing view. For
    // example, if the auth and input views are found but the send icon is not, the exception names
    // chat_message_send.
    missingId: {
      id = R.id.chat_message_auth;
      TextView chatMessageAuth = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageAuth == null) {
        break missingId;
      }

      id = R.id.chat_message_input;
      EditText chatMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageInput == null) {
        break missingId;
      }

      id = R.id.chat_message_send;
      IconView chatMessageSend = ViewBindings.findChildViewById(rootView, id);
      if (chatMessageSend == null) {
        break missingId;
      }

      return new ViewChatMessageBinding(rootView, chatMessageAuth, chatMessageInput,
          chatMessageSend);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
