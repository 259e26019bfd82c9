/*
 * Draws a two-colour pie comparing a home and a guest value, with percentage labels on either side
 * joined to the pie by lines. init inflates the labels and installs a PieDrawable as the
 * background. scatter feeds that drawable the home share, and setAnimate starts or finishes it.
 * dispatchDraw paints the connector lines before the children, so the labels stay on top.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.drawable.PieDrawable;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

public class MatchStatPieChart extends RelativeLayout {

	private TextView leftText;
	private TextView rightText;
	
	private Paint paint;
	
	/**
	 * Pixel sizes read once in init: lineRectHeight is the vertical drop of each connector,
	 * lineToPieOffset is the gap left before the pie, and lineToTextOffset is the gap below the
	 * labels.
	 */
	private int lineRectHeight;
	private int lineToPieOffset;
	private int lineToTextOffset;
	
	public MatchStatPieChart(Context context) {
		super(context);
		init(context);
	}

	public MatchStatPieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MatchStatPieChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context) {
		Resources res = context.getResources();
		lineRectHeight = res.getDimensionPixelOffset(R.dimen.match_stats_line_rect_height);
		lineToPieOffset = res.getDimensionPixelOffset(R.dimen.match_stats_line_to_pie_offset);
		lineToTextOffset = res.getDimensionPixelOffset(R.dimen.match_stats_line_to_text_offset);
		
		inflate(context, R.layout.view_match_stat_pie_chart, this);
		
		leftText = Views.find(this, R.id.stat_value_left);
		rightText = Views.find(this, R.id.stat_value_right);
		
		int homeTeamColor = res.getColor(R.color.team_home);
		int	guestTeamColor = res.getColor(R.color.team_guest);
		
		int strokeWidth = res.getDimensionPixelOffset(R.dimen.match_stats_pie_width);
		PieDrawable background = new PieDrawable(homeTeamColor, guestTeamColor, strokeWidth);
		ViewCompat.setBackground(this, background);
		
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(res.getColor(R.color.match_stats_line));
	}
	
	public void setAnimate(boolean animate) {
		// The background must still be the PieDrawable set in init; the cast fails on any other
		// drawable.
		PieDrawable background = (PieDrawable) getBackground();
		
		if (animate) {
			background.start();
		} else {
			background.setFinished();
		}
	}
	
	public void scatter(int homeTeamValue, int guestTeamValue) {
		// With both values 0 there is no share to show, so the pie and labels are split evenly.
		float pieRatio = homeTeamValue + guestTeamValue == 0 ? 0.5f : 1f * homeTeamValue / (homeTeamValue + guestTeamValue);
		
		PieDrawable background = (PieDrawable) getBackground();
		background.setRatio(pieRatio);
		
		// Truncation favours neither side in the label maths: the home share is cut down, and the
		// guest gets the rest, so the labels always add up to 100. Values 2 and 1 give 0.666,
		// shown as 66% and 34%.
		int homeTeamPercent = (int) (pieRatio * 100);
		int guestTeamPercent = 100 - homeTeamPercent;
		
		leftText.setText(homeTeamPercent + "%");
		rightText.setText(guestTeamPercent + "%");
	}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		int w = canvas.getWidth();
		int h = canvas.getHeight();
		
		// Treats the pie as a square of side h centered horizontally in the canvas. w 600 and h
		// 200 put its edges at x 200 and x 400.
		int pieX1 = (w - h) / 2;
		int pieX2 = pieX1 + h;
		int bottom = leftText.getBottom() + lineToTextOffset;
		
		//line under the left text
		int leftTextEnd = leftText.getRight();
		canvas.drawLine(leftText.getLeft(), bottom, leftTextEnd, bottom, paint);
		
		int leftLineX1 = leftTextEnd;
		int leftLineX2 = pieX1 - lineToPieOffset;
		// Each connector starts at the label's underline end and drops by lineRectHeight, stopping
		// lineToPieOffset short of the pie's edge.
		int leftLineYOffset = bottom + lineRectHeight;
		
		//line to the left side of the pie chart
		canvas.drawLine(leftLineX1, bottom, leftLineX2, leftLineYOffset, paint);
		
		int rightLineX1 = rightText.getLeft();
		//line under the right text
		canvas.drawLine(rightLineX1, bottom, rightText.getRight(), bottom, paint);
		
		int rightLineX2 = pieX2 + lineToPieOffset;
		//line to the right side of the pie chart
		canvas.drawLine(rightLineX1, bottom, rightLineX2, leftLineYOffset, paint);
		
		// Children draw after the lines, so the labels cover any overlap.
		super.dispatchDraw(canvas);
	}
}
