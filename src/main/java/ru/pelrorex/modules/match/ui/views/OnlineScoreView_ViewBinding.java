/*
 * Wires the score, minute and penalty views of an OnlineScoreView from its layout and clears them
 * on unbind, so the view no longer holds them.
 */
package ru.pelrorex.modules.match.ui.views;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;

public class OnlineScoreView_ViewBinding implements Unbinder {
  private OnlineScoreView target;

  @UiThread
  public OnlineScoreView_ViewBinding(OnlineScoreView target, View source) {
    this.target = target;

    // Each lookup is required and type-checked, so a missing id or a view of another class throws
    // here instead of failing later.
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.match_score, "field 'scoreView'", ScoreViewMatchOnline.class);
    target.minute = Utils.findRequiredViewAsType(source, R.id.match_minute, "field 'minute'", TextView.class);
    target.penaltyView = Utils.findRequiredViewAsType(source, R.id.match_penalty, "field 'penaltyView'", PenaltyView.class);
  }

  @Override
  public void unbind() {
    OnlineScoreView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.scoreView = null;
    target.minute = null;
    target.penaltyView = null;
  }
}
