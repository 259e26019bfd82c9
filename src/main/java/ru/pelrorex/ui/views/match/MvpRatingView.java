/*
 * ViewGroup that shows a rating as a percentage label, with an optional star icon beside it, over
 * an MvpRatingDrawable background created on first use. The children come from the mvp_rating
 * layout. onLayout centres the text on a point 55 dp from the left edge and vertically in the
 * view, and places the icon directly to its right.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.graphics.MvpRatingDrawable;
import ru.pelrorex.modules.utils.ResourcesUtils;

public class MvpRatingView extends ViewGroup {
    private int centerOffset;
    private TextView textView;
    private ImageView imageView;

    public MvpRatingView(Context context) {
        super(context);
        init(context);
    }

    public MvpRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MvpRatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Converted to pixels once; onLayout uses it as the horizontal centre of the text.
        centerOffset = ResourcesUtils.dpToPx(context, 55);
        inflate(context, R.layout.mvp_rating, this);
        textView = Views.find(this, R.id.text);
        imageView = Views.find(this, R.id.icon);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured first so onLayout can read their measured sizes.
        // super.onMeasure sizes this view from the specs and its minimum size, not from the
        // children.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: height 80, text 60x20, offset 165 px. The text spans x 135 to 195 and y 30 to
        // 50, and the icon starts at x 195. The variable l is reused as the text's right edge.
        final int cy = (b - t) / 2;
        int width = textView.getMeasuredWidth();
        int height = textView.getMeasuredHeight();
        int left = centerOffset - width / 2;
        int top = cy - height / 2;
        l = left + width;
        textView.layout(left, top, l, top + height);
        width = imageView.getMeasuredWidth();
        height = imageView.getMeasuredHeight();
        top = cy - height / 2;
        left = l;
        imageView.layout(left, top, left + width, top + height);
    }

    public void setRating(int rating, boolean userVoted) {
        // Any existing background is assumed to be an MvpRatingDrawable; a new one is created only
        // when there is none.
        MvpRatingDrawable drawable = (MvpRatingDrawable) getBackground();
        if (drawable == null) {
            drawable = new MvpRatingDrawable(getContext());
            ViewCompat.setBackground(this, drawable);
        }
        drawable.setRating(rating);
        // For example, 42 becomes "42%".
        textView.setText(String.format("%d%%", rating));
        // Resource id 0 clears the icon's background, so the icon shows nothing when the user has
        // not voted.
        imageView.setBackgroundResource(userVoted ? R.drawable.mvp_rating_star_yellow : 0);
    }
}
