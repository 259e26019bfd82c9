/*
 * Binds the plain text event row by storing its text label and divider on the holder. Unbind nulls
 * both and throws if it is called twice.
 */
package ru.pelrorex.modules.match.ui.adapters.holders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;

public class ChatEventTextViewHolder_ViewBinding implements Unbinder {
  private ChatEventTextViewHolder target;

  public ChatEventTextViewHolder_ViewBinding(ChatEventTextViewHolder target, View source) {
    this.target = target;

    // The lookup throws if the row has no view with this id or if that view is not a TextView.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    ChatEventTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.divider = null;
  }
}
