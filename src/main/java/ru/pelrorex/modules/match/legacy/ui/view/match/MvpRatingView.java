/*
 * Shows a percentage rating as text, with an optional check-mark icon to its right, over a
 * background drawable that also receives the rating. The layout inflated in init supplies the two
 * children. onMeasure sizes them, and onLayout places them by hand rather than by layout rules.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.drawable.MvpRatingDrawable;
import ru.pelrorex.modules.utils.ResourcesUtils;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

public class MvpRatingView extends ViewGroup {
    private ImageView imageView;
    private TextView textView;

    /**
     * Horizontal position, in pixels, of the text's centre, measured from the view's left edge;
     * 55dp converted once.
     */
    private int centerOffset;

    public MvpRatingView(Context context) {
        super(context);
        init(context);
    }

    public MvpRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MvpRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        centerOffset = ResourcesUtils.dpToPx(context, 55f);

        inflate(context, R.layout.view_mvp_rating, this);

        textView = Views.find(this, R.id.mvp_rating_text);
        imageView = Views.find(this, R.id.mvp_rating_icon);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured first because onLayout reads their measured sizes; the view's
        // own size comes from the default measurement.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both children are centred vertically. The text is centred on centerOffset and the icon
        // sits flush against the text's right edge. For example, with centerOffset 110 px and text
        // 40 px wide, the text spans 90 to 130 and the icon starts at 130.
        int centerY = (b - t) / 2;

        int tw = textView.getMeasuredWidth();
        int th = textView.getMeasuredHeight();

        int tl = centerOffset - tw / 2;
        int tt = centerY - th / 2;
        int tr = tl + tw;
        int tb = tt + th;

        textView.layout(tl, tt, tr, tb);

        int iw = imageView.getMeasuredWidth();
        int ih = imageView.getMeasuredHeight();

        int il = tr;
        int it = centerY - ih / 2;
        int ir = il + iw;
        int ib = it + ih;

        imageView.layout(il, it, ir, ib);
    }

    public void setRating(int rating, boolean userSelected) {
        // The background is created on the first call and reused afterwards; a background set any
        // other way must be an MvpRatingDrawable for this cast to hold.
        MvpRatingDrawable drawable = (MvpRatingDrawable) getBackground();

        if (drawable == null) {
            drawable = new MvpRatingDrawable(getContext());

            ViewCompat.setBackground(this, drawable);
        }

        drawable.setRating(rating);
        // A rating of 75 becomes the text 75%.
        textView.setText(String.format("%d%%", rating));
        // Resource 0 clears the icon when the user did not pick this rating.
        imageView.setBackgroundResource(userSelected ? R.drawable.ic_check_mark : 0);
    }
}
