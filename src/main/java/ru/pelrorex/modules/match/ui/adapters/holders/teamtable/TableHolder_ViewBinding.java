/*
 * Binds the view fields of a TableHolder row to views found by id in the row's root view, and
 * clears them again on unbind. Required lookups throw if the view is absent. Optional ones leave
 * the field null, so a layout may omit the logo, draw, overtime and goals columns, and TableHolder
 * must null-check those fields. Construct once per row and unbind at most once.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teamtable;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.views.match.ZeroTextView;

public class TableHolder_ViewBinding implements Unbinder {
	private TableHolder target;

	public TableHolder_ViewBinding(TableHolder target, View source) {
		this.target = target;

		// color is bound as a plain View with no type cast.
		target.color = Utils.findRequiredView(source, R.id.color, "field 'color'");
		target.place = Utils.findRequiredViewAsType(source, R.id.place, "field 'place'", TextView.class);
		// Optional: null when the layout has no team logo view.
		target.teamLogo = Utils.findOptionalViewAsType(source, R.id.team_logo, "field 'teamLogo'", ImageView.class);
		target.teamName = Utils.findRequiredViewAsType(source, R.id.team_name, "field 'teamName'", TextView.class);
		target.gamesPlayed = Utils.findRequiredViewAsType(source, R.id.games_played, "field 'gamesPlayed'", TextView.class);
		target.gamesWon = Utils.findRequiredViewAsType(source, R.id.games_won, "field 'gamesWon'", TextView.class);
		target.gamesDraw = Utils.findOptionalViewAsType(source, R.id.games_draw, "field 'gamesDraw'", TextView.class);
		target.gamesLost = Utils.findRequiredViewAsType(source, R.id.games_lost, "field 'gamesLost'", TextView.class);
		target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
		// The overtime and goals columns are all optional and typed as ZeroTextView, so a wrong
		// view type in the layout fails here.
		target.winsOtTotal = Utils.findOptionalViewAsType(source, R.id.wins_ot_total, "field 'winsOtTotal'", ZeroTextView.class);
		target.losesOtTotal = Utils.findOptionalViewAsType(source, R.id.loses_ot_total, "field 'losesOtTotal'", ZeroTextView.class);
		target.goalsKHL = Utils.findOptionalViewAsType(source, R.id.goals_khl, "field 'goalsKHL'", ZeroTextView.class);
		target.concededGoalsKHL = Utils.findOptionalViewAsType(source, R.id.conceded_goals_khl, "field 'concededGoalsKHL'", ZeroTextView.class);
	}

	@Override
	public void unbind() {
		TableHolder target = this.target;
		// A second unbind throws, because the target reference is cleared before the fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.color = null;
		target.place = null;
		target.teamLogo = null;
		target.teamName = null;
		target.gamesPlayed = null;
		target.gamesWon = null;
		target.gamesDraw = null;
		target.gamesLost = null;
		target.points = null;
		target.winsOtTotal = null;
		target.losesOtTotal = null;
		target.goalsKHL = null;
		target.concededGoalsKHL = null;
	}
}
