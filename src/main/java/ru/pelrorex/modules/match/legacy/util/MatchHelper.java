/*
 * Static helpers that turn match data into text the user sees: share intents, combined team
 * titles, coloured team names and a fixed match duration. setTeamNames(TextView, MatchOnline, ...)
 * prepares the names, marks a penalty winner and handles RTL. It then passes resolved colours to
 * the lower-level setTeamNames, which builds the text from three separately coloured spans. The
 * share builders format string resources with team names and either wrap them with ShareCompat or
 * pass them to ShareUtils.createTextShareIntent.
 */
package ru.pelrorex.modules.match.legacy.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.legacy.api.model.MatchOnline;
import ru.pelrorex.modules.match.legacy.api.model.Winner;
import ru.pelrorex.modules.match.util.ShareUtils;
import ru.pelrorex.modules.utils.AndroidUtils;
import ru.pelrorex.modules.utils.text.StringUtils;

public class MatchHelper {

	public static Intent buildShareIntent(Activity activity, MatchOnline match) {
		String text = activity.getString(R.string.pattern_share_match,
				match.getHomeTeam().getName(), match.getGuestTeam().getName(), activity.getPackageName());
		// The pattern may contain HTML: the plain-text extra gets the markup stripped through
		// fromHtml, while the HTML extra keeps it.
		return new ShareCompat.IntentBuilder(activity)
				.setType("text/plain")
				.setText(HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
				.setHtmlText(text)
				.createChooserIntent();
	}

	public static String getTeamNames(Resources res, String homeName, String guestName) {
		boolean hasHome = !StringUtils.emptyOrNull(homeName);
		boolean hasGuest = !StringUtils.emptyOrNull(guestName);

		// When both names are blank the generic match title is returned. One blank name gets its
		// own placeholder string, so home "A" with guest null joins "A" with the team_no_title_2
		// string.
		if (!hasHome && !hasGuest) {
			return res.getString(R.string.match);
		}

		if (!hasHome) {
			homeName = res.getString(R.string.team_no_title_1);
		}

		if (!hasGuest) {
			guestName = res.getString(R.string.team_no_title_2);
		}

		return res.getString(R.string.common_concat_with_divider, homeName, guestName);
	}

	/**
	 * Colours are resolved values, not resource ids; the winner colour goes to the winning side's
	 * name, home when HOME wins and guest when GUEST wins. NONE leaves both in the default colour.
	 */
	public static void setTeamNames(TextView tv, String home, String guest, Winner winner,
									int defaultColor, int winnerColor) {
		Spannable homeSpan = new SpannableString(home);
		homeSpan.setSpan(new ForegroundColorSpan(winner == Winner.HOME ? winnerColor : defaultColor),
				0, home.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// setText replaces any earlier content, then the dash and the guest name are appended
		// after it, each keeping its own colour span.
		tv.setText(homeSpan);

		Spannable dash = new SpannableString(" - ");
		dash.setSpan(new ForegroundColorSpan(defaultColor), 0, dash.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.append(dash);

		Spannable guestSpan = new SpannableString(guest);
		guestSpan.setSpan(new ForegroundColorSpan(winner == Winner.GUEST ? winnerColor : defaultColor),
				0, guestSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv.append(guestSpan);
	}

	public static void setTeamNames(TextView tv, MatchOnline match, @ColorRes int textColor, @ColorRes int winnerTextColor) {
		Context context = tv.getContext();
		MatchOnline.Team home = match.getHomeTeam();
		MatchOnline.Team guest = match.getGuestTeam();
		// A team id of 0 shows the unknown-team string instead of the team's name.
		String homeName = home.getId() == 0 ? context.getString(R.string.team_unknown) : home.getName();
		String guestName = guest.getId() == 0 ? context.getString(R.string.team_unknown) : guest.getName();

		Winner winner = match.getWinner();
		// The asterisk goes on the home name only when HOME is the winner; any other winner, NONE
		// included, marks the guest name.
		if (match.isPenaltyWin()) {
			if (winner == Winner.HOME) {
				homeName += "*";
			} else {
				guestName += "*";
			}
		}

		if (!AndroidUtils.isLTR(context)) {
			// in order to display string rtl,
			// we need force set RLM unicode character before and after string
			homeName = "\u200F" + homeName + "\u200F";
		}

		// The colour arguments are resource ids, resolved here into colour values for the other
		// overload.
		setTeamNames(tv, homeName, guestName, winner,
				ContextCompat.getColor(context, textColor),
				ContextCompat.getColor(context, winnerTextColor));
	}

	public static long getMatchDuration() {
		return getMatchDurationByCategory(Categories.FOOTBALL.id);
	}

	public static long getMatchDurationByCategory(long categoryId) {
		if (categoryId == Categories.FOOTBALL.id) {
			// Two hours in milliseconds, 2 × 60 × 60 × 1000 = 7,200,000; every category gets the
			// same value.
			return 2 * 60 * 60 * 1000;
		}

		return 2 * 60 * 60 * 1000;
	}

	public static Intent buildMatchGoalShareIntent(Activity activity, MatchOnline match, String scorerName) {
		String text;

		// The scorer's name picks the pattern; without one, a pattern that takes only the two team
		// names is used.
		if (StringUtils.notEmpty(scorerName)) {
			text = activity.getString(R.string.pattern_share_match_goal,
					scorerName, match.getHomeTeam().getName(), match.getGuestTeam().getName());
		} else {
			text = activity.getString(R.string.pattern_share_match_goal_no_scorer,
					match.getHomeTeam().getName(), match.getGuestTeam().getName());
		}

		return ShareUtils.createTextShareIntent(activity, text);
	}

	public static Intent buildMatchEndedShareIntent(Activity activity, String home, String guest, int scoreHome, int scoreGuest) {
		// The format arguments go in the order home, home score, guest score, guest.
		String text = activity.getString(R.string.pattern_share_ended_match, home, scoreHome, scoreGuest, guest);
		return ShareUtils.createTextShareIntent(activity, text);
	}
}
