/*
 * Content of the player pop-up, which inflates its own layout, keeps references to the text fields
 * for a player's name and statistics, and gives the stats block its own background. setPlayer
 * fills these fields from a PlayerPopUp and then swaps the progress view out for the content.
 * Until that call, what shows depends on the inflated layout.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.entities.PlayerPopUp;
import ru.pelrorex.modules.match.legacy.ui.drawable.PlayerPopUpStatBackground;
import ru.pelrorex.modules.utils.ui.ViewCompat;
import ru.pelrorex.modules.utils.ui.Views;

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

    private void init(Context context) {
        Resources res = context.getResources();

        inflate(context, R.layout.view_player_pop_up, this);

        mName = Views.find(this, R.id.player_name);
        mAge = Views.find(this, R.id.player_age);
        mGames = Views.find(this, R.id.player_games);
        mHeight = Views.find(this, R.id.player_height);
        mGoals = Views.find(this, R.id.player_goals);
        mWeight = Views.find(this, R.id.player_weight);
        mGoalPasses = Views.find(this, R.id.player_goal_passes);

        // These two views are toggled only by setPlayer; before that call their visibility comes
        // from the layout.
        mContent = findViewById(R.id.content);
        mProgress = findViewById(R.id.progress);

        ViewCompat.setBackground(findViewById(R.id.player_stat), new PlayerPopUpStatBackground(res));
    }

    public void setPlayer(PlayerPopUp player) {
        mName.setText(player.getName());
        mAge.setText(player.getAge());
        mGames.setText(player.getGames());
        mHeight.setText(player.getHeight());
        mGoals.setText(player.getGoals());
        mWeight.setText(player.getWeight());
        mGoalPasses.setText(player.getGoalPasses());

        // Content is shown and the progress indicator is removed from layout only once data has
        // been set; calling setPlayer again leaves this state unchanged.
        mContent.setVisibility(VISIBLE);
        mProgress.setVisibility(GONE);
    }
}
