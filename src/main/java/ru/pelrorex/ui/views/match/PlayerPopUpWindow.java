/*
 * Shows a player's pop-up card next to a tapped view, kept inside the screen, with an arrow
 * pointing at that view. The constructor records the display size and two pixel distances.
 * showAsDropDown first lets the platform show the window, then measures the content and works out
 * a left edge clamped to the screen. It picks a top either below or above the anchor, pads the
 * content to make room for the arrow, aims the arrow, and finally moves the window with update.
 * The content view must be a PlayerPopUpView whose background is a PlayerPopUpBackground, because
 * both are cast without checks.
 */
package ru.pelrorex.ui.views.match;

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

import ru.pelrorex.ui.views.graphics.PlayerPopUpBackground;
import ru.pelrorex.modules.utils.ResourcesUtils;

public class PlayerPopUpWindow extends PopupWindow {
    private int screenWidth;
    private int screenHeight;
    private final int offset;
    private final int arrowHeight;

    public PlayerPopUpWindow(Context context) {
        super(context);
        initScreenSize(context);

        Resources res = context.getResources();
        // Minimum gap between the pop-up and the screen edges, for example 24 px at density 3.
        offset = ResourcesUtils.dpToPx(res, 8.0F);
        arrowHeight = res.getDimensionPixelOffset(2131231005);

        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Runs once, at construction; nothing shown updates these bounds afterwards.
     */
    private void initScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        Rect screen = new Rect();
        display.getRectSize(screen);

        screenWidth = screen.width();
        screenHeight = screen.height();
    }

    public PlayerPopUpView getPlayerPopUpView() {
        return (PlayerPopUpView) getContentView();
    }

    @Override
    public void showAsDropDown(View v) {
        super.showAsDropDown(v);

        int iconWidth = v.getWidth();
        int iconHeight = v.getHeight();

        int[] location = new int[2];
        v.getLocationOnScreen(location);

        PlayerPopUpView contentView = getPlayerPopUpView();
        contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();

        int centerX = location[0] + iconWidth / 2;
        int left = centerX - width / 2;

        int leftOffset = left;
        int rightOffset = screenWidth - (centerX + width / 2);

        // Keep the popup at least "offset" pixels away from the screen edges
        if (leftOffset < offset || rightOffset < offset) {
            if (leftOffset >= offset) {
                left = screenWidth - offset - width;
            } else {
                left = offset;
            }
        }

        int top = location[1];

        // Show below the anchor if it fits, otherwise above it
        if (screenHeight - (location[1] + iconHeight + height + offset) >= 0) {
            // Top padding leaves room for the arrow pointing up at the anchor.
            top = top + iconHeight;
            contentView.setPadding(0, arrowHeight, 0, 0);
        } else {
            // Moves the card up by its content height plus the arrow height; that arrow room is
            // then added as bottom padding.
            top = top - arrowHeight - height;
            contentView.setPadding(0, 0, 0, arrowHeight);
        }

        PlayerPopUpBackground background = (PlayerPopUpBackground) contentView.getBackground();
        // The flag is true when the pop-up sits below the anchor. The second argument is the
        // anchor's center measured from the pop-up's left edge, so the arrow still points at the
        // anchor after horizontal clamping.
        background.setArrowPosition(top > location[1], centerX - left);

        // A width and height of -1 keep the current size, and true forces the update even if
        // nothing else changed.
        update(left, top, -1, -1, true);
    }
}
