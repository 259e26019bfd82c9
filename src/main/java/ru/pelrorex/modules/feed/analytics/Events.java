/*
 * Holds analytics event names for the feed and formats teaser view values; for example, type
 * "banner" with id 42 gives "banner/42", with Locale.US digits.
 */
package ru.pelrorex.modules.feed.analytics;

import java.util.Locale;

public final class Events {

    public static String CLICK = "click";
    public static String PERSONAL_DIGEST = "personal_digest";
    public static String BOOKMAKER_BONUSES_VIEW = "bookmaker_bonuses/view";
    public static String BOOKMAKER_BONUSES_CLICK = "bookmaker_bonuses/click";

    public static String formTeaserViewValue(String teaserType, long id) {
        return String.format(Locale.US, "%s/%d", teaserType, id);
    }
}
