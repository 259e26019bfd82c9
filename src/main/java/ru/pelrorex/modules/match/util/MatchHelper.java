/*
 * Text and timing helpers for matches. buildShareIntent fills a share pattern with both team names
 * and the package name and returns a chooser intent, getTeamNames joins two names and substitutes
 * placeholders for missing ones, and the duration methods return a fixed length in milliseconds.
 */
package ru.pelrorex.modules.match.util;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.support.v4.app.ShareCompat;
import android.text.Html;

import ru.pelrorex.modules.core.categories.Categories;
import ru.pelrorex.modules.match.R;
import ru.pelrorex.modules.match.api.model.MatchOnline;
import ru.pelrorex.modules.utils.text.StringUtils;

public class MatchHelper {

    public static Intent buildShareIntent(Activity activity, MatchOnline match) {
        final String homeName = match.getHomeTeam().getName();
        final String guestName = match.getGuestTeam().getName();

        final String text = activity.getString(R.string.pattern_share_match, homeName, guestName, activity.getPackageName());

        return ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setText(Html.fromHtml(text).toString())
                .setHtmlText(text)
                .createChooserIntent();
    }

    public static String getTeamNames(Resources res, String name1, String name2) {
        final String nameStr;
        final boolean noName1 = StringUtils.isEmpty(name1);
        final boolean noName2 = StringUtils.isEmpty(name2);

        // When both names are empty the generic match string is used; otherwise each empty name is
        // replaced by its side's placeholder, so ("", "B") joins team_no_title_1 with B.
        if (noName1 && noName2) {
            nameStr = res.getString(R.string.match);
        } else {
            name1 = noName1 ? res.getString(R.string.team_no_title_1) : name1;
            name2 = noName2 ? res.getString(R.string.team_no_title_2) : name2;
            nameStr = res.getString(R.string.common_concat_with_divider, name1, name2);
        }

        return nameStr;
    }

    public static long getMatchDuration() {
        return getMatchDurationByCategory(Categories.FOOTBALL.id);
    }

    // same duration for every category
    public static long getMatchDurationByCategory(long categoryId) {
        // 2 * 60 * 60 * 1000 is 7,200,000 ms, or two hours, computed as an int and widened to
        // long.
        return 2 * 60 * 60 * 1000;
    }

}
