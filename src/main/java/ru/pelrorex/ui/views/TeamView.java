/*
 * Lays out a team's logo above its name, with the logo pushed to one side by a configured
 * horizontal margin. The view inflates its own two children, logo at index 0 and name at index 1,
 * and reads the side flag and margin from attributes. onMeasure sizes the logo first and then fits
 * the name to the logo's width plus both margins. onLayout places the logo at its layout-params
 * size and centres the name on the logo's midpoint. The layout-params overrides ensure both
 * children carry MarginLayoutParams, which onMeasure and onLayout cast to.
 */
package ru.pelrorex.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.pelrorex.R;
import ru.pelrorex.ui.views.text.RichTextView;

public class TeamView extends ViewGroup {

    private boolean mIsRight;

    private int mLogoHorizontalMargin;

    private ImageView mLogoView;

    private RichTextView mNameView;

    public TeamView(Context context) {
        super(context);
        init(context, null);
        // This constructor fetches the children right after init, because onFinishInflate is
        // called only when the view itself is inflated from XML, which is how the attribute
        // constructors get them.
        mLogoView = (ImageView) getChildAt(0);
        mNameView = (RichTextView) getChildAt(1);
    }

    public TeamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TeamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // The inflated layout must put the ImageView first and the RichTextView second for the
        // getChildAt casts to hold.
        inflate(context, 2130903307, this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TeamView);
        mIsRight = a.getBoolean(0, false);
        mLogoHorizontalMargin = a.getDimensionPixelSize(1, 0);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mLogoView = (ImageView) getChildAt(0);
        mNameView = (RichTextView) getChildAt(1);
    }

    /**
     * Returning false tells the framework this group does not scroll, so children show their
     * pressed state at once.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    public ImageView getLogoView() {
        return mLogoView;
    }

    public RichTextView getNameView() {
        return mNameView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final ImageView logoView = mLogoView;
        measureChild(logoView, widthMeasureSpec, heightMeasureSpec);
        MarginLayoutParams lp = (MarginLayoutParams) logoView.getLayoutParams();
        int widthViewWithLogo = logoView.getMeasuredWidth();
        int heightViewWithLogo = logoView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

        final RichTextView nameView = mNameView;
        // The name's width is forced to this view's own width, e.g. a 40px logo with an 8px margin
        // gives 56px; its height is left unbounded so the text can take as many lines as it needs.
        int parentWidthMeasureSpec = MeasureSpec.makeMeasureSpec(widthViewWithLogo + 2 * mLogoHorizontalMargin, MeasureSpec.EXACTLY);
        int parentHeightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        nameView.measure(parentWidthMeasureSpec, parentHeightMeasureSpec);
        lp = (MarginLayoutParams) nameView.getLayoutParams();
        int heightViewWithName = nameView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

        // Height stacks the logo and the name including their vertical margins, e.g. 40+4 for the
        // logo and 20+2+2 for the name gives 68.
        int measuredHeight = heightViewWithLogo + heightViewWithName;
        int childState = combineMeasuredStates(logoView.getMeasuredState(), nameView.getMeasuredState());
        int measuredState = childState;
        int finalMeasuredWidth = resolveSizeAndState(widthViewWithLogo + 2 * mLogoHorizontalMargin, widthMeasureSpec, measuredState);
        // Shifting the combined state moves the too-small flag into the height bits that
        // resolveSizeAndState expects for the height result.
        int finalMeasuredHeight = resolveSizeAndState(measuredHeight, heightMeasureSpec, measuredState << MEASURED_HEIGHT_STATE_SHIFT);
        setMeasuredDimension(finalMeasuredWidth, finalMeasuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int width = r - l;
        final int height = b - t;

        final View logoView = mLogoView;
        final View nameView = mNameView;

        MarginLayoutParams lp = (MarginLayoutParams) logoView.getLayoutParams();

        // The logo is placed at its layout-params size, not its measured size.
        final int viewWidth = lp.width;
        final int viewHeight = lp.height;

        // The right-hand team keeps its logo at the left edge, the other one at the right edge
        int viewLeft = mIsRight ? mLogoHorizontalMargin : (width - mLogoHorizontalMargin - viewWidth);

        logoView.layout(viewLeft, 0, viewLeft + viewWidth, viewHeight);

        int midPoint = viewLeft + viewWidth / 2;
        // The name is centred on the logo's midpoint with a half-width clipped to the nearer edge;
        // for width 200, margin 8 and logo 40 on the default side, viewLeft is 152, midPoint 172
        // and the name spans 144 to 200.
        int closestSide = Math.min(midPoint, width - midPoint);

        lp = (MarginLayoutParams) nameView.getLayoutParams();

        // The name's top is the logo's layout-params width plus the name's top margin, and it
        // extends down to the bottom of this view.
        nameView.layout(midPoint - closestSide, viewWidth + lp.topMargin, midPoint + closestSide, height);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
