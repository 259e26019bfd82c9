/*
 * Draws a horizontal bar split into home, draw and guest vote shares that fills the whole canvas.
 * setVotes stores the percentages and their "%" labels. On the first draw, the final bar widths
 * are derived from them by proportional scaling with a minimum width, and the label positions and
 * check mark bounds are laid out once. Each onAnimationFrame stores a completion fraction and
 * invalidates, and draw grows the bars from a third of the width toward their final widths.
 * setFinished(true) pins the drawing at full completion.
 */
package ru.pelrorex.modules.match.ui.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import ru.pelrorex.modules.match.R;

/**
 * Drawable, которая используется для показа результатов голосования
 */
public class VoteDashboardDrawable extends Drawable {
	private final Paint paint;
	private final Drawable checkMarkDrawable;
	private final int homeColor;
	private final int guestColor;
	private final int drawColor;
	private final int titleColor;
	private final int padding;
	private final int minBarWidth;
	private final int drawablePadding;
	/**
	 * Final pixel widths of the home, draw and guest bars, computed on the first draw from the
	 * canvas width and reused after that.
	 */
	private int[] endBarWidths;
	private int startBarWidth;
	/**
	 * Fraction of the grow animation, from 0 to 1, set by onAnimationFrame and ignored while
	 * finished is true.
	 */
	private float animationCompletion;
	/**
	 * Text baseline shared by all three labels, set in arrangeTitles.
	 */
	private float baseline;
	private float[] titleX;
	private boolean finished;
	private int[] values = new int[3];
	/**
	 * 0 means no vote; 1, 2 and 3 choose where arrangeTitles places the check mark.
	 */
	private int userVote = 0;
	private String[] titles = new String[3];

