/*
 * Popup content that lists games as score items on a GamesPopUpBackground. It uses a software
 * layer and is padded on all sides by the shadow width. setGames inflates one item per game into
 * the content container and tags each item with its Game. A click on an item sends that game's id
 * to the callback set through setCallback.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.entities.Game;
import ru.pelrorex.modules.match.legacy.ui.drawable.GamesPopUpBackground;
import ru.pelrorex.modules.match.legacy.ui.view.LegacyScoreView;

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

		int shadowDimen = res.getDimensionPixelOffset(R.dimen.shadow_width);
		setPadding(shadowDimen, shadowDimen, shadowDimen, shadowDimen);

		inflate(context, R.layout.view_games_popup, this);
		// The minimum width adds the shadow padding on both sides; e.g. popup width 200 and shadow
		// 8 give 216.
		setMinimumWidth(res.getDimensionPixelOffset(R.dimen.games_popup_width) + 2 * shadowDimen);
		setBackground(new GamesPopUpBackground(res));
	}

	/**
	 * Items are appended after whatever the content container already holds, and an empty list
	 * adds nothing.
	 */
	public void setGames(List<Game> games) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		ViewGroup content = findViewById(R.id.content);
		int size = games.size();
		for (int i = 0; i < size; i++) {
			Game game = games.get(i);
			ViewGroup matchView = (ViewGroup) inflater.inflate(R.layout.item_games_score, content, false);
			// This relies on the item layout having a LegacyScoreView as its first child.
			LegacyScoreView score = (LegacyScoreView) matchView.getChildAt(0);
			score.getDrawable().setScore(game.firstScore, game.secondScore);
			matchView.setTag(game);
			matchView.setOnClickListener(this);
			content.addView(matchView);
		}
	}

	@Override
	public void onClick(View v) {
		// With no callback set, clicks are ignored.
		if (callback != null) {
			// The tag was set to the Game in setGames, so the cast matches.
			Game game = (Game) v.getTag();
			callback.onMatchClick(game.id);
		}
	}
}
