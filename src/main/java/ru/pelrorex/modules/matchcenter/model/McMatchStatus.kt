package ru.pelrorex.modules.matchcenter.model

import androidx.annotation.StringRes
import ru.pelrorex.modules.match_center.R

/**
 * Status of a match in the match center (the schema's matchStatus folded to the states the
 * screen tells apart); each carries the text shown for it.
 */
enum class McMatchStatus(@StringRes val descriptionResId: Int) {
    NOT_STARTED(R.string.match_center_status_not_started),
    LIVE(R.string.match_center_status_live),
    POSTPONED(R.string.match_center_status_postponed),
    DELAYED(R.string.match_center_status_delayed),
    CANCELLED(R.string.match_center_status_cancelled),
    ENDED(R.string.match_center_status_ended),
    CLOSED(R.string.match_center_status_ended),
    ABANDONED(R.string.match_center_status_cancelled),
    UNDEFINED(R.string.match_center_status_not_started);

    val isLive: Boolean get() = this == LIVE

    fun isBeforeStart(): Boolean = this == NOT_STARTED

    fun isEnded(): Boolean = this == ENDED || this == CLOSED

    /** The match will not be played (or finished) on its day. */
    fun wontStart(): Boolean = this == POSTPONED || this == CANCELLED || this == ABANDONED
}
