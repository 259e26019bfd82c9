/*
 * Butter Knife binding that stores the new_messages TextView in the delegate and routes clicks on
 * it to onNewMessagesClicked. unbind clears the field and detaches the click listener so the view
 * no longer holds the delegate.
 */
package ru.pelrorex.modules.match.ui.delegates;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;

public class ChatNewMessagesDelegate_ViewBinding implements Unbinder {
  private ChatNewMessagesDelegate target;

  private View viewNewMessages;

  public ChatNewMessagesDelegate_ViewBinding(final ChatNewMessagesDelegate target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.new_messages, "field 'newMessages' and method 'onNewMessagesClicked'");
    target.newMessages = Utils.castView(view, R.id.new_messages, "field 'newMessages'", TextView.class);
    // The raw view is kept so unbind can remove the listener, which captures the target.
    viewNewMessages = view;
    // The debouncing listener ignores further clicks until the main thread moves on, so a quick
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNewMessagesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatNewMessagesDelegate target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newMessages = null;

    // The listener must be detached before the view reference is dropped, or it could no longer be
    // reached.
    viewNewMessages.setOnClickListener(null);
    viewNewMessages = null;
  }
}
