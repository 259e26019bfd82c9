/*
 * Specialises the base table for a career list in which each row's first cell stacks the season
 * name, a flag beside the bold team name, and a grey tournament name. All of these come from the
 * row's TeamTableRowParams, not from the cell text. CountryFlags.initReferences runs before any
 * view is built and eraseReferences after the last one, so getFlags is used here only between
 * those two calls.
 */
package ru.pelrorex.views.tables.player.career;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.api.CountryFlags;
import ru.pelrorex.views.tables.BaseTableView;
import ru.pelrorex.views.tables.params.TableViewCellParams;
import ru.pelrorex.views.tables.params.TeamTableRowParams;

public class PlayerCareerTableView extends BaseTableView
{
	public PlayerCareerTableView(Context context)
	{
		super(context);
	}
	
	@Override
	protected void onPreCreate()
	{
		CountryFlags.initReferences();
	}
	
	@Override
	protected void onPostCreate()
	{
		CountryFlags.eraseReferences();
	}
	
	@Override
	protected void addCellToTableRow(int rowNumber, int cellNumber, TableViewCellParams params, LinearLayout llRow)
	{
		switch(cellNumber)
		{
			case 0: addFirstCellToTableRow(rowNumber, params, llRow);
				break;
			default: addCellToRow(rowNumber, cellNumber, params, llRow);
		}
	}
	
	private void addFirstCellToTableRow(int rowNumber, TableViewCellParams params, LinearLayout llRow)
	{
		LinearLayout llContainer = new LinearLayout(mContext);
		int cellCenter = params.getGravity();
		float cellWeight = params.getWeight();
		
		// Height wraps the three stacked lines, while the weight still shares the row width with
		// the other cells.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, cellWeight);
		llContainer.setLayoutParams(layoutParams);
		llContainer.setGravity(cellCenter);
		llContainer.setOrientation(VERTICAL);
		
		// Every row-params entry reaching here must be a TeamTableRowParams, or the cast throws
		// ClassCastException.
		TeamTableRowParams rowParams = (TeamTableRowParams)mParams.getTableRowParams().get(rowNumber);
		TextView tvSeason = new TextView(mContext);
		String season = rowParams.getSeasonName();
		tvSeason.setText(season);
		llContainer.addView(tvSeason);
		
		LinearLayout llTeamContainer = new LinearLayout(mContext);
		llTeamContainer.setGravity(Gravity.CENTER_VERTICAL);
		
		int flagId = rowParams.getFlagId();
		// flag_vec_0 is passed as the fallback when the lookup has no resource for flagId.
		int flagResId = CountryFlags.getFlags().get(flagId, R.drawable.flag_vec_0);
		ImageView ivFlag = new ImageView(mContext);
		ivFlag.setImageResource(flagResId);
		// 10 is raw pixels, not dp, and spaces the flag from the team name.
		ivFlag.setPadding(0, 0, 10, 0);
		llTeamContainer.addView(ivFlag);
		
		TextView tvTeam = new TextView(mContext);
		String team = rowParams.getTeamName();
		tvTeam.setText(team);
		tvTeam.setTypeface(null, Typeface.BOLD);
		llTeamContainer.addView(tvTeam);
		
		llContainer.addView(llTeamContainer);
		
		TextView tvTournament = new TextView(mContext);
		String tournament = rowParams.getTournamentName();
		tvTournament.setText(tournament);
		tvTournament.setTextColor(mContext.getResources().getColor(R.color.gray_day_news));
		llContainer.addView(tvTournament);
		
		llRow.addView(llContainer);
	}
}
