/*
 * Inflates a panel layout, wires its best-player, worst-player and close buttons to one click
 * handler, and forwards each click to the matching Callback method. showBestPlayer and
 * showWorsePlayer label a button with a surname and an icon and mark it selected; the worst-player
 * step also hides the close button and clears the container's right margin.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

/**
 * Panel with best and worst player buttons and a close button, forwarding each click to a single
 * callback.
 */
public class MvpVotingPanel extends FrameLayout implements View.OnClickListener {

    /**
     * The methods take no arguments; the panel passes nothing about which surname is shown or
     * which button is selected.
     */
    public interface Callback {
        void onBestPlayerClick();

        void onWorsePlayerClick();

        void onCloseButtonClick();
    }

    private View closeButton;
    private ViewGroup worsePlayerButton;
    private ViewGroup bestPlayerButton;
    private View buttonContainer;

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
        inflate(context, R.layout.view_mvp_voting_panel, this);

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

    /**
     * Marks the best-player button as chosen. Its click listener stays set, so later clicks still
     * reach the callback.
     */
    public void showBestPlayer(String surname) {
        setText(bestPlayerButton, surname, R.drawable.ic_crown_button);

        bestPlayerButton.setSelected(true);
    }

    public void showWorsePlayer(String surname) {
        // Only MarginLayoutParams carry a right margin to clear; params of any other type are left
        // unchanged.
        ViewGroup.LayoutParams params = buttonContainer.getLayoutParams();

        if (params instanceof MarginLayoutParams) {
            ((MarginLayoutParams) params).rightMargin = 0;
        }

        setText(worsePlayerButton, surname, R.drawable.ic_shit_button);

        worsePlayerButton.setSelected(true);
        // Once GONE, the close button can no longer be clicked, so onCloseButtonClick stops
        // firing.
        closeButton.setVisibility(GONE);
    }

    /**
     * Only the panel's own background is cleared; the button labels, icons and selection stay as
     * they are.
     */
    public void removeBackground() {
        ViewCompat.setBackground(this, null);
    }

    @Override
    public void onClick(View v) {
        // A null callback drops every click, and a view other than the three buttons is ignored.
        if (callback != null) {
            if (v == bestPlayerButton) {
                callback.onBestPlayerClick();
            } else if (v == worsePlayerButton) {
                callback.onWorsePlayerClick();
            } else if (v == closeButton) {
                callback.onCloseButtonClick();
            }
        }
    }

    /**
     * Expects each button's first child to be its TextView; the icon is drawn at the text's start
     * with its intrinsic size.
     */
    private static void setText(ViewGroup button, String text, int icon) {
        TextView textView = (TextView) button.getChildAt(0);
        textView.setText(text);
        textView.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
    }
}
