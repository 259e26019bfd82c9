package ru.pelrorex.modules.core.analytics

import ru.pelrorex.modules.core.analytics.core.SimpleEvent
import kotlin.math.roundToInt

/**
 * # App Review Events
 */
object AppReviewEvents {

    /** Review request triggered by comment rate-ups in total. */
    fun RequestFromCommentRateUpsTotal() = SimpleEvent("rate_app/allCommentPlus_50", "view")
    /** Review request triggered by comment rate-ups in one session. */
    fun RequestFromCommentRateUpsInARow() = SimpleEvent("rate_app/sessionCommentPlus_5", "view")
    /** Review request via remote popup */
    fun RequestWithPopup() = SimpleEvent("rate_app/remotePopup", "view")

    /** Rating given after comment rate-ups in total. */
    fun ReviewFromCommentRateUpsTotal(rating: Float) = Review("rate_app/allCommentPlus_50", rating)
    /** Rating given after comment rate-ups in one session. */
    fun ReviewFromCommentRateUpsInARow(rating: Float) = Review("rate_app/sessionCommentPlus_5", rating)
    /** Rating given via remote popup */
    fun ReviewFromPopup(rating: Float) = Review("rate_app/remotePopup", rating)
    /** Remote review popup — click "Later" */
    fun ClickPopupLater() = SimpleEvent("rate_app/remotePopup", "later")

    /**
     * The rating is rounded to the nearest whole number for the action name, so 3.5f gives
     * "rate_4" and 2.4f gives "rate_2".
     */
    private fun Review(
        category: String,
        rating: Float,
    ) = SimpleEvent(category, "rate_${rating.roundToInt()}")
}
