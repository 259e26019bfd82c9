package ru.pelrorex;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import ru.pelrorex.modules.core.config.app.AdFoxConfig;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.app.ApplicationType;
import ru.pelrorex.modules.core.config.app.FunctionsConfig;
import ru.pelrorex.modules.core.config.app.GoogleAdsConfig;
import ru.pelrorex.modules.core.config.app.SportEtalonConfig;
import ru.pelrorex.modules.core.config.app.TeamEtalonConfig;
import ru.pelrorex.modules.core.config.app.TournamentEtalonConfig;

/**
 * The build configuration of the main app type (FLAGMAN). The site API is a setting: the Java
 * system property {@code pelrorex.api.url} (default http://localhost:8080) gives its base URL, and
 * every host of the site (GraphQL, recommender, site domain) is derived from it. The push server's
 * secret key (a path segment of its requests) is a placeholder: this build has none.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "ru.pelrorex";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "flagman";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    /** The site API base URL, without a trailing slash. */
    public static final String API_BASE_URL = trimSlash(System.getProperty("pelrorex.api.url", "http://localhost:8080"));

    public static final ApplicationConfig CONFIG = new ApplicationConfig(
            ApplicationType.FLAGMAN,
            false,
            APPLICATION_ID,
            "sports",
            VERSION_CODE,
            VERSION_NAME,
            false,
            false,
            API_BASE_URL,
            hostOf(API_BASE_URL),
            "sports",
            "pelrorex",
            API_BASE_URL + "/agreement/",
            API_BASE_URL + "/privacy/",
            "android",
            API_BASE_URL + "/",
            API_BASE_URL + "/",
            hostOf(API_BASE_URL),
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            null,
            "",
            "no_ads_month",
            "no_ads_year",
            "no_ads_forever",
            "",
            "local",
            "ru.pelrorex.NOTIFICATION_DELETED",
            new Long[0]);

    public static final List<String> DEPENDENCIES = Collections.emptyList();

    public static final GoogleAdsConfig GOOGLE_ADS_CONFIG = new GoogleAdsConfig(
            "", "", null, "", null, "", "", null, null, null, null, null);

    public static final AdFoxConfig ADFOX_CONFIG = new AdFoxConfig(
            "", "", null, "", null, "", "", null, null, null, null, null);

    public static final FunctionsConfig FUNCTIONS_CONFIG = new FunctionsConfig(
            true,
            true,
            new Long[] {3L},
            "",
            true,
            44,
            "",
            false,
            0,
            false,
            0,
            null,
            false,
            false,
            "",
            false,
            0,
            false,
            false,
            false,
            "",
            "",
            new Long[0],
            true,
            "",
            "",
            true,
            false,
            true,
            false,
            false,
            0,
            "",
            "",
            "main",
            false,
            Arrays.asList());

    public static final TeamEtalonConfig TEAM_ETALON_CONFIG = new TeamEtalonConfig();
    public static final TournamentEtalonConfig TOURNAMENT_ETALON_CONFIG = new TournamentEtalonConfig();
    public static final SportEtalonConfig SPORT_ETALON_CONFIG = new SportEtalonConfig();

    private BuildConfig() {
    }

    private static String trimSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** host[:port] of a URL. */
    private static String hostOf(String url) {
        String rest = url.substring(url.indexOf("://") + 3);
        int slash = rest.indexOf('/');
        return slash < 0 ? rest : rest.substring(0, slash);
    }
}
