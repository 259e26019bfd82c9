/*
 * Binds one match row: it shows or hides the subscribe star and calendar icon, tints them from
 * shared colors, writes the formatted time and passes progress and score to the score view's
 * drawable. Subclasses call bindTeamNames to style names, giving the winner a medium font and
 * favorite teams the favorite color. Clicks on the row, star or calendar icon are turned into an
 * adapter position and routed to a Callback. The star color is either set directly or changed by
 * one of two lazily built animators, chosen by the favorite flag and played once per animate
 * request.
 */
package ru.pelrorex.modules.match.legacy.ui.holders;

import android.animation.Animator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.view.text.RichTextView;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.Winner;
import ru.pelrorex.modules.match.legacy.ui.builders.SubscribeAnimatorBuilder;
import ru.pelrorex.modules.match.legacy.ui.drawable.ScoreDrawable;
import ru.pelrorex.modules.match.legacy.ui.items.BaseMatchItem;
import ru.pelrorex.modules.match.legacy.ui.view.LegacyScoreView;
import ru.pelrorex.modules.utils.DrawableUtils;
import ru.pelrorex.modules.utils.ui.Views;

public abstract class MatchViewHolderBase<T extends BaseMatchItem> extends BaseItemHolder<T> implements View.OnClickListener {

	/**
	 * Colors for the star and calendar icons; when null, the star tint and animation block in
	 * bindData is skipped.
	 */
	private final SharedInfo sharedInfo;
	private final Callback callback;

	private int[] activeState = new int[] {android.R.attr.state_active};

	protected ImageView subscribeIcon;
	protected ImageView calendarIcon;
	protected TextView time;
	protected LegacyScoreView score;

	/**
	 * Resolved once per holder from resources in the constructor and used by bindTeamName for
	 * favorite and other teams.
	 */
	protected int favoriteTeamColor;
	protected int defaultTeamColor;

	/**
	 * Built on first use and kept for the holder's lifetime, so later binds reuse the same
	 * animator on the same icon.
	 */
	private Animator favAnimator;
	private Animator reverseFavAnimator;

	public MatchViewHolderBase(View view, SharedInfo sharedInfo, Callback callback) {
		super(view);

		this.sharedInfo = sharedInfo;
		this.callback = callback;

		subscribeIcon = Views.find(view, R.id.match_subscribe);
		calendarIcon = Views.find(view, R.id.match_calendar);
		time = Views.find(view, R.id.match_time);
		score = Views.find(view, R.id.match_score);

		Resources res = view.getResources();
		favoriteTeamColor = ResourcesCompat.getColor(res, R.color.team_favorite, null);
		defaultTeamColor = ResourcesCompat.getColor(res, R.color.text_black, null);

		// The holder is the one listener for the row and both icons, and onClick tells them apart
		// by view identity.
		view.setOnClickListener(this);
		calendarIcon.setOnClickListener(this);
		subscribeIcon.setOnClickListener(this);
	}

	@Override
	public void bindData(T item) {
		subscribeIcon.setVisibility(item.isShowSubscribeButton() ? View.VISIBLE : View.GONE);
		if (item.isShowSubscribeButton() && sharedInfo != null) {
			// The animate flag is cleared after starting, so a later rebind of the same item sets
			// the color directly instead of replaying the animation.
			if (item.isAnimateStar()) {
				// Becoming a favorite animates from the default to the active star color, and
				// losing it runs the reverse animator.
				Animator animation = item.isFavorite() ? getFavAnimator() : getReverseFavAnimator();
				animation.start();
				item.setAnimateStar(false);
			} else {
				int color = item.isFavorite() ? sharedInfo.activeStarColor : sharedInfo.defaultStarColor;
				DrawableUtils.setColor(subscribeIcon, color);
			}
		}

		calendarIcon.setVisibility(item.isShowCalendarButton() ? View.VISIBLE : View.GONE);
		if (item.isShowCalendarButton()) {
			// An in-calendar match tints the icon with the active star color; otherwise the filter
			// is cleared so a recycled view drops an earlier tint.
			if (item.isInCalendar()) {
				calendarIcon.setColorFilter(sharedInfo.activeStarColor, PorterDuff.Mode.SRC_ATOP);
			} else {
				calendarIcon.clearColorFilter();
			}
		}

		time.setText(item.getFormattedTime());
		bindScore(score, item);
	}

	protected void bindScore(LegacyScoreView view, BaseMatchItem item) {
		// Assumes the view's drawable is a ScoreDrawable; another drawable type throws
		// ClassCastException. Progress is set for every match, but the score only once the match
		// has started, and cleared before that.
		ScoreDrawable scoreDrawable = (ScoreDrawable) view.getDrawable();
		scoreDrawable.setProgress(item.getProgress());
		if (item.isStarted()) {
			scoreDrawable.setScore(item.getHomeTeam().getScore(), item.getGuestTeam().getScore());
		} else {
			scoreDrawable.clearScore();
		}
	}

	protected void bindTeamNames(RichTextView homeName, RichTextView guestName, BaseMatchItem item) {
		Winner winner = item.getWinner();
		// At most one side can equal the winner value, so at most one name gets the medium font; a
		// winner other than HOME or GUEST leaves both regular.
		bindTeamName(homeName, item.getHomeTeam(), winner == Winner.HOME);
		bindTeamName(guestName, item.getGuestTeam(), winner == Winner.GUEST);
	}

	protected void bindTeamName(RichTextView textView, BaseMatchItem.Team team, boolean isWinner) {
		textView.setText(team.getName());
		textView.setFontFamily(isWinner ? "sans-serif-medium" : null);
		textView.setTextColor(team.isFavorite() ? favoriteTeamColor : defaultTeamColor);
	}

	@Override
	public void onClick(View view) {
		if (callback == null) {
			return;
		}
		// Position is read at click time; NO_POSITION, such as for a removed item, means the click
		// is dropped.
		int position = getBindingAdapterPosition();
		if (position != RecyclerView.NO_POSITION) {
			if (view == itemView) {
				callback.onMatchClick(position);
			} else if (view == subscribeIcon) {
				callback.onSubscribeButtonClick(position);
			} else if (view == calendarIcon) {
				callback.onCalendarIconClick(position);
			}
		}
	}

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
	 * Colors resolved once from a Context so many holders can share them instead of each reading
	 * resources.
	 */
	public static class SharedInfo {
		public final int activeStarColor;
		public final int defaultStarColor;

		public SharedInfo(Context context) {
			defaultStarColor = ContextCompat.getColor(context, R.color.star_grey);
			activeStarColor = ContextCompat.getColor(context, R.color.star_yellow);
		}
	}

	public interface Callback {
		void onMatchClick(int position);
		void onSubscribeButtonClick(int position);
		void onCalendarIconClick(int position);
	}

}
