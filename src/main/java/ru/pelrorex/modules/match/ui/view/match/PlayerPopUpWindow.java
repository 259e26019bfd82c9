/*
 * Popup window that places a PlayerPopUpView next to an anchor view, below it when there is room
 * and above it otherwise, and keeps it inside the screen's width. The screen size is read once at
 * construction. showAsDropDown first shows the window normally, then measures the content, works
 * out the position, and pads the content for the arrow. It then tells the background where to draw
 * the arrow and moves the window. The content view must be a PlayerPopUpView whose background is a
 * PlayerPopUpBackground.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.drawable.PlayerPopUpBackground;
import ru.pelrorex.modules.utils.ResourcesUtils;

public class PlayerPopUpWindow extends PopupWindow {

    /**
     * Minimum gap in pixels, 8dp, kept between the popup and the screen edges.
     */
    private final int offset;
    private final int arrowHeight;

    private int screenWidth;
    private int screenHeight;

    public PlayerPopUpWindow(Context context) {
        super(context);

        initScreenSize(context);

        Resources res = context.getResources();

        offset      = ResourcesUtils.dpToPx(res, 8f);
        arrowHeight = res.getDimensionPixelOffset(R.dimen.popup_arrow_height);

        // A transparent drawable gives the window a background without drawing over the content's
        // own background.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();

        Rect screenRect = new Rect();
        display.getRectSize(screenRect);
        screenWidth  = screenRect.width();
        screenHeight = screenRect.height();
    }

    public PlayerPopUpView getPlayerPopUpView() {
        return (PlayerPopUpView) getContentView();
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);

        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        int[] anchorXY = new int[2];
        anchor.getLocationOnScreen(anchorXY);

        int contentWidth;
        int contentHeight;
        PlayerPopUpView contentView = getPlayerPopUpView();
        contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentWidth  = contentView.getMeasuredWidth();
        contentHeight = contentView.getMeasuredHeight();

        int anchorCenterX = anchorXY[0] + anchorWidth / 2;

        int x;
        // Free space left and right of the popup when it is centred on the anchor. For example, on
        // a 1080 px screen with offset 16, content 600 wide and anchor centre 900, left is 600 and
        // right is -120. The popup is then pinned to x = 1080 - 16 - 600 = 464.
        int leftWidthAnchor  = anchorCenterX - contentWidth / 2;
        int rightWidthAnchor = screenWidth - (contentWidth / 2 + anchorCenterX);
        if (leftWidthAnchor >= offset && rightWidthAnchor >= offset) {
            x = leftWidthAnchor;
        } else if (leftWidthAnchor >= offset) {
            x = screenWidth - offset - contentWidth;
        } else {
            x = offset;
        }

        int y;
        // Space that would remain below the content if it were placed under the anchor with the
        // edge gap; a negative value means it does not fit, so it goes above.
        int downAnchor = screenHeight - (anchorXY[1] + anchorHeight + contentHeight + offset);
        if (downAnchor >= 0) {
            y = anchorXY[1] + anchorHeight;

            contentView.setPadding(0, arrowHeight, 0, 0);
        } else {
            y = anchorXY[1] - arrowHeight - contentHeight;

            contentView.setPadding(0, 0, 0, arrowHeight);
        }

        PlayerPopUpBackground bg = (PlayerPopUpBackground) contentView.getBackground();
        // The arrow points up when the popup sits below the anchor's top. Its x is the anchor
        // centre relative to the popup's left edge, so it stays on the anchor even when the popup
        // is shifted.
        bg.setArrowPosition(y > anchorXY[1], anchorCenterX - x);

        // A width and height of -1 keep the current size, so only the position changes.
        update(x, y, -1, -1, true);
    }
}
