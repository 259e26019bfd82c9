/*
 * Butter Knife binding that fills the vote delegate's two icon fields and two text fields by view
 * id from a source view and nulls them again on unbind. Every lookup is required, so a layout
 * missing any of the four ids makes the constructor throw with the field name in the message.
 */
package ru.pelrorex.modules.match.ui.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;

public class ChatEventVoteDelegate_ViewBinding implements Unbinder {
  private ChatEventVoteDelegate target;

  public ChatEventVoteDelegate_ViewBinding(ChatEventVoteDelegate target, View source) {
    this.target = target;

    target.goodIcon = Utils.findRequiredViewAsType(source, R.id.vote_good_icon, "field 'goodIcon'", ImageView.class);
    target.badIcon = Utils.findRequiredViewAsType(source, R.id.vote_bad_icon, "field 'badIcon'", ImageView.class);
    target.goodText = Utils.findRequiredViewAsType(source, R.id.vote_good_text, "field 'goodText'", TextView.class);
    target.badText = Utils.findRequiredViewAsType(source, R.id.vote_bad_text, "field 'badText'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatEventVoteDelegate target = this.target;
    // A second unbind throws rather than doing nothing; the target reference is dropped before its
    // fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodIcon = null;
    target.badIcon = null;
    target.goodText = null;
    target.badText = null;
  }
}
