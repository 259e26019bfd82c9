/*
 * Binds a chat message row's date, text, icon, layout container and divider onto the holder. It
 * also gives the holder the one_dp dimension read from the row's resources, and unbind nulls only
 * the view references.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;

public class ChatMessageViewHolder_ViewBinding implements Unbinder {
  private ChatMessageViewHolder target;

  public ChatMessageViewHolder_ViewBinding(ChatMessageViewHolder target, View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.chat_message_date, "field 'date'", TextView.class);
    target.messageText = Utils.findRequiredViewAsType(source, R.id.chat_message_content_text, "field 'messageText'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.chat_message_icon, "field 'icon'", ImageView.class);
    target.chatLayout = Utils.findRequiredView(source, R.id.chat_layout, "field 'chatLayout'");
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    
    // getDimension returns the size as a float already converted to pixels for the display.
    // Because it is a plain value and not a view, unbind leaves it in place.
    target.oneDp = source.getContext().getResources().getDimension(R.dimen.one_dp);
  }

  @Override
  public void unbind() {
    ChatMessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.messageText = null;
    target.icon = null;
    target.chatLayout = null;
    target.divider = null;
  }
}
