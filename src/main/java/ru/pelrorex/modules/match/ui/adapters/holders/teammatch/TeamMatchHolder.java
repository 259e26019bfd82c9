/*
 * Fills one team-match list row from a TeamMatchItem: logos go through the Callback, the date line
 * optionally carries the tournament name, and the team names are styled by score. State id 1
 * selects the upcoming-match layout and any other value selects the finished-match layout. The
 * upcoming layout tints the subscribe and calendar icons and puts a short date in the score slot,
 * while the finished layout hides both icon areas, colours the score background by result and
 * shows the score. The holder is reused across items, so every bind resets shared view state and
 * re-attaches click listeners.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.teammatch;

import android.content.Context;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.pelrorex.modules.core.ui.holders.BaseItemHolder;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.ui.items.teammatches.TeamMatchItem;
import ru.pelrorex.modules.match.ui.views.ScoreView;
import ru.pelrorex.modules.utils.text.TextUtils;
import ru.pelrorex.modules.utils.ui.ViewUtils;
import ru.pelrorex.modules.utils.ui.Views;

public class TeamMatchHolder extends BaseItemHolder<TeamMatchItem> {

	/**
	 * sdf gives the short day.month text for the score slot of upcoming matches. teamInfoDF gives
	 * the full info line. Both take the device default locale, so month names in teamInfoDF follow
	 * it.
	 */
	private SimpleDateFormat sdf = new SimpleDateFormat("dd.MM", Locale.getDefault());
	private SimpleDateFormat teamInfoDF = new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault());

	/**
	 * Only compared with zero: when it is zero, the info line also carries the item's tournament
	 * name.
	 */
	private final long tournamentId;

	private TextView matchName;

	private TextView matchInfo;

	private ImageView team1Logo;

	private ImageView team2Logo;

	private ScoreView scoreView;

	private TextView score;

	private TextView penaltyScore;

	private View calendarArea;

	private ImageView calendarIcon;

	private View subscribeArea;

	private ImageView subscribeIcon;

	/**
	 * This is the score view's own params object, fetched once and then changed in place. A
	 * gravity change reaches the view only after setLayoutParams or a later layout pass.
	 */
	private final FrameLayout.LayoutParams scoreLayoutParams;

	/**
	 * The accent and gray colours tint the icons and are also the two ends of the subscribe
	 * animation.
	 */
	private int colorSelected;

	private final int colorNotSelected;

	private Callback callback;

	/**
	 * The holder loads no images and handles no clicks itself; all of that goes through this
	 * interface.
	 */
	public interface Callback {
		void loadTeamLogo(String logo, ImageView view);
		void onCalendarIconClick(Item item);
		void onSubscribeIconClick(Item item);
	}

	@SuppressWarnings("ConstantConditions")
	public TeamMatchHolder(View itemView, Callback callback, long tournamentId) {
		super(itemView);
		this.callback = callback;
		this.tournamentId = tournamentId;
		matchName = Views.find(itemView, R.id.match_name);
		team1Logo = Views.find(itemView, R.id.team1_logo);
		team2Logo = Views.find(itemView, R.id.team2_logo);
		matchInfo = Views.find(itemView, R.id.match_info);
		scoreView = Views.find(itemView, R.id.score_bg);
		score = Views.find(itemView, R.id.score);
		penaltyScore = Views.find(itemView, R.id.penalty);
		calendarIcon = Views.find(itemView, R.id.calendar_icon);
		calendarArea = Views.find(itemView, R.id.match_calendar_area);
		subscribeIcon = Views.find(itemView, R.id.subscribe_icon);
		subscribeArea = Views.find(itemView, R.id.match_subscribe_area);

		this.scoreLayoutParams = (FrameLayout.LayoutParams) score.getLayoutParams();
		// Both colours are resolved once from the icon's context and reused on every bind.
		this.colorSelected = ContextCompat.getColor(subscribeIcon.getContext(), R.color.accent);
		colorNotSelected = ContextCompat.getColor(subscribeIcon.getContext(), R.color.gray_E0);
	}

	@Override
	public void bindData(TeamMatchItem item) {
		// Reset on every bind because a recycled row may still carry the previous item's flag;
		// nothing in this class sets it back to true.
		scoreView.setHasPenaltyScore(false);
		callback.loadTeamLogo(item.getTeam1Logo(), team1Logo);
		callback.loadTeamLogo(item.getTeam2Logo(), team2Logo);
		// getTime is in seconds, and multiplying by the long 1000L turns it into the milliseconds
		// Date expects, in long arithmetic.
		String matchDate = teamInfoDF.format(new Date(item.getTime() * 1000L));
		// With tournamentId 0 the line reads as the formatted date, then " - ", then the
		// tournament name; otherwise it is just the date.
		String infoText = tournamentId == 0 ? matchDate + " - " + item.getTournamentName() : matchDate;
		matchName.setText(getFormattedMatchName(item));
		matchInfo.setText(infoText);

		if (item.getStateId() == 1) {
			buildFixtureMatch(item);
		} else {
			buildResultsMatch(item);
		}

		// Listeners are replaced on every bind so each lambda captures the current item rather
		// than one a recycled row showed before.
		calendarArea.setOnClickListener(v -> callback.onCalendarIconClick(item));
		subscribeArea.setOnClickListener(v -> callback.onSubscribeIconClick(item));
	}

	private void buildFixtureMatch(TeamMatchItem item) {

		// Clearing first keeps an old tint from showing under the animation or under the new tint.
		subscribeIcon.clearColorFilter();
		// The animate flag is consumed here, so the animation plays once; later binds of the same
		// item take the static branch. A favorite animates gray to accent, otherwise accent to
		// gray.
		if (item.isAnimateSubscribe()) {
			item.setAnimateSubscribe(false);
			if (item.isFavorite()) {
				ViewUtils.getIconAnimator(subscribeIcon, colorNotSelected, colorSelected, true).start();
			} else {
				ViewUtils.getIconAnimator(subscribeIcon, colorSelected, colorNotSelected, false).start();
			}
		} else {
			if (!item.isFavorite()) {
				subscribeIcon.setColorFilter(colorNotSelected);

			} else {
				subscribeIcon.setColorFilter(colorSelected);
			}

		}

		if (item.isInCalendar()) {
			calendarIcon.setColorFilter(colorSelected, PorterDuff.Mode.SRC_ATOP);
		} else {
			calendarIcon.clearColorFilter();
		}

		// The results layout may have left a result colour on this recycled view, so the
		// background is reset to 0 here.
		scoreView.setBackgroundColor(0);
		score.setText(sdf.format(new Date(item.getTime() * 1000L)));
		scoreLayoutParams.gravity = Gravity.CENTER;
		// Re-applying the mutated params makes the view pick up the centre gravity.
		score.setLayoutParams(scoreLayoutParams);
		calendarArea.setVisibility(View.VISIBLE);
		subscribeArea.setVisibility(View.VISIBLE);
	}

	private void buildResultsMatch(TeamMatchItem item) {
		// The upcoming path sets these areas back to VISIBLE, so both branches must keep setting
		// visibility for recycled rows.
		subscribeArea.setVisibility(View.GONE);
		calendarArea.setVisibility(View.GONE);
		// getResult must not be null, because a String switch throws NullPointerException on null.
		// Any string other than these three leaves the background unchanged.
		switch (item.getResult()) {
			case "win":
				scoreView.setBackgroundColor(1);
				break;
			case "draw":
				scoreView.setBackgroundColor(5);
				break;
			case "lose":
				scoreView.setBackgroundColor(3);
				break;
		}
		scoreLayoutParams.gravity = Gravity.CENTER;
		penaltyScore.setVisibility(View.GONE);
		// Locale.US keeps the digits ASCII on any device locale; scores 3 and 1 give "3 - 1".
		score.setText(String.format(Locale.US, "%1$d - %2$d", item.getTeam1Score(), item.getTeam2Score()));
	}

	/**
	 * Форматирует названия команд: название проигравшей команды выделяется серым,
	 * названия с признаком пенальти получают «*»
	 */
	private Spannable getFormattedMatchName(TeamMatchItem item) {
		// The scores are compared even for upcoming matches, where equal scores leave both names
		// uncoloured. Example: scores 2 and 1 with penalty flags 0 and 1 give "A - B*", with "B*"
		// in gray.
		Context ctx = matchName.getContext();
		// Only a penalty value of exactly 1 adds the asterisk.
		String team1Name = item.getTeam1Penalty() == 1 ? item.getTeam1Name() + "*" : item.getTeam1Name();
		String team2Name = item.getTeam2Penalty() == 1 ? item.getTeam2Name() + "*" : item.getTeam2Name();

		SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
		if (item.getTeam1Score() > item.getTeam2Score()) {
			SpannableString coloredName = TextUtils.getSpannableWithColoredText(ctx, team2Name, R.color.text_gray);
			stringBuilder.append(team1Name).append(" - ").append(coloredName);
		} else if (item.getTeam1Score() < item.getTeam2Score()) {
			SpannableString coloredName = TextUtils.getSpannableWithColoredText(ctx, team1Name, R.color.text_gray);
			stringBuilder.append(coloredName).append(" - ").append(team2Name);
		} else {
			stringBuilder.append(team1Name).append(" - ").append(team2Name);
		}
		return stringBuilder;
	}
}
