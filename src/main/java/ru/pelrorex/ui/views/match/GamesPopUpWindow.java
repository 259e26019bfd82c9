/*
 * PopupWindow that shows a GamesPopUpView next to an anchor view. The window background is
 * transparent, so only the card's own background with its arrow shows. Screen height is read once
 * at construction. showAsDropDown shows the popup, measures the content, centers it on the anchor
 * horizontally, and puts it below the anchor if it fits on screen and above otherwise. It then
 * pads the side facing the anchor by the arrow height, tells the background where the arrow goes,
 * and moves the window. The content view must be set before showing.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import ru.pelrorex.R;
import ru.pelrorex.ui.views.graphics.GamesPopUpBackground;

public class GamesPopUpWindow extends PopupWindow {

    /**
     * Full display height in pixels, used only to decide whether the card fits below the anchor.
     */
    private int screenHeight;

    private final int arrowHeight;

    public GamesPopUpWindow(Context context) {
        super(context);
        initScreenSize(context);
        arrowHeight = context.getResources().getDimensionPixelOffset(R.dimen.games_card_arrow_height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initScreenSize(Context context) {
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = manager.getDefaultDisplay();
        Rect rect = new Rect();
        display.getRectSize(rect);
        screenHeight = rect.height();
    }

    public GamesPopUpView getPopUpView() {
        return (GamesPopUpView) getContentView();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The popup must already be showing, since update only repositions a shown window.
        super.showAsDropDown(anchor);
        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location); // location of upper left coordinate

        GamesPopUpView contentView = getPopUpView();
        contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int contentWidth = contentView.getMeasuredWidth();
        int contentHeight = contentView.getMeasuredHeight();
        // center relative to anchor
        int x = location[0] + anchorWidth / 2 - contentWidth / 2;
        int y = location[1];
        int paddingTop = 0, paddingBottom = 0;
        // Example: screen 1920, anchor top 1500 and height 100, content 400: 1920 - 2000 < 0, so
        // the card goes above at 1500 - 400 - arrowHeight.
        if (screenHeight - (location[1] + anchorHeight + contentHeight) >= 0) { // check fit space below anchor
            y += anchorHeight;
            paddingTop = arrowHeight;
        } else {
            // Moves up by the whole card plus the arrow so the arrow ends at the anchor's top
            // edge.
            y -= contentHeight + arrowHeight;
            paddingBottom = arrowHeight;
        }

        // reserve space for the arrow
        contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop() + paddingTop,
                contentView.getPaddingRight(), contentView.getPaddingBottom() + paddingBottom);
        // Relies on the background set in GamesPopUpView.init.
        GamesPopUpBackground background = (GamesPopUpBackground) contentView.getBackground();
        // True when the card was placed below an anchor of nonzero height, since only that branch
        // raises y.
        background.setArrowPosition(y > location[1]);

        // Width and height of -1 keep the current size; only the position changes.
        update(x, y, -1, -1, true);
    }
}
