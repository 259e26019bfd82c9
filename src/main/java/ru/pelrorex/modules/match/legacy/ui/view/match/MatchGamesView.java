/*
 * Renders a vertical list of rows about a match's games and reports taps through its Callback.
 * bind fills the view once, and later calls do nothing. For the football category, it adds one row
 * per game: the game's text in upper case followed by a bold score, tagged with the game id for
 * matchClickListener. For any other category, it converts the games with usable scores into Game
 * objects and adds a single row that hands that list to the callback.
 */
package ru.pelrorex.modules.match.legacy.ui.view.match;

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

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnlineDTO;
import ru.pelrorex.modules.match.legacy.entities.Game;
import ru.pelrorex.modules.utils.ObjectUtils;
import ru.pelrorex.modules.utils.ResourcesUtils;

public class MatchGamesView extends LinearLayout {

	private Callback callback;
	private List<Game> games;
	/**
	 * Set at the end of the first bind call. From then on, bind ignores its arguments, including a
	 * new callback.
	 */
	private boolean binded;
	
	public MatchGamesView(Context context) {
		this(context, null);
	}

	public MatchGamesView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MatchGamesView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOrientation(VERTICAL);
	}	

	public void bind(long categoryId, MatchOnlineDTO.Game[] games, Callback callback) {
		if (!binded) {
			this.callback = callback;
			
			Context context = getContext();
			LayoutInflater inflater = LayoutInflater.from(context);	
		    
			if (categoryId == Categories.FOOTBALL.id) {
				for (int i = 0; i < games.length; ++i) {
					MatchOnlineDTO.Game game  = games[i];		
					
					TextView gameText = (TextView) inflater.inflate(R.layout.view_match_game, this, false); 
					gameText.setText(buildText(game));
					// Casting to long makes the tag a boxed Long, which matchClickListener unboxes
					// with a (Long) cast. A boxed Integer tag would throw ClassCastException
					// there.
					gameText.setTag(((long) game.getId()));
					gameText.setOnClickListener(matchClickListener);
		            
					addView(gameText);
				}
				
				// Football applies the 15dp bottom padding even for an empty array, while the
				// other branch pads only when it added a row.
				int padding = ResourcesUtils.dpToPx(context, 15);
	            setPadding(0, 0, 0, padding);
			} else {
				this.games = convert(games);
			
	            if (this.games.size() > 0) {
	            	TextView gamesText = (TextView) inflater.inflate(R.layout.view_match_game, this, false);
	            	gamesText.setText(R.string.previous_games);
	            	addView(gamesText);
	            	gamesText.setOnClickListener(viewClickListener);
	            	
	            	int padding = ResourcesUtils.dpToPx(context, 15);
	            	setPadding(0, 0, 0, padding);
	            }
			}
			binded = true;
		}
	}

	private static CharSequence buildText(MatchOnlineDTO.Game game) {
		SpannableStringBuilder ssb = new SpannableStringBuilder(game.getText().toUpperCase());
		
		ssb.append(' ');
		// start is taken after the space so only the score is bold. Text "final" with scores 2 and
		// 1 gives "FINAL 2:1", with "2:1" in bold.
		int start = ssb.length();
		ssb.append(game.getFirstTeamScore());
		ssb.append(':');
		ssb.append(game.getSecondTeamScore());
		
		ssb.setSpan(new StyleSpan(Typeface.BOLD), start, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		return ssb;
	}

	private static List<Game> convert(MatchOnlineDTO.Game[] games) {
		List<Game> dst = new ArrayList<Game>();
		
		for (MatchOnlineDTO.Game src : games) {
			int firstScore = ObjectUtils.toInt(src.getFirstTeamScore(), -1);
			int secondScore = ObjectUtils.toInt(src.getSecondTeamScore(), -1);
			
			// A game is kept only when both scores come out of ObjectUtils.toInt as zero or more.
			// With -1 passed as its default, a game is dropped whenever either score yields a
			// negative value.
			if (firstScore >= 0 && secondScore >= 0) {
				Game game = new Game(src.getId(), firstScore, secondScore);			
				dst.add(game);
			}
		}
		return dst;
	}
	
	private View.OnClickListener matchClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (callback != null) {
				long matchId = (Long) v.getTag();
				callback.onMatchClick(matchId);
			}			
		}
	};
	
	/**
	 * Passes the list that convert built in bind, with the tapped row as the anchor view.
	 */
	private View.OnClickListener viewClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (callback != null) {
				callback.showGames(v, games);
			}
		}
	};
	
	public interface Callback {
		
		void showGames(View anchorView, List<Game> games);
		void onMatchClick(long matchId);
	}
}
