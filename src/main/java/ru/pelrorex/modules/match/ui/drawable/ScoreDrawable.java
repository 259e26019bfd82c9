/*
 * Draws a rounded score badge whose fill is split between a progress colour on the left and a
 * background colour on the right, with a dot at top centre and one at bottom centre, and two
 * scores or two placeholder bars. The layout values are set through setters before drawing, and
 * setSize and setProgress mark the cached outline paths dirty so draw rebuilds them. As an
 * Animatable, start makes draw move the split from 0 toward the target progress at a fixed speed,
 * scheduling a redraw every 16 ms until the target is reached.
 */
package ru.pelrorex.modules.match.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.util.Arrays;

/**
 * One Paint is shared for the fill shapes, the dots and the text, and draw sets its colour before
 * each part.
 */
public class ScoreDrawable extends Drawable implements Animatable {
    private Paint mPaint;

    private int mWidth;
    private int mHeight;
    /**
     * Target progress as a percentage; values of 0 or less draw only background, and values of 100
     * or more draw only the progress colour.
     */
    private int mProgress;
    private String mFirstScoreValue;
    private String mSecondScoreValue;
    private int mForegroundColor;
    private int mBackgroundColor;
    private int mProgressColor;
    private float mCornerRadius;

    /**
     * Outline paths are cached between draws and only rebuilt when mIsBackgroundDirty is set.
     */
    private Path mBackgroundPath = new Path();
    private Path mProgressPath = new Path();
    private RectF mRectF = new RectF();
    /**
     * Corner radii in the Path.addRoundRect order: x and y for top-left, top-right, bottom-right,
     * then bottom-left.
     */
    private float[] mRadii = new float[8];
    private float mDotRadius;
    private float mDotParentOffset;
    /**
     * Starts true so the first draw builds the paths.
     */
    private boolean mIsBackgroundDirty = true;
    private boolean mDrawBackground;
    private boolean mDrawProgress;
    /**
     * Only used when both paths are drawn; it decides which colour is painted over the other in
     * the near-edge cases.
     */
    private boolean mShouldDrawBackgroundFirst;
    private float mPlaceholderWidth;
    private float mPlaceholderHeight;
    /**
     * Baseline shift that vertically centres the text; resolveFontSize works it out again for each
     * new score.
     */
    private float mTextYOffset;
    private float[] mTextSizes;

    private boolean mRunning;
    private boolean mFinished;
    private int mDuration;
    private long mLastUptime;
    /**
     * Each animation tick marks the paths dirty, because the split position changes on every
     * frame.
     */
    private Runnable frame = new Runnable() {
        @Override
        public void run() {
            mIsBackgroundDirty = true;
            invalidateSelf();
        }
    };

