/*
 * An image view that reports taps on one rectangular region of its picture as a separate click.
 * onMeasure maps a rectangle given in bitmap pixels into view coordinates, using the same
 * fit-inside and centring scale the image gets, and stores the result in mRectF. onTouch fires the
 * listener when a finger lifts inside that rectangle. The mapped rectangle is raised by the
 * fb_tilt dimension and given the fixed fb_height from resources.
 */
package ru.pelrorex.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import ru.pelrorex.R;

public class SponsorImageView extends ImageView implements View.OnTouchListener {

    private int mHeight;
    private int mTiltTop;

    private RectF mRectF;
    private RectF mFBRect;
    private OnFBClickListener mOnFBClickListener;


    public SponsorImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public SponsorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SponsorImageView(Context context) {
        super(context);
        init(context, null);
    }

    /**
     * Both dimensions are read in pixels once, at construction.
     */
    private void init(Context context, AttributeSet attrs) {
        Resources r = context.getResources();
        mTiltTop = r.getDimensionPixelSize(R.dimen.fb_tilt);
        mHeight = r.getDimensionPixelSize(R.dimen.fb_height);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without a source rectangle or a listener the touch is passed on unconsumed.
        if (mFBRect == null)
            return false;
        if (mOnFBClickListener == null)
            return false;

        // Only a finger lift inside the mapped area is consumed; every other event returns false.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            boolean onFBButtonClick = mRectF.contains(x, y);
            if (onFBButtonClick) {
                mOnFBClickListener.onClick(this);
                return true;
            }
        }

        return false;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        findColor(drawable);
    }

    private void findColor(Drawable drawable) {

    }

    @Override
    public void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getDrawable() == null)
            return;
        // Only bitmap drawables can be mapped, because the scale depends on the bitmap's pixel
        // size.
        if (getDrawable() instanceof BitmapDrawable == false)
            return;
        if (mFBRect == null)
            return;

        BitmapDrawable bitmapDrawable = (BitmapDrawable) getDrawable();
        Bitmap bitmap = bitmapDrawable.getBitmap();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        // Example: a 200x100 bitmap in a 400x400 view gives ratios 2 and 4, so ratio 2; the image
        // draws at 400x200 with 100 px free above it, and a source top of 10 maps to 100 + 20 -
        // tilt.
        float widthRatio = (float)width / (float)bitmapWidth;
        float heightRatio = (float)height / (float)bitmapHeight;
        float ratio = Math.min(widthRatio, heightRatio);

        float left = (width - (ratio * bitmapWidth)) / 2 + mFBRect.left * ratio;
        float top = (height - (ratio * bitmapHeight)) / 2 + mFBRect.top * ratio - mTiltTop;
        // The width scales with the image, but the height is the fixed fb_height and is not
        // scaled.
        mRectF.set(left, top, left + mFBRect.width() * ratio, top + mHeight);
    }


    public void setOnFBClickListener(OnFBClickListener onFBClickListener) {
        this.mOnFBClickListener = onFBClickListener;
    }

    public interface OnFBClickListener {
        void onClick(View sponsorImageView);
    }

}
