/*
 * Holds analytics event names and builds the formatted ones. getTypeConstant maps a DocType to a
 * short name, and getShareEvent appends "_share" to it. The two rate methods fill one of two
 * private format strings with a type and either "plus" or "minus". Each builder returns null
 * rather than an event name when it has no type name to use.
 */
package ru.pelrorex.modules.core.analytics;

import ru.pelrorex.modules.core.api.params.DocType;

public final class Events {

    public static String PUSH_OPEN = "push/open";
    public static String PUSH_RECEIVED = "push/get";
    public static String PUSH_REPLY = "push/reply";

    public static String OTHER = "other";


    public static String LOGIN = "sign_in";
    public static String LOGIN_DATA = "%1$s/%2$s";
    public static String LOGOUT = "sign_out";
    public static String SIGN_IN_START = "sign_in_start";
    public static String SIGN_IN_CONTINUE = "sign_in_continue";
    public static String SIGN_IN_SUCCESS = "sign_in_success";
    public static String SIGN_UP = "sign_up";
    public static String SCREEN_EVENT = "ScreenView";
    public static String SHARE_APP = "app_share";
    public static String YAM_PUSH = "push_yandex";
    public static String YAM_PUSH_WITH_PARAM = "push_yandex_param";
    public static String PUSH_OWN_AUTO = "push_own_auto";
    public static String PUSH_OWN_CUSTOM = "push_own_custom";

    public static String MASTER_CARD = "mastercard";
    public static String MASTER_CARD_SIDEBAR = "sidebar/mastercard";

    private static String RATE_ALTERNATIVE = "rate_%1$s/%2$s";
    private static String RATE = "%1$s_rate_%2$s";

    /**
     * Returns null for any DocType outside these four cases; the argument must be non-null,
     * because switching on a null enum throws NullPointerException.
     */
    public static String getTypeConstant(DocType type) {
        switch (type) {
            case NEWS:
                return "news";
            case MATERIAL:
                return "article";
            case BLOG_POST:
                return "blog_post";
            case STATUS:
                return "status";
        }

        return null;
    }

    public static String getShareEvent(DocType type) {
        String typeConstant = getTypeConstant(type);
        // Example: STATUS maps to "status", which gives "status_share"; an unmapped type gives
        // null instead of a formatted string.
        return typeConstant != null ? String.format("%s_share", typeConstant) : null;
    }

    public static String getRateEvent(String type, int score) {
        return createRateEvent(RATE, type, score);
    }

    public static String getAlternativeRateEvent(String type, int score) {
        return createRateEvent(RATE_ALTERNATIVE, type, score);
    }

    /**
     * Any score other than 1 counts as minus, including 0 and negatives. For example,
     * getRateEvent("news", 1) gives "news_rate_plus", and getAlternativeRateEvent("news", -1)
     * gives "rate_news/minus".
     */
    private static String createRateEvent(String format, String type, int score) {
        return type != null
                ? String.format(format, type, score == 1 ? "plus" : "minus")
                : null;
    }
}
