/*
 * Keeps per-session counters and dialog flags, loading them from SharedPreferences through a
 * PreferencesAdapter in the constructor. Each setter writes its change straight back to storage,
 * keeping the fields and stored values equal. onNewSessionStart resets the session counter when
 * the stored app version differs, then increments the session and rating counters. The video alert
 * flag lives only in memory and is set back to true on each new session.
 */
package ru.pelrorex.manager;

import android.content.SharedPreferences;

import javax.inject.Inject;

import ru.pelrorex.modules.core.user.PreferencesAdapter;
import ru.pelrorex.util.text.TextUtils;

/**
 * Хранит флаги, которые необходимы в рамках текущей сессии
 */
public class SessionManager {
    /**
     * The stored keys are computed once, when the class loads, by passing readable names through
     * TextUtils.md5.
     */
    private static final String KEY_APP_VERSION = TextUtils.md5("app_version");

    private static final String KEY_SESSION_COUNTER = TextUtils.md5("session_counter");
    private static final String KEY_COUNTER_TO_SHOW_RATING = TextUtils.md5("review_counter");
    private static final String KEY_AD_COUNTER = TextUtils.md5("ad_counter");
    private static final String KEY_RATING_SHOW_NUMBER = TextUtils.md5("rating_show_number");

    // диалоговое окно о показе рекламы
    private static final String KEY_SHOW_AD_DIALOG = TextUtils.md5("show_ad_dialog");

    // оценка приложения
    private static final String KEY_RATING = TextUtils.md5("rating");

    private final PreferencesAdapter prefs;

    private int sessionCounter;
    private int ratingCounter;
    private int adCounter;
    private int numberOfRatingShow;

    private boolean showAdDialog;

    private boolean showVideoAlertDialog = true;
    private final int currentAppVersion;

    @Inject
    public SessionManager(SharedPreferences sharedPrefs, Integer currentAppVersion) {
        prefs = new PreferencesAdapter(sharedPrefs);
        this.currentAppVersion = currentAppVersion;

        sessionCounter = prefs.get(KEY_SESSION_COUNTER, 0);
        // Defaults apply only when nothing is stored: the rating counter starts at 5, the ad
        // counter at 9, and the other counters at 0.
        ratingCounter = prefs.get(KEY_COUNTER_TO_SHOW_RATING, 5);
        adCounter = prefs.get(KEY_AD_COUNTER, 9);
        numberOfRatingShow = prefs.get(KEY_RATING_SHOW_NUMBER, 0);

        // показывать диалоговое окно о показе рекламы
        showAdDialog = prefs.get(KEY_SHOW_AD_DIALOG, true);
    }

    public void onNewSessionStart() {
        // сброс счетчика сессий в случае нового обновления
        if (currentAppVersion != prefs.get(KEY_APP_VERSION, 0)) {
            setSessionCounter(0);
            prefs.put(KEY_APP_VERSION, currentAppVersion);
        }

        // обновление счетчика сессий и счетчика запуска подсказки по оценке приложения
        setSessionCounter(sessionCounter + 1);
        // The rating counter is not reset on a version change; only resetRatingCounter sets it
        // back to 0.
        setRatingCounter(ratingCounter + 1);

        // показ подсказки о видео
        showVideoAlertDialog = true;
    }

    public void resetRatingCounter() {
        setRatingCounter(0);
    }

    public void setSessionCounter(int value) {
        this.sessionCounter = value;
        prefs.put(KEY_SESSION_COUNTER, value);
    }

    private void setRatingCounter(int value) {
        this.ratingCounter = value;
        prefs.put(KEY_COUNTER_TO_SHOW_RATING, value);
    }

    public void setRatingShowNumber(int value) {
        this.numberOfRatingShow = value;
        prefs.put(KEY_RATING_SHOW_NUMBER, value);
    }

    public boolean isShowVideoAlertDialog() {
        return showVideoAlertDialog;
    }

    public void setShowVideoAlertDialog(boolean showVideoAlertDialog) {
        this.showVideoAlertDialog = showVideoAlertDialog;
    }

    public static int getMaxNumberOfRatingShow() {
        return 2;
    }

    public int getNumberOfRatingShow() {
        return numberOfRatingShow;
    }

    public int getRating() {
        // Returns -1 when no rating is stored, since no method in this class writes KEY_RATING.
        return prefs.get(KEY_RATING, -1);
    }

    public boolean isFirstLaunch() {
        // True only after onNewSessionStart has set the counter to 1, which happens in the first
        // session after install or after a version change.
        return this.sessionCounter == 1;
    }
}
