/*
 * Binds a team feed match row, storing on the holder its date, info and name labels, the animated
 * score view, both team logos, the calendar and subscribe icons with their surrounding areas, and
 * the pulse score layout. No click listeners are set here, so unbind only has to null the eleven
 * holder fields.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamfeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.views.AnimatedScoreView;
import ru.pelrorex.modules.match.ui.views.PulseScoreLayout;

public class FeedMatchHolder_ViewBinding implements Unbinder {
  private FeedMatchHolder target;

  public FeedMatchHolder_ViewBinding(FeedMatchHolder target, View source) {
    this.target = target;

    target.matchDate = Utils.findRequiredViewAsType(source, R.id.match_date, "field 'matchDate'", TextView.class);
    target.matchInfo = Utils.findRequiredViewAsType(source, R.id.match_info, "field 'matchInfo'", TextView.class);
    target.matchName = Utils.findRequiredViewAsType(source, R.id.match_name, "field 'matchName'", TextView.class);
    // The score_bg id is checked to be an AnimatedScoreView, so a layout with a different view
    // under that id fails at bind time instead of later.
    target.scoreView = Utils.findRequiredViewAsType(source, R.id.score_bg, "field 'scoreView'", AnimatedScoreView.class);
    target.team1Logo = Utils.findRequiredViewAsType(source, R.id.team1_logo, "field 'team1Logo'", ImageView.class);
    target.team2Logo = Utils.findRequiredViewAsType(source, R.id.team2_logo, "field 'team2Logo'", ImageView.class);
    target.calendarIcon = Utils.findRequiredViewAsType(source, R.id.calendar_icon, "field 'calendarIcon'", ImageView.class);
    // The calendar and subscribe areas are fetched without a type check and stored as plain View.
    target.calendarArea = Utils.findRequiredView(source, R.id.match_calendar_area, "field 'calendarArea'");
    target.subscribeIcon = Utils.findRequiredViewAsType(source, R.id.subscribe_icon, "field 'subscribeIcon'", ImageView.class);
    target.subscribeArea = Utils.findRequiredView(source, R.id.match_subscribe_area, "field 'subscribeArea'");
    target.pulseScoreLayout = Utils.findRequiredViewAsType(source, R.id.pulse_layout, "field 'pulseScoreLayout'", PulseScoreLayout.class);
  }

  @Override
  public void unbind() {
    FeedMatchHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw above instead of running again.
    this.target = null;

    target.matchDate = null;
    target.matchInfo = null;
    target.matchName = null;
    target.scoreView = null;
    target.team1Logo = null;
    target.team2Logo = null;
    target.calendarIcon = null;
    target.calendarArea = null;
    target.subscribeIcon = null;
    target.subscribeArea = null;
    target.pulseScoreLayout = null;
  }
}
