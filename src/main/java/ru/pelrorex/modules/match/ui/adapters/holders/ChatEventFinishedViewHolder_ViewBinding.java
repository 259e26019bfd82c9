/*
 * Binds the finished-match row by storing the score view and the team names label on the holder.
 * The share icon and the share caption both send taps to the holder's onShareClicked. Both
 * clickable views are kept in this object so that unbind can remove their listeners after it has
 * nulled the holder fields.
 */
package ru.pelrorex.modules.match.ui.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.views.OnlineScoreView;

public class ChatEventFinishedViewHolder_ViewBinding implements Unbinder {
  private ChatEventFinishedViewHolder target;

  private View shareView;

  private View shareTextView;

  public ChatEventFinishedViewHolder_ViewBinding(
          final ChatEventFinishedViewHolder target,
          View source) {
    this.target = target;

    View view;
    target.onlineScoreView = Utils.findRequiredViewAsType(source, R.id.online_score_view, "field 'onlineScoreView'", OnlineScoreView.class);
    target.teamNames = Utils.findRequiredViewAsType(source, R.id.team_names, "field 'teamNames'", TextView.class);
    // A single lookup serves both the share field and its click handler, and castView then checks
    // that the same view is an ImageView.
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onShareClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    // The debouncing listener suppresses repeated taps that come in quick succession, so a double
    // tap does not run onShareClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
    // The caption is only a click target, so no holder field receives it.
    view = Utils.findRequiredView(source, R.id.share_text, "method 'onShareClicked'");
    shareTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatEventFinishedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineScoreView = null;
    target.teamNames = null;
    target.share = null;

    shareView.setOnClickListener(null);
    shareView = null;
    shareTextView.setOnClickListener(null);
    shareTextView = null;
  }
}
