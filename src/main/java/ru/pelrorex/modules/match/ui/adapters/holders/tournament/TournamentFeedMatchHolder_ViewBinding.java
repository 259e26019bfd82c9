/*
 * Binds every view of a TournamentFeedMatchHolder row by id and releases them on unbind. All
 * twelve lookups are required, so a layout missing any id, or holding a view of the wrong type for
 * a cast field, throws while the binding is built. The score background is bound as
 * AnimatedScoreView and the pulse area as PulseScoreLayout, so the layout must use those view
 * classes. Construct once per row and call unbind at most once.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.views.AnimatedScoreView;
import ru.pelrorex.modules.match.ui.views.PulseScoreLayout;

public class TournamentFeedMatchHolder_ViewBinding implements Unbinder {
	private TournamentFeedMatchHolder target;

	public TournamentFeedMatchHolder_ViewBinding(TournamentFeedMatchHolder target, View source) {
		this.target = target;

		target.matchDate = Utils.findRequiredViewAsType(source, R.id.match_date, "field 'matchDate'", TextView.class);
		target.matchInfo = Utils.findRequiredViewAsType(source, R.id.match_info, "field 'matchInfo'", TextView.class);
		target.matchName = Utils.findRequiredViewAsType(source, R.id.match_name, "field 'matchName'", TextView.class);
		target.scoreView = Utils.findRequiredViewAsType(source, R.id.score_bg, "field 'scoreView'", AnimatedScoreView.class);
		target.team1Logo = Utils.findRequiredViewAsType(source, R.id.team1_logo, "field 'team1Logo'", ImageView.class);
		target.team2Logo = Utils.findRequiredViewAsType(source, R.id.team2_logo, "field 'team2Logo'", ImageView.class);
		target.calendarIcon = Utils.findRequiredViewAsType(source, R.id.calendar_icon, "field 'calendarIcon'", ImageView.class);
		// calendarArea, subscribeArea and matchView are bound as plain Views with no type cast.
		target.calendarArea = Utils.findRequiredView(source, R.id.match_calendar_area, "field 'calendarArea'");
		target.subscribeIcon = Utils.findRequiredViewAsType(source, R.id.subscribe_icon, "field 'subscribeIcon'", ImageView.class);
		target.subscribeArea = Utils.findRequiredView(source, R.id.match_subscribe_area, "field 'subscribeArea'");
		target.pulseScoreLayout = Utils.findRequiredViewAsType(source, R.id.pulse_layout, "field 'pulseScoreLayout'", PulseScoreLayout.class);
		target.matchView = Utils.findRequiredView(source, R.id.match_view, "field 'matchView'");
	}

	@Override
	public void unbind() {
		TournamentFeedMatchHolder target = this.target;
		// Clearing the target before the fields makes any repeat unbind throw instead of silently
		// running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
		target.matchView = null;
	}
}