    public ScoreDrawable() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Dimensions are stored, not read from the bounds; a new size marks the paths dirty.
     */
    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        mIsBackgroundDirty = true;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        mIsBackgroundDirty = true;
    }

    /**
     * Both values must be non-null, because resolveFontSize reads their lengths.
     */
    public void setStartTime(String firstValue, String secondValue) {
        mFirstScoreValue = firstValue;
        mSecondScoreValue = secondValue;
        resolveFontSize();
    }

    public void setScore(int first, int second) {
        mFirstScoreValue = String.valueOf(first);
        mSecondScoreValue = String.valueOf(second);
        resolveFontSize();
    }

    /**
     * Picks the text size by the longest score value: one digit, two digits, or more.
     */
    private void resolveFontSize() {
        // Without text sizes, or with too few entries for the chosen index, the paint keeps its
        // current text size.
        if (mTextSizes != null) {
            int maxSize = mTextSizes.length;
            if (maxSize > 0) {
                int startValueLength = mFirstScoreValue.length();
                int endValueLength = mSecondScoreValue.length();
                int index;
                // The longer value picks the size: "7" and "12" give index 1, and "7" and "100"
                // give index 2.
                if (startValueLength >= 2 || endValueLength >= 2) {
                    if (startValueLength >= 3 || endValueLength >= 3) {
                        index = 2;
                    } else {
                        index = 1;
                    }
                } else {
                    index = 0;
                }
                if (index < maxSize) {
                    mPaint.setTextSize(mTextSizes[index]);
                }
            }
        }
        // Ascent is negative, so this offset moves the baseline down by half the glyph height; an
        // ascent of -30 and a descent of 8 give an offset of 11.
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        mTextYOffset = -(fontMetrics.ascent + fontMetrics.descent) / 2;
    }

    /**
     * With the first value null, drawScore draws the two placeholder bars instead of text.
     */
    public void clearScore() {
        mFirstScoreValue = mSecondScoreValue = null;
    }

    public void setForegroundColor(int foregroundColor) {
        mForegroundColor = foregroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
    }

    public void setProgressColor(int progressColor) {
        mProgressColor = progressColor;
    }

    public void setCornerRadius(float cornerRadius) {
        mCornerRadius = cornerRadius;
    }

    public void setDotRadius(float dotRadius) {
        mDotRadius = dotRadius;
    }

    public void setDotParentOffset(float dotParentOffset) {
        mDotParentOffset = dotParentOffset;
    }

    public void setPlaceholderSize(float placeholderWidth, float placeholderHeight) {
        mPlaceholderWidth = placeholderWidth;
        mPlaceholderHeight = placeholderHeight;
    }

    public void setTextSizes(float[] textSizes) {
        mTextSizes = textSizes;
    }

    /* Animatable */
    @Override
    public void start() {
        // Cancels any pending frame so a restart does not leave two tick chains queued.
        if (mRunning) {
            unscheduleSelf(frame);
        }
        mRunning = true;
        mFinished = false;
        // mDuration counts down from 600 ms; each draw takes off the real time elapsed since the
        // previous draw.
        mDuration = 600;
        mLastUptime = SystemClock.uptimeMillis();
        invalidateSelf();
    }

    @Override
    public void stop() {
        mRunning = false;
        unscheduleSelf(frame);
    }

    @Override
    public boolean isRunning() {
        return mRunning;
    }

    public void setFinished(boolean finished) {
        mFinished = finished;
    }

    @Override
    public void draw(Canvas canvas) {
        int progress;
        // A finished drawable shows the target straight away, an idle one shows empty progress,
        // and only a running one animates.
        if (mFinished) {
            progress = mProgress;
        } else if (mRunning) {
            long uptime = SystemClock.uptimeMillis();
            mDuration = (int) (mDuration - (uptime - mLastUptime));
            mLastUptime = uptime;
            // Progress grows linearly from 0 to 100 over 600 ms; after 300 ms the remaining time
            // is 300, so progress is (600 - 300) * 100 / 600 = 50.
            progress = (600 - mDuration) * 100 / 600;
            // The animation stops as soon as it reaches the target, so a target of 40 ends after
            // about 240 ms and never shows more than 40.
            if (progress >= mProgress) {
                progress = mProgress;
                mFinished = true;
                mRunning = false;
            } else {
                // The next frame runs about 16 ms after this draw and marks the paths dirty for
                // the new split.
                scheduleSelf(frame, 16 + uptime);
            }
        } else {
            progress = 0;
        }

        drawBackground(canvas, progress);
        // The dots and the score text are both drawn in the foreground colour set here.
        mPaint.setColor(mForegroundColor);
        drawDots(canvas);
        drawScore(canvas);
    }

    private void drawBackground(Canvas canvas, int progress) {
        // The paths depend only on the size, the corner radius and the progress passed in, so they
        // are rebuilt only when one of those has been marked as changed.
        if (mIsBackgroundDirty) {
            mIsBackgroundDirty = false;
            rebuild(mWidth, mHeight, progress);
        }

        Paint paint = mPaint;
        // In the last branch mDrawBackground is false, and rebuild never clears both flags, so it
        // always draws the progress path.
        if (mDrawBackground && mDrawProgress) {
            if (mShouldDrawBackgroundFirst) {
                paint.setColor(mBackgroundColor);
                canvas.drawPath(mBackgroundPath, paint);
                paint.setColor(mProgressColor);
                canvas.drawPath(mProgressPath, paint);
            } else {
                paint.setColor(mProgressColor);
                canvas.drawPath(mProgressPath, paint);
                paint.setColor(mBackgroundColor);
                canvas.drawPath(mBackgroundPath, paint);
            }
        } else if (mDrawBackground) {
            paint.setColor(mBackgroundColor);
            canvas.drawPath(mBackgroundPath, paint);
        } else {
            paint.setColor(mProgressColor);
            canvas.drawPath(mProgressPath, paint);
        }
    }

    private void drawDots(Canvas canvas) {
        float radius = mDotRadius;
        float x = mWidth / 2;
        // The top dot sits mDotParentOffset below the top edge; the bottom dot is mirrored the
        // same distance above the bottom edge.
        float y = radius + mDotParentOffset;
        Paint paint = mPaint;
        canvas.drawCircle(x, y, radius, paint);
        canvas.drawCircle(x, mHeight - y, radius, paint);
    }

    /**
     * The two values are centred at one quarter and three quarters of the width.
     */
    private void drawScore(Canvas canvas) {
        Paint paint = mPaint;
        int width = mWidth;
        int height = mHeight;
        if (mFirstScoreValue == null) {
            float placeholderWidth = mPlaceholderWidth;
            float placeholderHeight = mPlaceholderHeight;
            // Each placeholder is centred on its quarter point; with width 200 and
            // placeholderWidth 20, the bars start at 40 and 140.
            float left = width / 4f - placeholderWidth / 2;
            float top = height / 2f - placeholderHeight / 2;
            canvas.drawRect(left, top, left + placeholderWidth, top + placeholderHeight, paint);
            left += width / 2;
            canvas.drawRect(left, top, left + placeholderWidth, top + placeholderHeight, paint);
        } else {
            float firstX = width / 4f;
            float secondX = firstX * 3;
            // The y value is a baseline, and mTextYOffset moves it so the glyphs sit centred on
            // the middle of the badge.
            float y = height / 2f + mTextYOffset;
            canvas.drawText(mFirstScoreValue, firstX, y, paint);
            canvas.drawText(mSecondScoreValue, secondX, y, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    /**
     * Rebuilds both paths for one progress value and sets which of them to draw, and in what
     * order.
     */
    private void rebuild(int width, int height, int progress) {
        mDrawBackground = true;
        mDrawProgress = true;

        Path backgroundPath = mBackgroundPath;
        Path progressPath = mProgressPath;
        backgroundPath.reset();
        progressPath.reset();

        RectF rectF = mRectF;
        float[] radii = mRadii;
        float rx = mCornerRadius;

        // Zero and full progress each need only one full rounded rectangle.
        if (progress <= 0) {
            mDrawProgress = false;
            rectF.set(0, 0, width, height);
            Arrays.fill(radii, rx);
            backgroundPath.addRoundRect(rectF, radii, Path.Direction.CW);
        } else if (progress >= 100) {
            mDrawBackground = false;
            rectF.set(0, 0, width, height);
            Arrays.fill(radii, rx);
            progressPath.addRoundRect(rectF, radii, Path.Direction.CW);
        } else {
            // The split point in pixels; width 200 and progress 37 give 74.
            float progressPosX = (float) Math.floor(width * progress / 100f);
            // A split inside the left corner radius cannot be drawn as a rounded rectangle, so the
            // full background is drawn first and a fixed sliver along the left rounded edge is
            // painted over it.
            if (progressPosX < rx) {
                mShouldDrawBackgroundFirst = true;
                rectF.set(0, 0, width, height);
                Arrays.fill(radii, rx);
                backgroundPath.addRoundRect(rectF, radii, Path.Direction.CW);
                // The sliver follows the bottom-left corner arc from 135 to 180 degrees, runs up
                // the left edge, then follows the top-left arc from 180 to 225 degrees; it has the
                // same shape for any split in this range.
                float corner = rx * 2;
                rectF.set(0, height - corner, corner, height);
                progressPath.addArc(rectF, 135, 45);
                progressPath.lineTo(0, rx);
                rectF.set(0, 0, corner, corner);
                progressPath.arcTo(rectF, 180, 45);
                progressPath.close();
            } else if (progressPosX > width - rx) {
                mShouldDrawBackgroundFirst = false;
                rectF.set(0, 0, width, height);
                Arrays.fill(radii, rx);
                progressPath.addRoundRect(rectF, radii, Path.Direction.CW);
                float corner = rx * 2;
                rectF.set(width - corner, 0, width, corner);
                backgroundPath.addArc(rectF, -45, 45);
                backgroundPath.lineTo(width, height - rx);
                rectF.set(width - corner, height - corner, width, height);
                backgroundPath.arcTo(rectF, 0, 45);
                backgroundPath.close();
            } else {
                // In the middle range the two shapes meet at the split point: progress rounds only
                // its left corners and background only its right ones, so they do not overlap and
                // the drawing order does not matter.
                rectF.set(0, 0, progressPosX, height);
                radii[0] = radii[1] = rx;
                Arrays.fill(radii, 2, 6, 0);
                radii[6] = radii[7] = rx;
                progressPath.addRoundRect(rectF, radii, Path.Direction.CW);
                rectF.set(progressPosX, 0, width, height);
                radii[0] = radii[1] = 0;
                Arrays.fill(radii, 2, 6, rx);
                radii[6] = radii[7] = 0;
                backgroundPath.addRoundRect(rectF, radii, Path.Direction.CW);
            }
        }
    }
}
