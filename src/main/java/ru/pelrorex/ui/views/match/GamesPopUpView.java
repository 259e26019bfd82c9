/*
 * Card content for the games popup: a padded frame with a GamesPopUpBackground that holds a list
 * container. setGames adds one clickable item per Game, with its score drawable set to both
 * scores. Each item carries its Game as a tag; this view is the single click listener, reads the
 * tag back, and reports the game's id through the MatchGamesView.Callback if one is set.
 * GamesPopUpWindow measures this view and adds arrow padding when showing it.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.domain.model.Game;
import ru.pelrorex.ui.graphics.ScoreDrawable;
import ru.pelrorex.ui.util.ViewCompat;
import ru.pelrorex.ui.views.ScoreView;
import ru.pelrorex.ui.views.graphics.GamesPopUpBackground;

public class GamesPopUpView extends FrameLayout implements View.OnClickListener {

    private MatchGamesView.Callback callback;

    public GamesPopUpView(Context context) {
        this(context, null);
    }

    public GamesPopUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GamesPopUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setCallback(MatchGamesView.Callback callback) {
        this.callback = callback;
    }

    private void init(Context context) {
        setLayerType(LAYER_TYPE_SOFTWARE, null); // disable hardware acceleration
        Resources res = context.getResources();
        int padding = res.getDimensionPixelOffset(R.dimen.match_games_card_padding);
        setPadding(padding, padding, padding, padding);
        inflate(context, R.layout.layout_match_games_popup, this);
        // Minimum width is one game item plus padding on both sides; an item of 100 px with 8 px
        // padding gives 116 px.
        setMinimumWidth(res.getDimensionPixelOffset(R.dimen.match_game_item_width) + padding * 2);
        ViewCompat.setBackground(this, new GamesPopUpBackground(res));
    }

    public void setGames(List<Game> games) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Items are appended without clearing the container, so each call adds to what is already
        // listed.
        ViewGroup container = (ViewGroup) findViewById(R.id.layout_matches);

        for (int i = 0, n = games.size(); i < n; i++) {
            final Game game = games.get(i);

            // attachToRoot is false so the container supplies layout params while addView does the
            // actual adding.
            ViewGroup itemView = (ViewGroup) inflater.inflate(R.layout.layout_popup_match_game_item, container, false);
            // Expects the item layout's first child to be a ScoreView.
            final ScoreView scoreView = (ScoreView) itemView.getChildAt(0);
            final ScoreDrawable drawable = scoreView.getDrawable();
            drawable.setScore(game.firstScore, game.secondScore);
            // The tag is how onClick finds the game for a tapped item.
            itemView.setTag(game);
            itemView.setOnClickListener(this);
            container.addView(itemView);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps before a callback is set are ignored.
        if (callback != null) {
            Game game = (Game) v.getTag();
            callback.onMatchClick(game.id);
        }
    }
}
