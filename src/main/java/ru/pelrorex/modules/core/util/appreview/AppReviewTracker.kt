/*
 * Sends rate_app analytics events for three review-request sources: total comment upvotes, upvotes
 * in a row, and the remote popup. Each source logs a view event and a review event that carries
 * the rounded rating. The popup also logs a later click.
 */
package ru.pelrorex.modules.core.util.appreview

import javax.inject.Inject
import kotlin.math.roundToInt
import ru.pelrorex.modules.core.analytics.Analytics

class AppReviewTracker @Inject constructor(
    private val analytics: Analytics,
) {

    fun trackRequestFromCommentRateUpsTotal() {
        analytics.track(REQUEST_FROM_COMMENT_RATE_UPS_TOTAL, VIEW)
    }

    fun trackRequestFromCommentRateUpsInARow() {
        analytics.track(REQUEST_FROM_COMMENT_RATE_UPS_IN_A_ROW, VIEW)
    }

    fun trackRequestWithPopup() {
        analytics.track(REQUEST_WITH_POPUP, VIEW)
    }

    fun trackReviewFromCommentRateUpsTotal(rating: Float) {
        trackReview(REQUEST_FROM_COMMENT_RATE_UPS_TOTAL, rating)
    }

    fun trackReviewFromCommentRateUpsInARow(rating: Float) {
        trackReview(REQUEST_FROM_COMMENT_RATE_UPS_IN_A_ROW, rating)
    }

    fun trackReviewFromPopup(rating: Float) {
        trackReview(REQUEST_WITH_POPUP, rating)
    }

    private fun trackReview(value: String, rating: Float) {
        // roundToInt rounds half up, so 4.5 gives rate_5 and 3.2 gives rate_3.
        val ratingAsString = "%s_%d".format("rate", rating.roundToInt())
        analytics.track(value, ratingAsString)
    }

    fun trackPopupLaterClick() {
        analytics.track(REQUEST_WITH_POPUP, POPUP_DId_LATER)
    }

    private companion object {
        private const val EVENT_NAME = "rate_app"

        private const val VIEW = "view"
        private const val POPUP_DId_LATER = "later"

        /**
         * Each source name is the rate_app prefix joined by a slash to a suffix, as in
         * rate_app/remotePopup.
         */
        private const val REQUEST_FROM_COMMENT_RATE_UPS_TOTAL = "$EVENT_NAME/allCommentPlus_50"
        private const val REQUEST_FROM_COMMENT_RATE_UPS_IN_A_ROW = "$EVENT_NAME/sessionCommentPlus_5"
        private const val REQUEST_WITH_POPUP = "$EVENT_NAME/remotePopup"
    }
}
