/*
 * Static helpers for match screens: a duration lookup by category, a share chooser built from a
 * match's two team names, and a display string that pairs the home and guest names with fallbacks
 * for missing ones. They share no state.
 */
package ru.pelrorex.ui.util;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.ShareCompat;
import android.text.Html;
import android.text.format.DateUtils;

import ru.pelrorex.R;
import ru.pelrorex.api.internal.Categories;
import ru.pelrorex.domain.model.MatchOnline;
import ru.pelrorex.util.text.StringUtils;

public class MatchHelper {

    public static long getMatchDurationByCategory(long categoryId) {

        // The result is in milliseconds, e.g. DateUtils.HOUR_IN_MILLIS * 2 is 7,200,000.
        return categoryId == Categories.FOOTBALL.id ? DateUtils.HOUR_IN_MILLIS * 2 : DateUtils.HOUR_IN_MILLIS * 2;
    }

    public static Intent buildShareIntent(Activity activity, MatchOnline match) {

        String homeTeam = match.getHomeTeam().getName();
        String guestTeam = match.getGuestTeam().getName();

        // The template is formatted with the home team, the guest team and the package name, and
        // is treated as HTML below.
        String textTemplate = activity.getString(R.string.match_sharing_template_text, homeTeam, guestTeam, activity.getPackageName());

        // The same template goes in twice: Html.fromHtml strips the markup for the plain-text
        // extra, while the raw HTML is kept for the HTML extra.
        ShareCompat.IntentBuilder intentBuilder = ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setText(Html.fromHtml(textTemplate).toString())
                .setHtmlText(textTemplate);

        return intentBuilder.createChooserIntent();
    }

    public static String getTeamNames(Resources res, String homeName, String guestName) {

        boolean isHomeNull = StringUtils.isEmpty(homeName);
        boolean isGuestNull = StringUtils.isEmpty(guestName);

        // The single empty-names string is used only when both names are empty. Otherwise each
        // missing side gets its default hint, e.g. ("", "Team B") fills the team-names template
        // with the home hint and "Team B".
        return (isHomeNull && isGuestNull) ?
                res.getString(R.string.search_history_empty_team_names) :
                res.getString(R.string.search_history_team_names,
                        isHomeNull ? res.getString(R.string.search_home_team_hint_default) : homeName,
                        isGuestNull ? res.getString(R.string.search_guest_team_hint_default) : guestName);
    }
}
