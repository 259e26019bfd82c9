/*
 * Draws a vertical table from a TableViewParams object: create() checks for table cells, reads the
 * two value colours, then adds an optional header, a sub-header row, one row per table-cell entry
 * and an optional summary row, in that order. mParams must be assigned before create() runs. The
 * empty hooks and the prepare and addCell methods are where subclasses change the layout, and a
 * click on a table row hands that row's params to the registered listener.
 */
package ru.pelrorex.views.tables;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import ru.pelrorex.R;
import ru.pelrorex.common.ViewUtils;
import ru.pelrorex.views.tables.params.BaseTableRowParams;
import ru.pelrorex.views.tables.params.TableViewCellParams;
import ru.pelrorex.views.tables.params.TableViewParams;

public class BaseTableView extends LinearLayout
{
	protected Context mContext;
	protected TableViewParams mParams;
	protected int valueColor;
	protected int valueNullColor;
	
	protected OnBaseTableRowClickListener mOnBaseTableRowClickListener;
	public interface OnBaseTableRowClickListener
	{
		public <T extends BaseTableRowParams> void OnBaseTableRowClick(T rowParams);
	}
	
	public BaseTableView(Context context)
	{
		super(context);
		mContext = context;
	}
	
	/**
	 * When noMainData reports no cells, nothing is added at all, not even orientation or padding;
	 * the colours are read before onPreCreate so that hooks and cell builders can use them.
	 */
	protected void create()
	{
		if(noMainData())
			return;

		setOrientation(VERTICAL);
		
		valueColor = mContext.getResources().getColor(R.color.gray_matches_time);
		valueNullColor = mContext.getResources().getColor(R.color.gray_day_news);
		
		onPreCreate();
		
		setPaddings();
		
		createHeader();
		createSubHeader();
		createTable();
		createSummary();
		
		onPostCreate();
	}
	
	protected boolean noMainData()
	{
		// True for null params, a null cell list or an empty one, so an empty table gets no header
		// or summary either.
		return mParams == null || mParams.getTableCells() == null || mParams.getTableCells().size() == 0;
	}
	
	protected void onPreCreate()
	{
		
	}
	
	protected void onPostCreate()
	{
		
	}
	
	protected void setPaddings()
	{
		int topPx = ViewUtils.dpToPx(mContext, mParams.getPaddingTopDp());
		int bottomPx = ViewUtils.dpToPx(mContext, mParams.getPaddingBottomDp());
		setPadding(0, topPx, 0, bottomPx);
	}
	
	protected void createHeader()
	{
		if(mParams.isShowHeader())
		{
			View vHeader = inflate(mContext, R.layout.base_table_header, null);
			prepareHeader(vHeader);
			
			if(mParams.getHeaderText() != null)
			{
				TextView tvHeaderText = (TextView)vHeader.findViewById(R.id.player_head_name);
				tvHeaderText.setText(mParams.getHeaderText() != null ? mParams.getHeaderText() : "");
			}
			
			addView(vHeader);
		}
	}
	
	protected void prepareHeader(View vHeader)
	{
		
	}
	
	protected void createSubHeader()
	{
		if(mParams.getSubHeaderCells() == null || mParams.getSubHeaderCells().size() == 0)
			return;

		View vSubHeader = inflate(mContext, R.layout.base_table_subheader, null);
		LinearLayout llSubHeaderContainer = (LinearLayout)vSubHeader.findViewById(R.id.base_table_subheader_info_container);
		prepareSubHeader(llSubHeaderContainer);
		
		for(int i = 0; i < mParams.getSubHeaderCells().size(); i++)
		{
			// Sub-header and summary cells always pass row number 0, since each is a single row.
			addCellToHeaderRow(0, i, mParams.getSubHeaderCells().get(i), llSubHeaderContainer);
		}
		
		addView(vSubHeader);
	}
	
	protected void prepareSubHeader(LinearLayout llSubHeaderContainer)
	{
		
	}
	
	protected void createTable()
	{
		for(int i = 0; i < mParams.getTableCells().size(); i++)
		{
			createTableRow(i);
		}
	}
	
