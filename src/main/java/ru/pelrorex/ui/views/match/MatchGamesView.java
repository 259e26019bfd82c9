/*
 * Lists the games linked to a match, filled once per view instance. For football, each game
 * becomes a row with its upper-cased text and a bold score, and tapping a row reports that game's
 * id. For other categories, the games with two usable scores are converted to Game objects behind
 * a single "view all" row, and tapping it passes that list to Callback.showGames.
 */
package ru.pelrorex.ui.views.match;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.pelrorex.R;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.api.model.match.MatchOnlineDTO;
import ru.pelrorex.domain.model.Game;
import ru.pelrorex.util.ObjectUtils;
import ru.pelrorex.util.ResourcesUtils;

public class MatchGamesView extends LinearLayout {

    public MatchGamesView(Context context) {
        this(context, null);
    }

    public MatchGamesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchGamesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(VERTICAL);
    }

    private List<Game> games;

    private Callback callback;
    /**
     * Set at the end of the first bind; later bind calls return at once, so rows are never added
     * twice.
     */
    private boolean binded;

    /**
     * The row tag holds the game id set in bind, unboxed here for onMatchClick.
     */
    private OnClickListener matchClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (callback != null) {
                callback.onMatchClick((Long) view.getTag());
            }
        }
    };

    public void bind(long categoryId, MatchOnlineDTO.Game[] games, Callback callback) {
        if (binded) {
            return;
        }

        this.callback = callback;

        final Context context = getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);

        if (categoryId == Categories.FOOTBALL.id) {
            for (int i = 0; i < games.length; i++) {
                MatchOnlineDTO.Game game = games[i];

                final TextView view = (TextView) inflater.inflate(R.layout.more_match_game, this, false);
                view.setText(buildText(game));
                view.setTag(game.getId());
                view.setOnClickListener(matchClickListener);

                addView(view);
            }
            // The 15dp bottom padding is added only when rows exist; a non-football match with no
            // usable games leaves the view empty and unpadded.
            setPadding(0, 0, 0, ResourcesUtils.dpToPx(context, 15));
        } else {
            this.games = convert(games);
            if (this.games.size() > 0) {
                final TextView view = (TextView) inflater.inflate(R.layout.more_match_game, this, false);
                view.setText(R.string.view_all_games);
                addView(view);
                view.setOnClickListener(viewClickListener);
                setPadding(0, 0, 0, ResourcesUtils.dpToPx(context, 15));
            }
        }

        binded = true;
    }

    /**
     * E.g. text "first leg" with scores "2" and "1" yields "FIRST LEG 2:1"; only "2:1" is bold,
     * because score records the length before the score is appended.
     */
    private static CharSequence buildText(MatchOnlineDTO.Game game) {
        String text = game.getText().toUpperCase();

        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.append(' ');

        final int score = builder.length();
        builder.append(game.getFirstTeamScore());
        builder.append(':');
        builder.append(game.getSecondTeamScore());

        builder.setSpan(new StyleSpan(Typeface.BOLD), score, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return builder;
    }

    /**
     * Keeps only games whose two scores both convert to non-negative ints; -1 is the fallback
     * passed to toInt, so entries that fall back are dropped.
     */
    private static List<Game> convert(MatchOnlineDTO.Game[] dtoArray) {
        List<Game> games = new ArrayList<Game>();

        for (MatchOnlineDTO.Game dto : dtoArray) {
            int first = ObjectUtils.toInt(dto.getFirstTeamScore(), -1);
            int second = ObjectUtils.toInt(dto.getSecondTeamScore(), -1);

            if (first >= 0 && second >= 0) {
                games.add(new Game(dto.getId(), first, second));
            }
        }

        return games;
    }

    /**
     * Passes the tapped row and the list built in bind; games stays null only for football, where
     * this listener is never attached.
     */
    private OnClickListener viewClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (callback != null) {
                callback.showGames(view, games);
            }
        }
    };

    public interface Callback {

        void onMatchClick(long id);

        void showGames(View view, List<Game> games);
    }
}
