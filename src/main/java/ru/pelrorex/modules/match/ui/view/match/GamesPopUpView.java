/*
 * Pop-up content that lists game scores as clickable rows, each reporting its game's id through a
 * MatchGamesView.Callback. init pads the view by the shadow width on every side and sets the
 * minimum width to the content width plus both shadows. It also installs a custom background and
 * renders in a software layer. setGames appends one inflated score row per game into the content
 * container and tags each row with its game.
 */
package ru.pelrorex.modules.match.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.entities.Game;
import ru.pelrorex.modules.match.ui.drawable.GamesPopUpBackground;
import ru.pelrorex.modules.match.ui.drawable.ScoreDrawable;
import ru.pelrorex.modules.match.ui.view.ScoreView;
import ru.pelrorex.modules.utils.ui.ViewCompat;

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
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        Resources res = context.getResources();
        int shadowSize = res.getDimensionPixelOffset(R.dimen.shadow_width);
        // The padding reserves space for the shadow drawn by the background, so content never
        // overlaps it.
        setPadding(shadowSize, shadowSize, shadowSize, shadowSize);

        inflate(context, R.layout.view_games_popup, this);

        int width = res.getDimensionPixelOffset(R.dimen.games_popup_width);
        // Example: a 200 px content width with 8 px shadows gives a 216 px minimum width.
        setMinimumWidth(width + 2 * shadowSize);
        ViewCompat.setBackground(this, new GamesPopUpBackground(res));
    }

    /**
     * Rows are appended, not replaced, so each call adds to what is already shown; the list must
     * not be null.
     */
    public void setGames(List<Game> games) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup parent = (ViewGroup) findViewById(R.id.content);
        int size = games.size();
        for (int i = 0; i < size; i++) {
            Game game = games.get(i);
            ViewGroup item = (ViewGroup) inflater.inflate(R.layout.item_games_score, parent, false);
            // The item layout must hold the ScoreView as its first child, or the cast fails.
            ScoreView scoreView = (ScoreView) item.getChildAt(0);
            ScoreDrawable drawable = scoreView.getDrawable();
            drawable.setScore(game.firstScore, game.secondScore);
            // The game is stored as the tag so onClick can recover its id without a lookup.
            item.setTag(game);
            item.setOnClickListener(this);
            parent.addView(item);
        }
    }

    @Override
    public void onClick(View v) {
        // With no callback set, clicks are ignored.
        if (callback != null) {
            Game game = (Game) v.getTag();
            callback.onMatchClick(game.id);
        }
    }
}
