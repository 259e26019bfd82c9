/*
 * Popup window that places a GamesPopUpView horizontally centred on an anchor, either above or
 * below it, with room for an arrow. The constructor records the screen height and the arrow height
 * and sets a transparent background. showAsDropDown first shows the popup normally, then measures
 * the content and moves the window: above the anchor if it would run past the screen bottom,
 * otherwise below. It then pads the content on the arrow side and tells the background where the
 * arrow points. The content view must be a GamesPopUpView, set before showing.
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
import ru.pelrorex.modules.match.ui.drawable.GamesPopUpBackground;

public class GamesPopUpWindow extends PopupWindow {
    private final int arrowHeight;

    private int screenHeight;

    public GamesPopUpWindow(Context context) {
        super(context);
        initScreenSize(context);
        Resources res = context.getResources();
        arrowHeight = res.getDimensionPixelOffset(R.dimen.popup_arrow_height);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private void initScreenSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Rect rect = new Rect();
        display.getRectSize(rect);
        screenHeight = rect.height();
    }

    public GamesPopUpView getPopUpView() {
        return (GamesPopUpView) getContentView();
    }

    @Override
    public void showAsDropDown(final View anchor) {
        super.showAsDropDown(anchor);
        final int anchorWidth = anchor.getWidth();
        final int anchorHeight = anchor.getHeight();
        int[] pos = new int[2];
        anchor.getLocationOnScreen(pos);

        GamesPopUpView popUpView = getPopUpView();

        popUpView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int popWidth = popUpView.getMeasuredWidth();
        final int popHeight = popUpView.getMeasuredHeight();

        final int cx = pos[0] + anchorWidth / 2;
        int x = cx - popWidth / 2;
        int y = pos[1];

        // Example: screen 1920, anchor top 1700, anchor height 100, popup 300: 1920 - 2100 < 0, so
        // the popup goes above, at y = 1700 - arrowHeight - 300.
        final boolean upPos = screenHeight - (pos[1] + anchorHeight + popHeight) < 0;

        int dx = 0;
        int dy = 0;

        if (upPos) {
            y -= arrowHeight + popHeight;
            dy = arrowHeight;
        } else {
            y += anchorHeight;
            dx = arrowHeight;
        }

        popUpView.setPadding(popUpView.getPaddingLeft(), popUpView.getPaddingTop() + dx, popUpView.getPaddingRight(), popUpView.getPaddingBottom() + dy);

        GamesPopUpBackground background = (GamesPopUpBackground) popUpView.getBackground();
        // True when the popup ended up below the anchor's top edge.
        background.setArrowPosition(y > pos[1]);

        // -1 keeps the current width and height
        update(x, y, -1, -1, true);
    }
}
