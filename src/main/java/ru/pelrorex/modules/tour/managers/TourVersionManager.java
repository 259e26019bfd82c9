/*
 * Picks which tour variant the user sees and keeps that choice stable across launches.
 * getTourVersion reads the stored id from preferences. Only when nothing is stored, or the id
 * matches no variant, does it draw a random variant, save its id and report it to analytics.
 * setTourVersion lets debuggable builds overwrite the stored id directly.
 */
package ru.pelrorex.modules.tour.managers;

import android.content.Context;

import java.util.Random;

import javax.inject.Inject;

import ru.pelrorex.modules.core.analytics.Analytics;
import ru.pelrorex.modules.core.analytics.UserProperties;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.user.AppPreferences;
import ru.pelrorex.modules.utils.AndroidUtils;

public class TourVersionManager {

    /**
     * Each variant has a stored id, which byId looks up, and a separate analytics property value
     * that is one higher; for example, ROUND_BUTTONS is stored as 1 but reported as 2.
     */
    public enum TourVersion {
        SQUARE_BUTTONS(0, 1),
        ROUND_BUTTONS(1, 2),
        VIDEO(2, 3);

        private int id;
        private int propertyAnalyticId;
        TourVersion(int id, int propertyAnalyticId) {
            this.id = id;
            this.propertyAnalyticId = propertyAnalyticId;
        }

        public int getId() {
            return id;
        }
        public int getPropertyAnalyticId() { return propertyAnalyticId; }

        public static TourVersion byId(int id) {
            for (TourVersion tv : TourVersion.values()) {
                if (tv.getId() == id) {
                    return tv;
                }
            }
            // Unknown ids fall through to null, including the -1 default that getTourVersion reads
            // when nothing is stored.
            return null;
        }
    }

    private final static String PREF_TOUR_VERSION = "tour_version";

    private final Context context;
    private final AppPreferences prefs;
    private final Analytics analytics;
    private final ApplicationConfig config;

    @Inject
    public TourVersionManager(Context context, AppPreferences prefs, Analytics analytics, ApplicationConfig config) {
        this.context = context;
        this.prefs = prefs;
        this.analytics = analytics;
        this.config = config;
    }

    public TourVersion getTourVersion() {
        TourVersion tv = TourVersion.byId(prefs.getAdapter().get(PREF_TOUR_VERSION, -1));

        if (tv != null) return tv;

        tv = generateTourVersion();

        prefs.getAdapter().put(PREF_TOUR_VERSION, tv.getId());
        analytics.trackProperty(UserProperties.TOUR_VERSION, tv.getPropertyAnalyticId());

        return tv;
    }

    public void setTourVersion(TourVersion version) {
        // Outside debuggable builds the call does nothing, so the stored variant cannot be changed
        // there.
        if (AndroidUtils.isDebuggable(context)) {
            prefs.getAdapter().put(PREF_TOUR_VERSION, version.getId());
        }
    }

    private TourVersion generateTourVersion() {
        // Tribuna and Scores&Video builds never get the VIDEO version
        int maxCount = ApplicationConfig.isTribuna(config) || ApplicationConfig.isScoresAndVideo(config) ?
                TourVersion.values().length - 1 : TourVersion.values().length;
        // nextInt excludes its bound. A maxCount of 2 gives ids 0 or 1, and a maxCount of 3 gives
        // ids 0 to 2, so every drawn id maps to a variant.
        int id = new Random().nextInt(maxCount);

        TourVersion tv = TourVersion.byId(id);

        if (tv == null)
            throw new IllegalStateException("Tour version can't be null here");

        return tv;
    }

}