	public VoteDashboardDrawable(Context context) {
		Resources resources = context.getResources();
		homeColor = ContextCompat.getColor(context, R.color.team_home);
		drawColor = ContextCompat.getColor(context, R.color.match_voting_draw);
		guestColor = ContextCompat.getColor(context, R.color.team_guest);
		titleColor = ContextCompat.getColor(context, R.color.text_black);
		paint = newPaint(resources.getDimensionPixelSize(R.dimen.vote_dashboard_text_size));
		checkMarkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_check_mark);
		minBarWidth = resources.getDimensionPixelOffset(R.dimen.vote_dashboard_min_bar_width);
		padding = resources.getDimensionPixelOffset(R.dimen.default_margin_hor);
		drawablePadding = resources.getDimensionPixelOffset(R.dimen.vote_dashboard_drawable_padding);
	}

	/**
	 * Takes percentages in home, draw, guest order, so 45, 20 and 35 give the labels "45%", "20%"
	 * and "35%". The first draw caches widths and positions from these arrays, so this should be
	 * called before it.
	 */
	public void setVotes(int homePercentRatio, int drawPercentRatio, int guestPercentRatio, int userVote) {
		values[0] = homePercentRatio;
		values[1] = drawPercentRatio;
		values[2] = guestPercentRatio;
		this.userVote = userVote;

		for (int i = 0; i < values.length; i++) {
			titles[i] = values[i] + "%";
		}
	}

	public void setUserVote(int userVote) {
		this.userVote = userVote;
	}

	public void onAnimationFrame(float completion) {
		animationCompletion = completion;
		invalidateSelf();
	}

	public void setFinished(boolean finished) {
		this.finished = finished;
	}

	@Override
	public void draw(Canvas canvas) {
		draw(canvas, finished ? 1 : animationCompletion);
	}

	@Override
	public void setAlpha(int alpha) {
		// nop
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		// nop
	}

	@Override
	public int getOpacity() {
		return 0;
	}

	private Paint newPaint(float textSize) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(textSize);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		return paint;
	}

	/**
	 * The first two bars are interpolated from startBarWidth to their end widths: with canvas 300,
	 * end width 240 and completion 0.5, the home bar is 100 + 140 * 0.5 = 170. The guest bar fills
	 * whatever is left up to the canvas width, so the three bars always cover it.
	 */
	private void draw(Canvas canvas, float completion) {
		int canvasWidth = canvas.getWidth();
		int canvasHeight = canvas.getHeight();

		// Widths and positions depend on the canvas size, which is only known here.
		if (endBarWidths == null) {
			endBarWidths = buildBarWidths(canvasWidth);
			startBarWidth = canvasWidth / 3;
		}

		if (titleX == null) {
			titleX = new float[3];
			arrangeTitles(canvasWidth, canvasHeight);
		}

		// paint bar for home team

		paint.setColor(homeColor);
		float homeWidth = startBarWidth + (endBarWidths[0] - startBarWidth) * completion;
		canvas.drawRect(0, 0, homeWidth, canvasHeight, paint);

		// paint bar for draw
		float drawX = homeWidth + startBarWidth + (endBarWidths[1] - startBarWidth) * completion;

		paint.setColor(drawColor);
		canvas.drawRect(homeWidth, 0, drawX, canvasHeight, paint);

		// paint bar for guest team
		paint.setColor(guestColor);
		canvas.drawRect(drawX, 0, canvasWidth, canvasHeight, paint);

		// Labels and the check mark appear only from 90% completion, when the bars are close to
		// the widths the label positions were computed for.
		if (completion >= 0.9f) {
			paint.setColor(titleColor);

			for (int i = 0; i < titles.length; i++) {
				canvas.drawText(titles[i], titleX[i], baseline, paint);
			}

			if (userVote != 0) {
				checkMarkDrawable.draw(canvas);
			}
		}
	}

	private int[] buildBarWidths(int canvasWidth) {
		// Works on a copy, so values keeps the raw percentages.
		int[] barWidths = values.clone();
		balance(barWidths, new boolean[barWidths.length], canvasWidth, minBarWidth);
		return barWidths;
	}

	private void arrangeTitles(int canvasWidth, int canvasHeight) {
		Paint.FontMetrics metrics = paint.getFontMetrics();
		// Centres text vertically. Ascent is negative, so height 100, ascent -30 and descent 8
		// give a baseline of 50 + 11 = 61.
		baseline = (canvasHeight / 2) - (metrics.ascent + metrics.descent) / 2;

		titleX[0] = padding;
		// Centres the draw label inside the final draw bar.
		titleX[1] = endBarWidths[0] + (endBarWidths[1] - (paint.measureText(titles[1]))) / 2f;
		titleX[2] = canvasWidth - padding - paint.measureText(titles[2]);

		if (userVote != 0) {
			int checkMarkWidth = checkMarkDrawable.getIntrinsicWidth();
			int checkMarkHeight = checkMarkDrawable.getIntrinsicHeight();
			int left = 0;

			// Vote 1 puts the mark right of the home label and 2 puts it left of the guest label.
			// Vote 3 puts it left of the draw label and shifts that label right by half the mark
			// plus padding, so the pair stays centred.
			switch (userVote) {
				case 1:
					left = (int) (titleX[0] + paint.measureText(titles[0]) + drawablePadding);
					break;
				case 2:
					left = (int) titleX[2] - (checkMarkWidth + drawablePadding);
					break;
				case 3:
					int dx = (checkMarkWidth + drawablePadding) / 2;
					left = (int) titleX[1] - dx;
					titleX[1] = titleX[1] + dx;
					break;
			}
			// Centres the mark vertically in the canvas.
			int bottom = (canvasHeight + checkMarkHeight) / 2;
			checkMarkDrawable.setBounds(left, bottom - checkMarkHeight, left + checkMarkWidth, bottom);
		}
	}

	/**
	 * Scales values to fill canvasWidth in proportion. A bar below minBarWidth is fixed at the
	 * minimum and marked skipped, and the rest are rebalanced over the width left. With {80, 15,
	 * 5}, width 300 and minimum 30, pass one gives 240, 45 and 15, so the last becomes 30. Pass
	 * two spreads 270 over 240 and 45, giving 227 and 42. Integer division can leave a few pixels
	 * unused.
	 */
	private static void balance(int[] values, boolean[] skipValue, int canvasWidth, int minBarWidth) {
		int valuesSum = sum(values, skipValue);
		int count = values.length;

		// When nothing is left to share, every entry, skipped ones included, gets the equal share
		// canvasWidth / count.
		if (valuesSum == 0) {
			for (int i = 0; i < count; i++) {
				values[i] = canvasWidth / count;
			}
		} else {
			int newCanvasWidth = canvasWidth;

			for (int i = 0; i < count; i++) {
				if (!skipValue[i]) {
					int newWidth = ((values[i] * canvasWidth) / valuesSum);

					if (newWidth < minBarWidth) {
						newWidth = minBarWidth;
						skipValue[i] = true;
						newCanvasWidth -= minBarWidth;
					}
					values[i] = newWidth;
				}
			}

			// run balance() once more if new canvasWidth is not equal to previous one
			if (newCanvasWidth != canvasWidth) {
				balance(values, skipValue, newCanvasWidth, minBarWidth);
			}
		}
	}

	private static int sum(int[] values, boolean[] skipValue) {
		int sum = 0;
		for (int i = 0; i < values.length; i++) {
			if (!skipValue[i]) {
				sum += values[i];
			}
		}
		return sum;
	}
}
