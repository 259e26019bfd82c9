/*
 * Builds analytics screen names for status screens from a status ID, a tag ID or a list type.
 */
package ru.pelrorex.modules.statuses.analytics;

import java.util.Locale;

import ru.pelrorex.modules.statuses.api.StatusType;

public class Screens {

    public static String getStatusScreenName(long statusId) {
        // Locale.US keeps the digits ASCII whatever the device locale. A statusId of 42 gives
        // "statuses/42".
        return String.format(Locale.US, "statuses/%d", statusId);
    }

    public static String getTagStatusesListScreenName(long tagId) {
        return String.format(Locale.US, "statuses/tag/%d", tagId);
    }

    public static String getStatusesListScreenName(StatusType type) {
        // A null type throws NullPointerException at the switch. Any constant without a case falls
        // through to the final return.
        switch (type) {
            case TOP:
                return "statuses/popular";
            case NEW:
                return "statuses/new";
            case MY:
                return "statuses/my";
        }
        return "";
    }
}
