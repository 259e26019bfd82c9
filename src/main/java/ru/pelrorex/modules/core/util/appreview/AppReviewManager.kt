/*
 * Decides when to ask the user for an app review, either after comment rate-ups or through a
 * popup, and records the events behind that decision. All counters and markers live in the
 * injected SharedPreferences through delegated properties, so they persist between sessions.
 * Callers report crashes and comment rates, ask shouldShowNativeCommentRequest or shouldShowPopup,
 * and then open the review and record the request or review that followed. Remote config can
 * switch either path off by returning NONE, and both paths are skipped right after a crash or once
 * the current version has been reviewed.
 */
package ru.pelrorex.modules.core.util.appreview

import android.content.SharedPreferences

import androidx.fragment.app.FragmentActivity

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import ru.pelrorex.modules.core.analytics.AppReviewEvents
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.config.remoteconfig.AppReviewRemoteConfig
import ru.pelrorex.modules.core.rate.RateDirection
import ru.pelrorex.modules.core.rate.RateTarget
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.util.extensions.int
import ru.pelrorex.modules.core.util.extensions.long
import ru.pelrorex.modules.utils.text.StringUtils

class AppReviewManager @Inject constructor(
    private val appReviewRemoteConfig: AppReviewRemoteConfig,
    private val sessionManager: SessionManager,
    @Named("app_review") private val prefs: SharedPreferences,
    private val appReviewNavigator: AppReviewNavigator,
    private val analytics: Analytics,
    private val actualAppVersion: Int,
) {

    /**
     * -1 marks that no crash was recorded; didLastSessionCrash ignores any value that is not above
     * zero.
     */
    private var lastCrashedSession by prefs.int(StringUtils.md5("last_crashed_session_number"), -1, true)
    private var lastReviewVersion by prefs.int(StringUtils.md5("last_app_review_version"), 0)
    private var lastReviewTimeSeconds by prefs.long(StringUtils.md5("last_app_review_time"), 0)
    private var lastRequestSession by prefs.int(StringUtils.md5("last_app_review_request_session"), 0)
    private var commentRateUpCount by prefs.int(StringUtils.md5("comment_rate_up_count"), 0)
    /**
     * This counter applies only while commentRateUpInARowSession equals the current session;
     * getCurrentSessionCommentRateUpsCount returns 0 otherwise.
     */
    private var commentRateUpInARowCount by prefs.int(StringUtils.md5("comment_rate_up_in_a_row_count"), 0)
    private var commentRateUpInARowSession by prefs.int(StringUtils.md5("comment_rate_up_in_a_row_session"), 0)
    private var lastPopupRequestVersion by prefs.int(StringUtils.md5("last_app_review_popup_request_version"), 0)

    fun recordAppCrash() {
        lastCrashedSession = sessionManager.currentSession
    }

    /**
     * Only GOOD rates on COMMENT targets count. For example, two rates in session 5 give an
     * in-a-row count of 2, and the first rate in session 6 resets it to 1.
     */
    fun recordRate(target: RateTarget, rateDirection: RateDirection) {
        if (rateDirection == RateDirection.GOOD && target == RateTarget.COMMENT) {
            // Rate ups in a row is rate ups in one session
            commentRateUpCount++

            if (sessionManager.currentSession == commentRateUpInARowSession) {
                commentRateUpInARowCount++
            } else {
                commentRateUpInARowSession = sessionManager.currentSession
                commentRateUpInARowCount = 1
            }
        }
    }

    fun recordReviewFromComment(userMarkCount: Float) {
        // The reason is chosen before recordReview runs, because recordReview updates the last
        // review time and would then make checkRateUpsTotal false.
        if (checkRateUpsTotal()) {
            analytics.track(AppReviewEvents.ReviewFromCommentRateUpsTotal(userMarkCount))
        } else {
            // No other reasons yet except in-a-row
            analytics.track(AppReviewEvents.ReviewFromCommentRateUpsInARow(userMarkCount))
        }
        recordReview()
        // Only the total counter is cleared. The in-a-row count is kept and is held back by the
        // 10-day gap since this review.
        commentRateUpCount = 0
    }

    fun recordReviewManually() {
        recordReview()
    }

    fun recordReviewFromReleaseNotes() {
        recordReview()
    }

    fun recordReviewFromPopup(userMarkCount: Float) {
        analytics.track(AppReviewEvents.ReviewFromPopup(userMarkCount))
        recordReview()
    }

    private fun recordReview() {
        lastReviewTimeSeconds = currentTimeSeconds()
        lastReviewVersion = actualAppVersion
    }

    fun recordRequestFromComments() {
        // Uses the same rule to pick a reason as recordReviewFromComment: total when that check
        // passes, otherwise in-a-row.
        if (checkRateUpsTotal()) {
            analytics.track(AppReviewEvents.RequestFromCommentRateUpsTotal())
        } else {
            analytics.track(AppReviewEvents.RequestFromCommentRateUpsInARow())
        }
        recordReviewRequest()
    }

    private fun recordReviewRequest() {
        lastRequestSession = sessionManager.currentSession
    }

    fun recordRequestWithPopup() {
        // Storing the version makes shouldShowPopup false until actualAppVersion grows, so the
        // popup appears at most once per version.
        lastPopupRequestVersion = actualAppVersion
        analytics.track(AppReviewEvents.RequestWithPopup())
    }

    fun recordLaterClickFromPopup() {
        analytics.track(AppReviewEvents.ClickPopupLater())
    }

    /**
     * The request needs all of the following: the comments path is enabled, there was no crash in
     * the previous or current session, the current version has not been reviewed, the session gap
     * has passed, and one of the two rate-up thresholds is met.
     */
    fun shouldShowNativeCommentRequest(): Boolean {
        return appReviewRemoteConfig.getCommentsReviewRedirectType() != ReviewRedirectType.NONE &&
                !didLastSessionCrash() &&
                !isCurrentVersionRated() &&
                didSessionsPassFromLastRequest(50) &&
                (checkRateUpsTotal() || checkRateUpsInARow())
    }

    private fun checkRateUpsTotal(): Boolean {
        return didTimePassFromLastReview(DAYS_30) &&
                commentRateUpCount >= 50
    }

    private fun checkRateUpsInARow(): Boolean {
        return didTimePassFromLastReview(DAYS_10) &&
                getCurrentSessionCommentRateUpsCount() >= 10
    }

    private fun didTimePassFromLastReview(daysInSeconds: Long): Boolean {
        // With no review yet, lastReviewTimeSeconds is 0, so the difference is the full epoch time
        // and the check passes.
        return currentTimeSeconds() - lastReviewTimeSeconds > daysInSeconds
    }

    private fun didSessionsPassFromLastRequest(sessionCount: Int): Boolean {
        // Passes when no request was made, when one was made earlier in this same session, or
        // after more than the given number of sessions. With 50: last 70 and current 120 fails,
        // while current 121 passes.
        return lastRequestSession <= 0
                || lastRequestSession == sessionManager.currentSession
                || sessionManager.currentSession - lastRequestSession > sessionCount
    }

    private fun getCurrentSessionCommentRateUpsCount(): Int {
        return if (sessionManager.currentSession == commentRateUpInARowSession) {
            commentRateUpInARowCount
        } else {
            0
        }
    }

    private fun currentTimeSeconds(): Long {
        return System.currentTimeMillis() / 1000
    }

    fun shouldShowPopup(): Boolean {
        return appReviewRemoteConfig.getPopupReviewRedirectType() != ReviewRedirectType.NONE &&
                !didLastSessionCrash() &&
                !isCurrentVersionRated() &&
                lastPopupRequestVersion < actualAppVersion
    }

    private fun didLastSessionCrash(): Boolean {
        // Counts as a crash when it happened in this session or the one before. For example, a
        // crash in session 7 blocks session 8 but not session 9.
        return lastCrashedSession > 0 && sessionManager.currentSession - lastCrashedSession <= 1
    }

    private fun isCurrentVersionRated(): Boolean {
        return lastReviewVersion == actualAppVersion
    }

    fun openAppReviewFromComments(activity: FragmentActivity, userMarkCount: Float) {
        appReviewNavigator.openAppReview(
            activity,
            userMarkCount,
            appReviewRemoteConfig.getCommentsReviewRedirectType()
        )
    }

    fun openAppReviewFromPopup(activity: FragmentActivity, userMarkCount: Float) {
        appReviewNavigator.openAppReview(
            activity,
            userMarkCount,
            appReviewRemoteConfig.getPopupReviewRedirectType()
        )
    }

    companion object {

        private val DAYS_30 = TimeUnit.DAYS.toSeconds(30)
        private val DAYS_10 = TimeUnit.DAYS.toSeconds(10)
    }
}
