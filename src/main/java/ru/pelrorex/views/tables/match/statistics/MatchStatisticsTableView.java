/*
 * Specialises the base table for player statistics: it enlarges the header text to 16sp and gives
 * a reserve divider background to the first prepared row whose params report getInReserve() equal
 * to 1. It also builds each row's first cell with wrapped rather than full height. Row params must
 * be PlayerTableRowParams, since prepareTableRow casts them.
 */
package ru.pelrorex.views.tables.match.statistics;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.views.tables.BaseTableView;
import ru.pelrorex.views.tables.params.BaseTableRowParams;
import ru.pelrorex.views.tables.params.PlayerTableRowParams;
import ru.pelrorex.views.tables.params.TableViewCellParams;

public class MatchStatisticsTableView extends BaseTableView
{
	/**
	 * Static, so the flag is shared by every instance; it is cleared when the row at the last
	 * row-params index is prepared, letting the next table mark its own first reserve row.
	 */
	private static boolean sReserveDividerUsed = false;
	
	public MatchStatisticsTableView(Context context)
	{
		super(context);
	}
	
	@Override
	protected void prepareHeader(View vHeader)
	{
		((TextView)vHeader.findViewById(R.id.player_head_name)).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
	}
	
	@Override
	protected void prepareTableRow(int rowNumber, LinearLayout llRow, BaseTableRowParams rowParams)
	{
		PlayerTableRowParams params = (PlayerTableRowParams)rowParams;
		
		if(params.getInReserve() == 1 && !sReserveDividerUsed)
		{
			sReserveDividerUsed = true;
			llRow.setBackgroundResource(R.drawable.line_divider_reserve);
		}
		
		if(rowNumber == getNumberOfTableRows() - 1)
			sReserveDividerUsed = false;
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
		TextView tvCell = new TextView(mContext);
		int cellCenter = params.getGravity();
		float cellWeight = params.getWeight();
		int cellStyle = params.getStyle();
		String cellText = params.getText();
		
		// Unlike addCellToRow, the height wraps the text instead of matching the row; no divider
		// background is set, just as the base omits it for cell 0.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, cellWeight);
		tvCell.setGravity(cellCenter);
		tvCell.setTypeface(null, cellStyle);
		tvCell.setLayoutParams(layoutParams);
		tvCell.setText(cellText != null ? cellText : "-");
		tvCell.setTextColor(isZeroValue(cellText) ? valueNullColor : valueColor);
		llRow.addView(tvCell);
	}
}
