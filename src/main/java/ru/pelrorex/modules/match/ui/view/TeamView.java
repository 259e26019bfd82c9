package ru.pelrorex.modules.match.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;

/**
 * Logo with the team name below it; the is_right attribute selects the logo's horizontal side.
 */
@SuppressWarnings("NullableProblems")
public class TeamView extends ViewGroup {
	private ImageView mLogoView;
	private RichTextView mNameView;
	private boolean mIsRight;
	private int mLogoHorizontalMargin;

	/**
	 * Simple constructor to use when creating a view from code.
	 *
	 * @param context The Context the view is running in, through which it can
	 *                access the current theme, resources, etc.
	 */
	public TeamView(Context context) {
		super(context);
		init(context, null);
		mLogoView = (ImageView) getChildAt(0);
		mNameView = (RichTextView) getChildAt(1);
	}

	/**
	 * Constructor that is called when inflating a view from XML. This is called
	 * when a view is being constructed from an XML file, supplying attributes
	 * that were specified in the XML file. This version uses a default style of
	 * 0, so the only attribute values applied are those in the Context's Theme
	 * and the given AttributeSet.
	 * <p>
	 * <p/>
	 * The method onFinishInflate() will be called after all children have been
	 * added.
	 *
	 * @param context The Context the view is running in, through which it can
	 *                access the current theme, resources, etc.
	 * @param attrs   The attributes of the XML tag that is inflating the view.
	 * @see #TeamView(Context, AttributeSet, int)
	 */
	public TeamView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	/**
	 * Perform inflation from XML and apply a class-specific base style. This
	 * constructor of View allows subclasses to use their own base style when
	 * they are inflating. For example, a Button class's constructor would call
	 * this version of the super class constructor and supply
	 * <code>R.attr.buttonStyle</code> for <var>defStyleAttr</var>; this allows
	 * the theme's button style to modify all of the base view attributes (in
	 * particular its background) as well as the Button class's attributes.
	 * <p/>
	 * <p/>
	 * The method onFinishInflate() will be called after all children have been
	 * added.
	 *
	 * @param context      The Context the view is running in, through which it can
	 *                     access the current theme, resources, etc.
	 * @param attrs        The attributes of the XML tag that is inflating the view.
	 * @param defStyleAttr An attribute in the current theme that contains a reference
	 *                     to a style resource that supplies default values for the
	 *                     view. Can be 0 to not look for defaults.
	 */
	public TeamView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	/**
	 * Inflates the children before the attributes are read; the references to them are set later
	 * in onFinishInflate.
	 */
	private void init(Context context, AttributeSet attrs) {
		inflate(context, R.layout.layout_games_favorite_team, this);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TeamView);
		mIsRight = array.getBoolean(R.styleable.TeamView_is_right, false);
		mLogoHorizontalMargin = array.getDimensionPixelSize(R.styleable.TeamView_logo_hMargin, 0);
		array.recycle();
	}

	/**
	 * Finalize inflating a view from XML.  This is called as the last phase
	 * of inflation, after all child views have been added.
	 * <p/>
	 * <p>Even if the subclass overrides onFinishInflate, they should always be
	 * sure to call the super method, so that we get called.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		mLogoView = (ImageView) getChildAt(0);
		mNameView = (RichTextView) getChildAt(1);
	}

	@Override
	public boolean shouldDelayChildPressedState() {
		// Presses on the children show immediately, not after the delay used for scrolling
		// containers.
		return false;
	}

	public ImageView getLogoView() {
		return mLogoView;
	}

	public RichTextView getNameView() {
		return mNameView;
	}

	/**
	 * The width is the logo width plus the horizontal logo margin on both sides;
	 * the name is measured to exactly that width and placed below the logo.
	 *
	 * @param widthMeasureSpec  The width requirements for this view
	 * @param heightMeasureSpec The height requirements for this view
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		View logoView = mLogoView;
		View nameView = mNameView;

		int width = 0;
		int height = 0;
		int state = 0;

		// measure logo
		measureChild(logoView, widthMeasureSpec, heightMeasureSpec);

		// Requires the logo's layout params to be MarginLayoutParams, which the generate and check
		// overrides below ensure.
		MarginLayoutParams params = (MarginLayoutParams) logoView.getLayoutParams();
		width += logoView.getMeasuredWidth() + mLogoHorizontalMargin * 2;
		// The logo's horizontal margins are ignored; only mLogoHorizontalMargin, applied on both
		// sides, sets the width.
		height += logoView.getMeasuredHeight() + params.topMargin + params.bottomMargin;
		state = combineMeasuredStates(state, logoView.getMeasuredState());

		// measure name
		nameView.measure(
				MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
		);

		params = (MarginLayoutParams) nameView.getLayoutParams();
		height += nameView.getMeasuredHeight() + params.topMargin + params.bottomMargin;
		state = combineMeasuredStates(state, nameView.getMeasuredState());

		width = resolveSizeAndState(width, widthMeasureSpec, state);
		// The state is shifted so any too-small flag lands in the height bits.
		height = resolveSizeAndState(height, heightMeasureSpec, state << MEASURED_HEIGHT_STATE_SHIFT);

		setMeasuredDimension(width, height);
	}

	/**
	 * Called from layout when this view should
	 * assign a size and position to each of its children.
	 * <p/>
	 * <p>Derived classes with children should override
	 * this method and call layout on each of
	 * their children.
	 *
	 * @param changed indicates whether or not this view's bounds
	 *                have changed since the last layout
	 * @param left    left position, relative to parent
	 * @param top     top position, relative to parent
	 * @param right   right position, relative to parent
	 * @param bottom  bottom position, relative to parent
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		final int width = right - left;
		final int height = bottom - top;

		View logoView = mLogoView;
		View nameView = mNameView;

		// layout logo
		MarginLayoutParams params = (MarginLayoutParams) logoView.getLayoutParams();
		// Uses the declared layout width and height, not the measured ones, so these must be exact
		// sizes; WRAP_CONTENT or MATCH_PARENT would be negative.
		int logoWidth = params.width;
		int logoHeight = params.height;

		int logoLeft;

		// With is_right set the logo hugs the left edge; otherwise it hugs the right edge.
		if (mIsRight) {
			logoLeft = mLogoHorizontalMargin;
		} else {
			logoLeft = width - mLogoHorizontalMargin - logoWidth;
		}

		final int logoRight = logoLeft + logoWidth;

		logoView.layout(logoLeft, 0, logoRight, logoHeight);

		// layout name
		int layoutCenter = logoLeft + logoWidth / 2;
		// Half-width of the name area, limited by the nearer edge so the name stays centred under
		// the logo inside the view. Example: width 100, centre 30 gives 30, so the name spans 0 to
		// 60.
		int layoutWidth = Math.min(layoutCenter, width - layoutCenter);

		params = (MarginLayoutParams) nameView.getLayoutParams();
		// The name is placed by the logo's width rather than its height, so this equals the logo's
		// bottom only when the logo is square.
		int nameTop = logoWidth + params.topMargin;

		nameView.layout(
				layoutCenter - layoutWidth,
				nameTop,
				layoutCenter + layoutWidth,
				height
		);
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new MarginLayoutParams(getContext(), attrs);
	}

	/**
	 * Returns a set of default layout parameters. These parameters are requested
	 * when the View passed to {@link #addView(View)} has no layout parameters
	 * already set. If null is returned, an exception is thrown from addView.
	 *
	 * @return a set of default layout parameters or null
	 */
	@Override
	protected LayoutParams generateDefaultLayoutParams() {
		return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Returns a safe set of layout parameters based on the supplied layout params.
	 * When a ViewGroup is passed a View whose layout params do not pass the test of
	 * {@link #checkLayoutParams(android.view.ViewGroup.LayoutParams)}, this method
	 * is invoked. This method should return a new set of layout params suitable for
	 * this ViewGroup, possibly by copying the appropriate attributes from the
	 * specified set of layout params.
	 *
	 * @param p The layout parameters to convert into a suitable set of layout parameters
	 *          for this ViewGroup.
	 * @return an instance of {@link android.view.ViewGroup.LayoutParams} or one of its
	 * descendants
	 */
	@Override
	protected LayoutParams generateLayoutParams(LayoutParams p) {
		return new MarginLayoutParams(p);
	}

	/**
	 * Indicates whether the specified params are an instance of the params this
	 * ViewGroup can use. The default implementation checks for proper type. You
	 * should override this method if your ViewGroup only accepts custom layout objects.
	 *
	 * @param p The LayoutParams instance to test for type
	 * @return true if p can be used by this ViewGroup
	 */
	@Override
	protected boolean checkLayoutParams(LayoutParams p) {
		return p instanceof MarginLayoutParams;
	}
}
