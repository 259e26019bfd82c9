/*
 * Draws a vertically centered rounded block whose fill color is picked from a status code,
 * optionally stacked over a second strip for a penalty score. The five candidate colors, the
 * corner radius and both strip heights are read from styled attributes when the view is
 * constructed. setBackgroundColor maps a status code to one stored color, setHasPenaltyScore
 * chooses between the one-strip and two-strip layouts, and onDraw rebuilds the paths from the
 * current sizes on every pass. The setters only store values, so their effect shows on the next
 * draw.
 */
package ru.pelrorex.modules.match.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import java.util.Arrays;

import ru.pelrorex.modules.match.R;

public class ScoreView extends View {
    /**
     * Rectangles and paths are kept as fields and reset in each onDraw instead of being allocated
     * per frame.
     */
    private final RectF scoreRect = new RectF();
    private final RectF penaltyRect = new RectF();
    private Path scorePath = new Path();
    private Path penaltyPath = new Path();
    private Paint mPaint;
    private Context context;
    private AttributeSet attrs;
    private int width = getWidth();
    private int height = getHeight();
    /**
     * Overwritten during construction by the cornerRad attribute, or by 0 when that attribute is
     * absent.
     */
    private float cornerRadius = 8;
    private int scoreHeight;
    private int penaltyHeight;
    /**
     * Each radii array holds four x/y pairs in the order top-left, top-right, bottom-right,
     * bottom-left, as Path.addRoundRect expects.
     */
    private float[] scoreRadii = new float[8];
    private float[] penaltyRadii = new float[8];
    private boolean hasPenaltyScore;
    @ColorInt
    private int backgroundColor;
    @ColorInt
    private int winColor;
    @ColorInt
    private int winPenaltyColor;
    @ColorInt
    private int loseColor;
    @ColorInt
    private int losePenaltyColor;
    @ColorInt
    private int drawColor;

    public ScoreView(Context context, @Nullable AttributeSet attrs) {
        // The two-argument constructor passes the ScoreViewSmall style as the third argument.
        this(context, attrs, R.style.ScoreViewSmall);
    }

    public ScoreView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        this.attrs = attrs;

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);

        setDrawingCacheEnabled(false);
        createDrawable();
    }

    private void createDrawable() {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScoreView);
        setCornerRadius((int) a.getDimension(R.styleable.ScoreView_cornerRad, 0));
        setBgColors(
                a.getColor(R.styleable.ScoreView_scoreWinColor, ResourcesCompat.getColor(getResources(), R.color.bg_score_win, context.getTheme())),
                a.getColor(R.styleable.ScoreView_winPenaltyColor, ResourcesCompat.getColor(getResources(), R.color.bg_score_penalty_win, context.getTheme())),
                a.getColor(R.styleable.ScoreView_scoreLoseColor, ResourcesCompat.getColor(getResources(), R.color.bg_score_lose, context.getTheme())),
                a.getColor(R.styleable.ScoreView_losePenaltyColor, ResourcesCompat.getColor(getResources(), R.color.bg_score_penalty_lose, context.getTheme())),
                a.getColor(R.styleable.ScoreView_scoreDrawColor, ResourcesCompat.getColor(getResources(), R.color.bg_score_draw, context.getTheme()))
        );
        // getDimension returns pixels and the cast truncates, so the defaults become 73 and 52.
        // The width here is the current getWidth(), and onSizeChanged replaces it once the view is
        // laid out.
        setSizes(getWidth(),
                (int) a.getDimension(R.styleable.ScoreView_scoreViewHeight, 73.5f),
                (int) a.getDimension(R.styleable.ScoreView_penaltyViewHeight, 52.5f));
        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The layout size overwrites any width given through setSizes, and whichever of the two
        // ran last is what onDraw uses.
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        final Paint mPaint = this.mPaint;
        scorePath.reset();
        if (hasPenaltyScore) {
            penaltyPath.reset();
            // Centers the combined block. With height 200, scoreHeight 73 and penaltyHeight 52,
            // startY is 100 - 125/2 = 38, so the score strip spans 38 to 111 and the penalty strip
            // spans 111 to 163.
            int startY = height / 2 - (scoreHeight + penaltyHeight) / 2;
            scoreRect.set(0, startY, width, startY + scoreHeight);
            penaltyRect.set(0, startY + scoreHeight, width, startY + scoreHeight + penaltyHeight);
            // Only the top corners of the score strip and the bottom corners of the penalty strip
            // are rounded, so the two strips join into one block with square inner edges.
            Arrays.fill(scoreRadii, 0, 4, cornerRadius);
            Arrays.fill(penaltyRadii, 4, 8, cornerRadius);
            scorePath.addRoundRect(scoreRect, scoreRadii, Path.Direction.CW);
            penaltyPath.addRoundRect(penaltyRect, penaltyRadii, Path.Direction.CW);

            // The penalty strip always uses winPenaltyColor, whatever status was set.
            mPaint.setColor(winPenaltyColor);
            canvas.drawPath(penaltyPath, mPaint);

            mPaint.setColor(backgroundColor);
            canvas.drawPath(scorePath, mPaint);
            return;
        }

        canvas.drawColor(0);
        int startY = height / 2 - scoreHeight / 2;
        scoreRect.set(0, startY, width, startY + scoreHeight);
        // Without a penalty, the single strip gets the same radius on all four corners.
        scorePath.addRoundRect(scoreRect, cornerRadius, cornerRadius, Path.Direction.CW);
        mPaint.setColor(backgroundColor);
        canvas.drawPath(scorePath, mPaint);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setHasPenaltyScore(boolean hasPenalty) {
        this.hasPenaltyScore = hasPenalty;
    }

    /**
     * The width is replaced again by onSizeChanged on the next layout; onDraw uses the heights as
     * given.
     */
    public void setSizes(int width, int scoreHeight, int penaltyHeight) {
        this.width = width;
        this.scoreHeight = scoreHeight;
        this.penaltyHeight = penaltyHeight;
    }

    @Override
    public void setBackgroundColor(@ColorInt int userStatus) {
        switch (userStatus) {
            case 1:
                this.backgroundColor = winColor;
                break;
            case 2:
                this.backgroundColor = winPenaltyColor;
                break;
            case 3:
                this.backgroundColor = loseColor;
                break;
            case 4:
                this.backgroundColor = losePenaltyColor;
                break;
            case 5:
                this.backgroundColor = drawColor;
                break;
            default:
                this.backgroundColor = Color.WHITE;
                break;
        }
    }

    /**
     * Stores the palette only. backgroundColor keeps its old value until setBackgroundColor runs
     * again, because it holds a copied color, not a reference to a palette slot.
     */
    public void setBgColors(int winColor, int winPenaltyColor, int loseColor, int losePenaltyColor, int drawColor) {
        this.winColor = winColor;
        this.winPenaltyColor = winPenaltyColor;
        this.loseColor = loseColor;
        this.losePenaltyColor = losePenaltyColor;
        this.drawColor = drawColor;
    }
}
