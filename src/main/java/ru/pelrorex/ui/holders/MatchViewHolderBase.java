/*
 * Base for match rows. It binds the subscribe star, calendar icon, time and score drawable from a
 * BaseMatchItem, and routes clicks on the row, star and calendar to a Callback by adapter
 * position. The star is tinted with colors from a SharedInfo, one instance of which can serve many
 * holders. When the item asks for an animation, one of two lazily built animators plays once and
 * the item's flag is cleared. Subclasses add team names through bindTeamNames and bindTeamName,
 * which use the favorite and default team colors read in the constructor.
 */
package ru.pelrorex.ui.holders;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.pelrorex.domain.model.Winner;
import ru.pelrorex.ui.builders.SubscribeAnimatorBuilder;
import ru.pelrorex.ui.graphics.ScoreDrawable;
import ru.pelrorex.ui.holders.base.BaseItemHolder;
import ru.pelrorex.ui.items.match.BaseMatchItem;
import ru.pelrorex.ui.util.Views;
import ru.pelrorex.ui.views.ScoreView;
import ru.pelrorex.ui.views.text.RichTextView;
import ru.pelrorex.util.DrawableUtils;

public abstract class MatchViewHolderBase<T extends BaseMatchItem>
		extends BaseItemHolder<T>
		implements View.OnClickListener {
	protected ImageView subscribeIcon;
	protected ImageView calendarIcon;
	protected TextView time;
	protected ScoreView score;

	protected int favoriteTeamColor;
	protected int defaultTeamColor;

	private final SharedInfo sharedInfo;
	private final Callback callback;

	/**
	 * Built on first use and reused on later binds of this holder: favAnimator goes from the
	 * default to the active star color, reverseFavAnimator the other way.
	 */
	private Animator favAnimator;
	private Animator reverseFavAnimator;
	/**
	 * Passed to setImageState so the calendar icon shows its active drawable state; passing null
	 * instead returns the icon to its default state.
	 */
	private int[] activeState = {android.R.attr.state_active};

	public MatchViewHolderBase(View itemView, SharedInfo sharedInfo, Callback callback) {
		super(itemView);
		this.sharedInfo = sharedInfo;
		this.callback = callback;
		subscribeIcon = Views.find(itemView, 2131427744);
		calendarIcon = Views.find(itemView, 2131427742);
		time = Views.find(itemView, 2131427743);
		score = Views.find(itemView, 2131427724);
		Resources res = itemView.getResources();
		favoriteTeamColor = res.getColor(2131624429);
		defaultTeamColor = res.getColor(2131624434);
		// The holder handles all three click targets itself, and onClick tells them apart by
		// comparing the clicked view.
		itemView.setOnClickListener(this);
		calendarIcon.setOnClickListener(this);
		subscribeIcon.setOnClickListener(this);
	}

	@Override
	public void bindData(T matchItem) {
		subscribeIcon.setVisibility(matchItem.isShowSubscribeButton() ? View.VISIBLE : View.GONE);

		// Tinting needs the star colors in SharedInfo, so with a null SharedInfo only the star's
		// visibility is set and its color is left as it was.
		if (matchItem.isShowSubscribeButton() && sharedInfo != null) {
			// A one-shot request: the flag is cleared right after start, so a later rebind of the
			// same item tints the star directly instead of replaying the animation. For example,
			// favorite true picks the default-to-active animator.
			if (matchItem.isAnimateStar()) {
				Animator animator = matchItem.isFavorite() ? getFavAnimator() : getReverseFavAnimator();
				animator.start();
				matchItem.setAnimateStar(false);
			} else {
				// The icon's current drawable is recolored in place to the active or default star
				// color.
				Drawable drawable = subscribeIcon.getDrawable();
				int color = matchItem.isFavorite() ? sharedInfo.activeStarColor : sharedInfo.defaultStarColor;
				DrawableUtils.setColor(drawable, color);
			}
		}

		calendarIcon.setVisibility(matchItem.isShowCalendarButton() ? View.VISIBLE : View.GONE);
		if (matchItem.isShowCalendarButton()) {
			// The active state is used when the item has a calendar event; otherwise null gives
			// the default state.
			int[] state = matchItem.hasCalendarEvent() ? activeState : null;
			calendarIcon.setImageState(state, false);
		}

		time.setText(matchItem.getFormattedTime());
		bindScore(score, matchItem);
	}

	/**
	 * Progress is always set. The score is drawn only once the match has started and is cleared
	 * otherwise, so a reused holder does not keep a previous match's score.
	 */
	protected void bindScore(ScoreView scoreView, BaseMatchItem match) {
		ScoreDrawable drawable = scoreView.getDrawable();
		drawable.setProgress(match.getProgress());

		if (match.isStarted()) {
			drawable.setScore(match.getHomeTeam().getScore(), match.getGuestTeam().getScore());
		} else {
			drawable.clearScore();
		}
	}

	/**
	 * Only the winning side gets sans-serif-medium, and the other side gets null. A winner other
	 * than HOME or GUEST gives null to both names.
	 */
	protected void bindTeamNames(RichTextView homeTeam, RichTextView guestTeam, BaseMatchItem match) {
		Winner winner = match.getWinner();
		bindTeamName(homeTeam, match.getHomeTeam(), winner == Winner.HOME);
		bindTeamName(guestTeam, match.getGuestTeam(), winner == Winner.GUEST);
	}

	protected void bindTeamName(RichTextView nameTextView, BaseMatchItem.Team team, boolean winner) {
		nameTextView.setText(team.getName());
		String family = winner ? "sans-serif-medium" : null;
		nameTextView.setFontFamily(family);
		int color = team.isFavorite() ? favoriteTeamColor : defaultTeamColor;
		nameTextView.setTextColor(color);
	}

	/**
	 * Clicks are dropped when there is no callback, or when the holder has no adapter position, as
	 * happens while the adapter has pending changes or the item is removed. Otherwise the clicked
	 * view decides which callback method receives the position.
	 */
	@Override
	public void onClick(View v) {
		if (callback == null) {
			return;
		}
		int position = getAdapterPosition();
		if (position == RecyclerView.NO_POSITION) {
			return;
		}

		if (v == itemView) {
			callback.onMatchClick(position);
		} else if (v == subscribeIcon) {
			callback.onSubscribeButtonClick(position);
		} else if (v == calendarIcon) {
			callback.onCalendarIconClick(position);
		}
	}

	/**
	 * Built lazily from subscribeIcon and the SharedInfo colors; it is reached only from the
	 * branch where sharedInfo is non-null.
	 */
	private Animator getFavAnimator() {
		if (favAnimator == null) {
			favAnimator = SubscribeAnimatorBuilder.build(subscribeIcon, sharedInfo.defaultStarColor, sharedInfo.activeStarColor);
		}
		return favAnimator;
	}

	private Animator getReverseFavAnimator() {
		if (reverseFavAnimator == null) {
			reverseFavAnimator = SubscribeAnimatorBuilder.build(subscribeIcon, sharedInfo.activeStarColor, sharedInfo.defaultStarColor);
		}
		return reverseFavAnimator;
	}

	/**
	 * Star colors resolved once from a Context, so holders that share one instance do not resolve
	 * them again.
	 */
	public static class SharedInfo {
		public final int defaultStarColor;
		public final int activeStarColor;

		public SharedInfo(Context context) {
			defaultStarColor = ContextCompat.getColor(context, 2131624408);
			activeStarColor = ContextCompat.getColor(context, 2131624409);
		}
	}

	/**
	 * Each method receives the clicked row's adapter position, and is called only when that
	 * position is valid.
	 */
	public interface Callback {
		void onMatchClick(int position);

		void onSubscribeButtonClick(int position);

		void onCalendarIconClick(int position);
	}
}
