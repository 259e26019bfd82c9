/*
 * A PopupWindow that, once shown under an anchor, moves its GamesPopUpView so it is centred
 * horizontally on the anchor. It flips the view above the anchor when there is not enough screen
 * height below it. arrowHeight of extra padding goes on the side facing the anchor, and the
 * background is told which side its arrow is on. The content view must be a GamesPopUpView with a
 * GamesPopUpBackground, or the casts fail. Screen height is read once, in the constructor.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.ui.drawable.GamesPopUpBackground;

public class GamesPopUpWindow extends PopupWindow {

	private final int arrowHeight;

	private int screenHeight;

	public GamesPopUpWindow(Context context) {
		super(context);
		initScreenSize(context);
		arrowHeight = context.getResources().getDimensionPixelOffset(R.dimen.popup_arrow_height);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	private void initScreenSize(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		Rect size = new Rect();
		display.getRectSize(size);
		screenHeight = size.height();
	}

	public GamesPopUpView getPopUpView() {
		return (GamesPopUpView) getContentView();
	}

	@Override
	public void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
		int anchorWidth = anchor.getWidth();
		int anchorHeight = anchor.getHeight();
		int[] anchorLocation = new int[2];
		anchor.getLocationOnScreen(anchorLocation);

		View popupView = getPopUpView();
		popupView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int width = popupView.getMeasuredWidth();
		int height = popupView.getMeasuredHeight();

		// Example: anchor at x 100 with width 80 and a popup 200 wide give 40-100 = -60, so the
		// popup starts at x 40.
		int xOffset = anchorWidth / 2 - width / 2;
		xOffset = anchorLocation[0] + xOffset;

		// This is the room left below if the popup sits under the anchor; e.g. screen 1920, anchor
		// top 1700, height 100, popup 300 give -180, so the popup goes above at
		// 1700-300-arrowHeight.
		int dY = screenHeight - (anchorLocation[1] + anchorHeight + height);
		int yOffset = anchorLocation[1];
		int paddingTop = 0;
		int paddingBottom = 0;

		if (dY < 0) {
			paddingBottom = arrowHeight;
			yOffset -= height + arrowHeight;
		} else {
			paddingTop = arrowHeight;
			yOffset += anchorHeight;
		}

		// The arrow padding is added on top of the view's current padding, on the side toward the
		// anchor.
		popupView.setPadding(popupView.getPaddingLeft(),
				popupView.getPaddingTop() + paddingTop,
				popupView.getPaddingRight(),
				popupView.getPaddingBottom() + paddingBottom);

		((GamesPopUpBackground) popupView.getBackground()).setArrowPosition(yOffset > anchorLocation[1]);
		// The background's arrow flag is true when the popup ended up below the anchor. The -1
		// sizes keep the current width and height, and force applies the new position.
		update(xOffset, yOffset, -1, -1, true);
	}
}
