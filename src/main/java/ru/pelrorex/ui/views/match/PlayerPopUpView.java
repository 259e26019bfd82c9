/*
 * Builds a pop-up card that shows one player's name and six stats. The constructor inflates a
 * layout into the view itself, caches its text views and the content and progress panes, and gives
 * the stats block a drawn background. setPlayer later copies the values from a PlayerPopUp into
 * the text views and swaps the progress pane for the content pane.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.pelrorex.domain.model.PlayerPopUp;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.graphics.PlayerPopUpStatBackground;

public class PlayerPopUpView extends FrameLayout {
    private TextView mName;
    private TextView mAge;
    private TextView mGames;
    private TextView mHeight;
    private TextView mGoals;
    private TextView mWeight;
    private TextView mGoalPasses;
    private View mContent;
    private View mProgress;

    public PlayerPopUpView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Must finish before setPlayer, which uses every field assigned here; the lookups only find
     * children after inflate has attached the layout to this view.
     */
    private void init(Context context) {
        Resources res = context.getResources();

        inflate(context, 2130903408, this);

        mName = (TextView) Views.find(this, 2131427675);
        mAge = (TextView) Views.find(this, 2131427938);
        mGames = (TextView) Views.find(this, 2131427939);
        mHeight = (TextView) Views.find(this, 2131427940);
        mGoals = (TextView) Views.find(this, 2131427941);
        mWeight = (TextView) Views.find(this, 2131427942);
        mGoalPasses = (TextView) Views.find(this, 2131427943);

        mContent = findViewById(2131427529);
        mProgress = findViewById(2131427525);

        View stats = findViewById(2131427937);
        ViewCompat.setBackground(stats, new PlayerPopUpStatBackground(res));
    }

    /**
     * Expects a non-null player. Filling in the data is also what reveals the content pane and
     * hides the progress pane.
     */
    public void setPlayer(PlayerPopUp player) {
        mName.setText(player.getName());
        mAge.setText(player.getAge());
        mGames.setText(player.getGames());
        mHeight.setText(player.getHeight());
        mGoals.setText(player.getGoals());
        mWeight.setText(player.getWeight());
        mGoalPasses.setText(player.getGoalPasses());

        mContent.setVisibility(VISIBLE);
        mProgress.setVisibility(GONE);
    }
}
