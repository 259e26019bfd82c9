/*
 * Supplies the two pages of a view pager, results at position 0 and fixtures at position 1, each a
 * TeamMatchesNestedFragment built from the current params and the team-activity flag. Tab titles
 * come from MatchesTabs, whose constant order must match the page positions. setParams has to be
 * called before the pager asks for items, because getItem passes whatever params holds at that
 * moment, which is null until set.
 */
package ru.pelrorex.modules.match.ui.adapters.pager;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.sources.params.TeamStatsParams;
import ru.pelrorex.modules.match.ui.fragments.TeamMatchesNestedFragment;

public class TeamMatchesPagerAdapter extends FragmentStatePagerAdapter {
	private final Context ctx;
	private TeamStatsParams params;
	private boolean isTeamActivity;

	public TeamMatchesPagerAdapter(Context ctx, FragmentManager fm, boolean isTeamActivity) {
		super(fm);

		this.ctx = ctx;
		this.isTeamActivity = isTeamActivity;
	}

	@Override
	public Fragment getItem(int position) {
		switch (position) {
			case 0:
				return TeamMatchesNestedFragment.newInstance(params, "results", isTeamActivity);
			case 1:
				return TeamMatchesNestedFragment.newInstance(params, "fixtures", isTeamActivity);
			default:
				// Positions beyond 1 return null; getCount keeps the pager to positions 0 and 1.
				return null;
		}
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return ctx.getString(MatchesTabs.byPosition(position).nameRes);
	}

	@Override
	public int getCount() {
		return 2;
	}

	public void setParams(TeamStatsParams params) {
		this.params = params;
	}

	private enum MatchesTabs {
		RESULTS(R.string.results),
		FIXTURES(R.string.fixtures);

		public final int nameRes;

		MatchesTabs(int nameRes) {
			this.nameRes = nameRes;
		}

		public static MatchesTabs byPosition(int position) {
			// Indexes values() directly, so a position outside 0–1 throws
			// ArrayIndexOutOfBoundsException instead of returning a tab.
			return MatchesTabs.values()[position];
		}
	}
}