	protected void createTableRow(final int rowNumber)
	{
		// Empty rows are skipped, but rowNumber still indexes both the cell list and the
		// row-params list, so the row params need an entry at every index that has cells.
		if(mParams.getTableCells().get(rowNumber).size() == 0)
			return;
		
		View vTableRow = inflate(mContext, R.layout.base_table_row, null);
		LinearLayout llTableRowContainer = (LinearLayout)vTableRow.findViewById(R.id.base_table_row_info_container);
		prepareTableRow(rowNumber, llTableRowContainer, mParams.getTableRowParams().get(rowNumber));
		llTableRowContainer.setGravity(Gravity.CENTER_VERTICAL);
		
		for(int i = 0; i < mParams.getTableCells().get(rowNumber).size(); i++)
		{
			addCellToTableRow(rowNumber, i, mParams.getTableCells().get(rowNumber).get(i), llTableRowContainer);
		}
		
		changeColorOfEvenRows(rowNumber, vTableRow);
		showDividerAfterLastRow(rowNumber, vTableRow);

		// rowNumber is captured, while the params and the listener are read only at click time, so
		// a listener set after create() still receives clicks.
		vTableRow.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				BaseTableRowParams params = mParams.getTableRowParams().get(rowNumber);
				if(mOnBaseTableRowClickListener != null)
					mOnBaseTableRowClickListener.OnBaseTableRowClick(params);
			}
		});
		
		addView(vTableRow);
	}
	
	protected void prepareTableRow(int rowNumber, LinearLayout llRow, BaseTableRowParams rowParams)
	{
		
	}
	
	protected void changeColorOfEvenRows(int rowNumber, View vTableRow)
	{
		// Zero-based odd indexes, that is the 2nd, 4th and 6th rows, are marked selected; the
		// striping relies on the row layout reacting to that state.
		if(rowNumber % 2 == 1)
			vTableRow.setSelected(true);
	}
	
	protected void showDividerAfterLastRow(int rowNumber, View vTableRow)
	{
		// Compares against the cell-list size, so with 5 rows only row index 4 shows the divider.
		if(rowNumber == mParams.getTableCells().size() - 1)
		{
			vTableRow.findViewById(R.id.base_table_row_divider).setVisibility(View.VISIBLE);
		}
	}
	
	protected void createSummary()
	{
		if(mParams.getSummaryCells() == null || mParams.getSummaryCells().size() == 0)
			return;
		
		View vSummary = inflate(mContext, R.layout.base_table_summary, null);
		LinearLayout llSummaryContainer = (LinearLayout)vSummary.findViewById(R.id.base_table_summary_info_container);
		prepareSummary(llSummaryContainer);
		
		for(int i = 0; i < mParams.getSummaryCells().size(); i++)
		{
			addCellToSummaryRow(0, i, mParams.getSummaryCells().get(i), llSummaryContainer);
		}
		
		addView(vSummary);
	}
	
	protected void prepareSummary(LinearLayout llSummaryContainer)
	{
		
	}
	
	protected void addCellToHeaderRow(int rowNumber, int cellNumber, TableViewCellParams params, LinearLayout llRow)
	{
		addCellToRow(rowNumber, cellNumber, params, llRow);
	}
	
	protected void addCellToTableRow(int rowNumber, int cellNumber, TableViewCellParams params, LinearLayout llRow)
	{
		addCellToRow(rowNumber, cellNumber, params, llRow);
	}
	
	protected void addCellToSummaryRow(int rowNumber, int cellNumber, TableViewCellParams params, LinearLayout llRow)
	{
		addCellToRow(rowNumber, cellNumber, params, llRow);
	}
	
	protected void addCellToRow(int rowNumber, int cellNumber, TableViewCellParams params, LinearLayout llRow)
	{
		TextView tvCell = new TextView(mContext);
		int cellCenter = params.getGravity();
		float cellWeight = params.getWeight();
		int cellStyle = params.getStyle();
		String cellText = params.getText();
		
		// Zero width plus a weight splits the row by weight: cells weighted 2, 1 and 1 take a
		// half, a quarter and a quarter of the width.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, cellWeight);
		tvCell.setGravity(cellCenter);
		tvCell.setTypeface(null, cellStyle);
		tvCell.setLayoutParams(layoutParams);
		// A null text shows as "-" and, through isZeroValue, also gets the null colour.
		tvCell.setText(cellText != null ? cellText : "-");
		tvCell.setTextColor(isZeroValue(cellText) ? valueNullColor : valueColor);
		// The first cell of each row never gets the divider background; every later cell does.
		if(cellNumber != 0)
			tvCell.setBackgroundResource(R.drawable.line_divider);
		llRow.addView(tvCell);
	}
	
	protected boolean isZeroValue(String s)
	{
		// Only these exact strings count: "0.00" is zero, but "0.000", "0,0" or " 0" get the
		// normal value colour.
		return s == null || s.equals("-") || s.equals("0") || s.equals("0.0") || s.equals("0.00") || s.equals("00.00");
	}
	
	protected int getNumberOfTableRows()
	{
		// Counts row params, not table cells; subclasses use it to find the last row.
		return mParams.getTableRowParams().size();
	}
	
	public void setOnBaseTableRowClickListener(OnBaseTableRowClickListener listener)
	{
		mOnBaseTableRowClickListener = listener;
	}
}
