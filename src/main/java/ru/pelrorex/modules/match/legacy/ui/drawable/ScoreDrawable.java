/*
 * Draws a match score tile: a rounded rectangle split into a progress part and a background part,
 * two dots on the vertical centre line, and either two values (scores or start-time strings) or
 * two placeholder rectangles centred at a quarter and three quarters of the width. Setters only
 * store state. draw picks the progress to show and rebuilds both paths through rebuild only while
 * mIsBackgroundDirty is set. It then paints background, dots and text with one shared Paint. start
 * animates from 0 up to mProgress over ANIMATION_DURATION ms by rescheduling frame about every 16
 * ms, and setFinished(true) makes draw show mProgress at once.
 */
package ru.pelrorex.modules.match.legacy.ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class ScoreDrawable extends Drawable implements Animatable {

    private static final int ANIMATION_DURATION = 600;

    private Path mBackgroundPath;
    private Path mProgressPath;
    private Paint mPaint;
    private RectF mRectF;
    /**
     * Eight corner radii for Path.addRoundRect, as x/y pairs for top-left, top-right, bottom-right
     * and bottom-left; every rebuild reuses this array.
     */
    private float[] mRadii;

    /**
     * Milliseconds of the animation still left: start sets it to ANIMATION_DURATION and each
     * animated draw subtracts the time elapsed since mLastUptime.
     */
    private int mDuration;
    private long mLastUptime;

    private float mCornerRadius;

    private float mDotRadius;
    private float mDotParentOffset;

    private int mWidth;
    private int mHeight;
    private int mForegroundColor;
    private int mBackgroundColor;
    private int mProgressColor;
    private int mProgress;
    private float mTextYOffset;
    private String mFirstScoreValue;
    private String mSecondScoreValue;
    /**
     * Text sizes indexed by value length: index 0 when both values have one character, 1 when both
     * have at most two, 2 otherwise.
     */
    private float[] mTextSizes;

    private float mPlaceholderWidth;
    private float mPlaceholderHeight;

    /**
     * Set by setSize, setProgress and each animation frame; the paths are rebuilt only while it is
     * set, using the progress of the draw that clears it.
     */
    private boolean mIsBackgroundDirty = true;
    private boolean mDrawBackground;
    private boolean mDrawProgress;
    /**
     * Paint order when both paths are drawn: true puts progress over background, false puts
     * background over progress.
     */
    private boolean mShouldDrawBackgroundFirst;
    private boolean mRunning;
    private boolean mFinished;

    public ScoreDrawable() {
        mBackgroundPath = new Path();
        mProgressPath = new Path();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mRectF = new RectF();
        mRadii = new float[8];
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        mIsBackgroundDirty = true;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        mIsBackgroundDirty = true;
    }

    public void setStartTime(String top, String bottom) {
        mFirstScoreValue = top;
        mSecondScoreValue = bottom;
        // resolveFontSize reads the length of both values, so both arguments must be non-null.
        resolveFontSize();
    }

    public void setScore(int first, int second) {
        mFirstScoreValue = String.valueOf(first);
        mSecondScoreValue = String.valueOf(second);
        resolveFontSize();
    }

    /**
     * Picks the text size from the value lengths, then recomputes the vertical offset. For "3" and
     * "12" not both lengths are under 2 but both are under 3, so index is 1. The size is applied
     * only when the array has that index; otherwise the paint keeps its current size.
     */
    private void resolveFontSize() {
        if (mTextSizes != null && mTextSizes.length > 0) {
            int firstLength = mFirstScoreValue.length();
            int secondLength = mSecondScoreValue.length();
            int index = 2;
            if (firstLength < 2 && secondLength < 2) {
                index = 0;
            } else if (firstLength < 3 && secondLength < 3) {
                index = 1;
            }
            if (index < mTextSizes.length) {
                mPaint.setTextSize(mTextSizes[index]);
            }
        }
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // ascent is negative and descent positive, so this shift centres the glyphs on the y
        // passed in: ascent -30 and descent 8 give an offset of 11.
        mTextYOffset = -(metrics.ascent + metrics.descent) / 2f;
    }

    /**
     * With the first value null, drawScore draws the placeholder rectangles instead of text.
     */
    public void clearScore() {
        mFirstScoreValue = null;
        mSecondScoreValue = null;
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

    public void setPlaceholderSize(float width, float height) {
        mPlaceholderWidth = width;
        mPlaceholderHeight = height;
    }

    public void setTextSizes(float[] sizes) {
        mTextSizes = sizes;
    }

    @Override
    public void setAlpha(int alpha) {
    }


    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public void start() {
        // Restarting removes any pending frame so that only the new run schedules callbacks.
        if (mRunning) {
            unscheduleSelf(frame);
        }
        mRunning = true;
        mFinished = false;
        mDuration = ANIMATION_DURATION;
        mLastUptime = SystemClock.uptimeMillis();
        // This first invalidation leads to draw, which keeps the animation going by scheduling
        // frame.
        invalidateSelf();
    }

    @Override
    public void stop() {
        // After stopping, draw shows a progress of 0 unless mFinished is set.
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
    public void draw(@NonNull Canvas canvas) {
        // mFinished wins over mRunning; with neither set, the tile is drawn as empty progress.
        int progress;
        if (mFinished) {
            progress = mProgress;
        } else if (mRunning) {
            long currentUptime = SystemClock.uptimeMillis();
            mDuration -= currentUptime - mLastUptime;
            mLastUptime = currentUptime;
            // Elapsed share of the duration in percent: after 150 ms mDuration is 450, giving (600
            // - 450) * 100 / 600 = 25.
            progress = (ANIMATION_DURATION - mDuration) * 100 / ANIMATION_DURATION;
            if (progress < mProgress) {
                // Until the animated value reaches the target, another frame is queued about 16 ms
                // later; frame marks the paths dirty so that draw rebuilds them.
                scheduleSelf(frame, currentUptime + 16);
            } else {
                // Clamp to the target and end the run, so later draws show mProgress without
                // animating.
                progress = mProgress;
                mFinished = true;
                mRunning = false;
            }
        } else {
            progress = 0;
        }

        drawBackground(canvas, progress);

        // Dots and text share the foreground color; drawBackground left the paint set to the
        // background or progress color.
        mPaint.setColor(mForegroundColor);
        drawDots(canvas);
        drawScore(canvas);
    }

    private void drawBackground(@NonNull Canvas canvas, int progress) {
        Paint paint = mPaint;
        if (mIsBackgroundDirty) {
            mIsBackgroundDirty = false;
            rebuild(mWidth, mHeight, progress);
        }
        // rebuild always sets at least one of the two flags, so the last branch is the
        // progress-only case of 100 or more.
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

    private void drawDots(@NonNull Canvas canvas) {
        float radius = mDotRadius;
        // Dot centres sit mDotParentOffset plus radius from the top and bottom edges: offset 4 and
        // radius 3 give centres at 7 and mHeight - 7.
        float top = mDotParentOffset + radius;
        float centerX = mWidth / 2;
        Paint paint = mPaint;
        canvas.drawCircle(centerX, top, radius, paint);
        canvas.drawCircle(centerX, mHeight - top, radius, paint);
    }

    private void drawScore(@NonNull Canvas canvas) {
        Paint paint = mPaint;
        int width = mWidth;
        int height = mHeight;
        String first = mFirstScoreValue;
        if (first == null) {
            float placeholderWidth = mPlaceholderWidth;
            float placeholderHeight = mPlaceholderHeight;
            // Placeholder rectangles are centred vertically, the first on x = width / 4.
            float firstLeft = width / 4f - placeholderWidth / 2;
            float firstRight = firstLeft + placeholderWidth;
            float firstTop = height / 2f - placeholderHeight / 2;
            float firstBottom = firstTop + placeholderHeight;
            canvas.drawRect(firstLeft, firstTop, firstRight, firstBottom, paint);
            // width / 2 is an integer division; the second rectangle is the first moved right by
            // half the width.
            float secondLeft = firstLeft + width / 2;
            float secondRight = secondLeft + placeholderWidth;
            canvas.drawRect(secondLeft, firstTop, secondRight, firstBottom, paint);
        } else {
            float firstX = width / 4f;
            float textY = height / 2f + mTextYOffset;
            canvas.drawText(first, firstX, textY, paint);
            // firstX * 3 places the second value at three quarters of the width, mirroring the
            // first.
            canvas.drawText(mSecondScoreValue, firstX * 3, textY, paint);
        }
    }

    /**
     * Rebuilds both paths for a progress percentage and sets the draw flags. At 0 or below only
     * the background is drawn; at 100 or above only the progress is drawn; between them the bar is
     * split at progressWidth.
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

        float cornerRadius = mCornerRadius;

        if (progress <= 0) {
            // Draw only a background
            mDrawProgress = false;
            rectF.set(0, 0, width, height);
            Arrays.fill(radii, cornerRadius);
            backgroundPath.addRoundRect(rectF, radii, Path.Direction.CW);
        } else if (progress >= 100) {
            // Draw only a progress
            mDrawBackground = false;
            rectF.set(0, 0, width, height);
            Arrays.fill(radii, cornerRadius);
            progressPath.addRoundRect(rectF, radii, Path.Direction.CW);
        } else {
            // Progress width in pixels: width 200 and progress 37 give floor(74.0) = 74, which
            // with a corner radius of 8 falls into the plain split case.
            float progressWidth = (float) Math.floor(progress * width / 100f);
            // When the progress is narrower than the left corner, the full rounded background is
            // drawn first. A thin progress sliver that follows the left rounded edge is drawn over
            // it.
            if (progressWidth < cornerRadius) {
                mShouldDrawBackgroundFirst = true;
                // Draw background with all corners rounded
                rectF.set(0, 0, width, height);
                Arrays.fill(radii, cornerRadius);
                backgroundPath.addRoundRect(rectF, radii, Path.Direction.CW);
                // Draw progress with bottom left edge shifted upwards
                float progressRadius = cornerRadius * 2;
                rectF.set(0, height - progressRadius, progressRadius, height);
                // The sliver starts on the bottom-left corner circle at 135° and sweeps to 180°,
                // runs up the left edge to cornerRadius, then follows the top-left corner circle
                // from 180° to 225° before closing.
                progressPath.addArc(rectF, 135f, 45f);
                progressPath.lineTo(0, cornerRadius);
                rectF.set(0, 0, progressRadius, progressRadius);
                progressPath.arcTo(rectF, 180f, 45f);
                progressPath.close();
            } else if (progressWidth > width - cornerRadius) {
                mShouldDrawBackgroundFirst = false;
                // Draw progress with all corners rounded
                rectF.set(0, 0, width, height);
                Arrays.fill(radii, cornerRadius);
                progressPath.addRoundRect(rectF, radii, Path.Direction.CW);
                // Draw background with bottom right edge shifted upwards
                float backgroundRadius = cornerRadius * 2;
                float shiftedStartX = width - backgroundRadius;
                float shiftedEndX = width;
                rectF.set(shiftedStartX, 0, shiftedEndX, backgroundRadius);
                // The sliver runs from -45° to 0° on the top-right corner circle, down the right
                // edge, then from 0° to 45° on the bottom-right corner circle before closing.
                backgroundPath.addArc(rectF, -45f, 45f);
                backgroundPath.lineTo(width, height - cornerRadius);
                rectF.set(shiftedStartX, height - backgroundRadius, shiftedEndX, height);
                backgroundPath.arcTo(rectF, 0f, 45f);
                backgroundPath.close();
            } else {
                // Draw progress bar with rounded left bounds
                rectF.set(0, 0, progressWidth, height);
                radii[0] = cornerRadius;
                radii[1] = cornerRadius;
                Arrays.fill(radii, 2, 6, 0);
                radii[6] = cornerRadius;
                radii[7] = cornerRadius;
                progressPath.addRoundRect(rectF, radii, Path.Direction.CW);
                // Draw background bar with rounded right bounds
                rectF.set(progressWidth, 0, width, height);
                radii[0] = 0;
                radii[1] = 0;
                Arrays.fill(radii, 2, 6, cornerRadius);
                radii[6] = 0;
                radii[7] = 0;
                backgroundPath.addRoundRect(rectF, radii, Path.Direction.CW);
            }
        }
    }

    /**
     * Animation tick posted through scheduleSelf; it forces a path rebuild and a redraw, and draw
     * decides whether to post the next one.
     */
    private Runnable frame = new Runnable() {
        @Override
        public void run() {
            mIsBackgroundDirty = true;
            invalidateSelf();
        }
    };

}
