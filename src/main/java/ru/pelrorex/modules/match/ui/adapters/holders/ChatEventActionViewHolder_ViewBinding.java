/*
 * Finds the action event row's icon, its time-and-first-player and second-player labels, and its
 * divider in the row view, and stores them on the holder. The goal row binding extends this class
 * and runs this constructor before binding its own views.
 */
package ru.pelrorex.modules.match.ui.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;

public class ChatEventActionViewHolder_ViewBinding implements Unbinder {
  private ChatEventActionViewHolder target;

  public ChatEventActionViewHolder_ViewBinding(ChatEventActionViewHolder target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.event_icon, "field 'icon'", ImageView.class);
    target.firstPlayerAndTime = Utils.findRequiredViewAsType(source, R.id.time_and_first_player, "field 'firstPlayerAndTime'", TextView.class);
    target.secondPlayer = Utils.findRequiredViewAsType(source, R.id.second_player, "field 'secondPlayer'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    ChatEventActionViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.firstPlayerAndTime = null;
    target.secondPlayer = null;
    target.divider = null;
  }
}
