/*
 * Shows a popup for a player next to an anchor view and then moves it to a computed position. The
 * constructor reads the screen size and the spacing values once. showAsDropDown first shows the
 * window the standard way. It then measures the content, which it casts to PlayerPopUpView, and
 * centres it on the anchor, keeping it away from the screen edges. It puts the popup below the
 * anchor when it fits there and above otherwise. Last, it pads the content on the arrow side and
 * tells the PlayerPopUpBackground where the arrow goes.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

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
import ru.pelrorex.modules.match.legacy.ui.drawable.PlayerPopUpBackground;
import ru.pelrorex.modules.utils.ResourcesUtils;

public class PlayerPopUpWindow extends PopupWindow {

    private final int offset;
    private final int arrowHeight;

    private int screenWidth;
    private int screenHeight;

    public PlayerPopUpWindow(Context context) {
        super(context);

        initScreenSize(context);

        Resources resources = context.getResources();

        // Margin kept from the screen edges and used in the room-below test, for example 24px at
        // density 3.
        offset = ResourcesUtils.dpToPx(resources, 8);
        arrowHeight = resources.getDimensionPixelOffset(R.dimen.popup_arrow_height);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Reads the default display size once, so later calls keep using the size taken at
     * construction.
     */
    @SuppressWarnings("deprecation")
    private void initScreenSize(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        Rect rect = new Rect();

        display.getRectSize(rect);
        screenWidth = rect.width();
        screenHeight = rect.height();
    }

    public PlayerPopUpView getPlayerPopUpView() {
        return (PlayerPopUpView) getContentView();
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The window has to be showing before the update call at the end can move it.
        super.showAsDropDown(anchor);

        int anchorWidth = anchor.getWidth();
        int anchorHeight = anchor.getHeight();

        int[] anchorLoc = new int[2];
        anchor.getLocationOnScreen(anchorLoc);

        PlayerPopUpView view = getPlayerPopUpView();
        view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int viewWidth = view.getMeasuredWidth();
        int viewHeight = view.getMeasuredHeight();

        int anchorCenterX = anchorLoc[0] + anchorWidth / 2;

        int x = anchorCenterX - viewWidth / 2;
        int y;

        int screenRight = anchorCenterX + viewWidth / 2;
        int screenLeft = screenWidth - screenRight;

        // With screenWidth 1080, offset 24 and viewWidth 600: for anchorCenterX 100, x is -200, so
        // it is clamped to 24. For anchorCenterX 1000, screenLeft (the room past the popup's right
        // edge) is -220, so x becomes 1080-600-24 = 456.
        if (x < offset || screenLeft < offset) {
            // не влезаем по бокам
            if (x >= offset) {
                x = screenWidth - viewWidth - offset;
            } else {
                x = offset;
            }
        }

        // проверяем, влезаем ли мы снизу
        if (screenHeight - (anchorLoc[1] + anchorHeight + viewHeight + offset) >= 0) {
            // снизу есть место
            y = anchorLoc[1] + anchorHeight;
            // The top padding leaves room for the arrow pointing up at the anchor.
            view.setPadding(0, arrowHeight, 0, 0);
        } else {
            y = anchorLoc[1] - (viewHeight + arrowHeight);
            view.setPadding(0, 0, 0, arrowHeight);
        }

        PlayerPopUpBackground bg = (PlayerPopUpBackground) view.getBackground();
        // The arrow's x is measured from the popup's own left edge, for example 100-24 = 76 in the
        // clamped case above.
        bg.setArrowPosition(y > anchorLoc[1], anchorCenterX - x);

        // The -1 values keep the current width and height. The true value forces the move even
        // though the window is already showing.
        update(x, y, -1, -1, true);
    }

}
