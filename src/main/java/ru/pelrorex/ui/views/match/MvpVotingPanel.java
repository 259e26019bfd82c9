/*
 * Panel with best-player, worst-player and close buttons. Each click is forwarded to a Callback,
 * and clicks are ignored until one is set. Each show method writes a player name and an icon into
 * its button's first child, which must be a TextView, and marks the button selected. Showing the
 * worst player also removes the button container's right margin and hides the close button.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.pelrorex.R;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.ui.util.Views;

public class MvpVotingPanel extends FrameLayout implements View.OnClickListener {
    private ViewGroup bestPlayerButton;
    private ViewGroup worsePlayerButton;
    private View buttonContainer;
    private View closeButton;
    private Callback callback;

    public MvpVotingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MvpVotingPanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.mvp_voting_panel, this);
        buttonContainer = Views.find(this, R.id.button_container);
        bestPlayerButton = Views.find(this, R.id.best_player_button);
        worsePlayerButton = Views.find(this, R.id.worse_player_button);
        closeButton = Views.find(this, R.id.close_button);

        bestPlayerButton.setOnClickListener(this);
        worsePlayerButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }


    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void showBestPlayer(String player) {
        setText(bestPlayerButton, player, R.drawable.ic_star_voted);
        bestPlayerButton.setSelected(true);
    }

    public void showWorsePlayer(String player) {
        ViewGroup.LayoutParams layoutParams = buttonContainer.getLayoutParams();
        // The margin is changed only when the container's params support margins; other param
        // types are left alone.
        if (layoutParams instanceof MarginLayoutParams) {
            ((MarginLayoutParams) layoutParams).rightMargin = 0;
        }
        setText(worsePlayerButton, player, R.drawable.ic_thumb_down_voted);
        worsePlayerButton.setSelected(true);
        closeButton.setVisibility(GONE);
    }

    public void removeBackground() {
        ViewCompat.setBackground(this, null);
    }

    @Override
    public void onClick(View v) {
        if (callback != null) {
            // Views are matched by identity, so a click from any other view triggers no callback.
            if (v == bestPlayerButton) {
                callback.onBestPlayerClick();
            } else if (v == worsePlayerButton) {
                callback.onWorsePlayerClick();
            } else if (v == closeButton) {
                callback.onCloseButtonClick();
            }
        }
    }

    private static void setText(ViewGroup buttonLayout, String playerName, int iconId) {
        // The first child is assumed to be the TextView. The icon goes in the left slot at its
        // intrinsic size, and passing 0 for the other slots clears any drawables they held.
        TextView buttonTextView = (TextView) buttonLayout.getChildAt(0);
        buttonTextView.setText(playerName);
        buttonTextView.setCompoundDrawablesWithIntrinsicBounds(iconId, 0, 0, 0);
    }

    public interface Callback {
        void onBestPlayerClick();
        void onWorsePlayerClick();
        void onCloseButtonClick();
    }
}
