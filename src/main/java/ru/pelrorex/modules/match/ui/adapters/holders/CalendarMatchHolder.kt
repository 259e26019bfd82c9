/*
 * Renders one match row of a calendar list and routes its taps to a Callback supplied by the
 * caller. bind does a full render: name and info text, the calendar and subscribe toggles, the
 * score with a result-coloured background, an optional betting promo, and team logos loaded
 * through the callback. update handles partial refreshes and re-applies only the calendar or
 * subscribe state, with an icon animation, for each payload key it knows. The calendar and
 * subscribe toggles are shown only while MatchStatus.isStarted reports that the match has not
 * started.
 */
package ru.pelrorex.modules.match.ui.adapters.holders

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.util.UrlOpenResolver
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.api.MatchStatus
import ru.pelrorex.modules.match.databinding.ItemCalendarMatchBinding
import ru.pelrorex.modules.match.ui.items.calendar.CalendarMatchItem
import ru.pelrorex.modules.match.ui.views.MatchBettingPromoView
import ru.pelrorex.modules.utils.ui.animation.AnimUtils

import timber.log.Timber

class CalendarMatchHolder(
    itemView: View,
    private val callback: CalendarMatchHolder.Callback,
    private val urlOpenResolver: UrlOpenResolver?
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemCalendarMatchBinding.bind(itemView)

    /**
     * Resolved once per holder against the current theme, this is the tint for both the calendar
     * and subscribe icons in their active state.
     */
    internal val favActiveColor = ResourcesCompat.getColor(
        itemView.context.resources,
        R.color.star_yellow,
        itemView.context.theme
    )

    /**
     * Stays null until the first item that has a promo, and stays inflated after that, so later
     * items without a promo still pass through bind.
     */
    private var bettingPromoView: MatchBettingPromoView? = null

    fun bind(item: CalendarMatchItem) = binding.run {
        setMatchNameAndInfo(item)
        setCalendarInfo(item)
        setSubscribeInfo(item)
        setResultsInfo(item)
        setBetPromo(item)

        callback.loadTeamLogo(item.homeTeamLogo, homeTeamLogo)
        callback.loadTeamLogo(item.guestTeamLogo, guestTeamLogo)

        // The listener is replaced on every bind, so a recycled row reports the matchId of the
        // item it now shows.
        itemView.setOnClickListener {
            callback.handleTap(item.matchId)
        }
    }

    fun update(item: CalendarMatchItem, payloads: List<Any>) {
        // Payloads are applied in order. Any value other than SUBSCRIBE or CALENDAR is only
        // logged, and nothing else in the row changes.
        payloads.forEach {
            when (it) {
                SUBSCRIBE -> setSubscribeInfo(item, withAnim = true)
                CALENDAR -> setCalendarInfo(item, withAnim = true)
                else -> Timber.w("Unknown payload: $it")
            }
        }
    }

    private fun setResultsInfo(item: CalendarMatchItem) {
        if (!MatchStatus.isStarted(item.state)) {
            showFixture(item = item)
        } else {
            showResults(item = item)
        }
    }

    private fun showFixture(item: CalendarMatchItem) = binding.run {
        score.text = item.score
        score.setBackgroundResource(R.color.transparent)
    }

    @SuppressLint("SetTextI18n")
    private fun showResults(item: CalendarMatchItem) = binding.run {
        score.text = item.score
        // For example, a result of "draw" selects bg_score_draw, while null or any unlisted string
        // falls back to bg_score.
        val backgroundResId = when (item.result) {
            WIN -> R.drawable.bg_score_win
            DRAW -> R.drawable.bg_score_draw
            LOSE -> R.drawable.bg_score_lose
            else -> R.drawable.bg_score
        }
        score.setBackgroundResource(backgroundResId)
    }

    @SuppressLint("SetTextI18n")
    private fun setMatchNameAndInfo(item: CalendarMatchItem) = binding.run {
        matchName.text = item.matchName
        // For example, matchInfo "Round 5" with tournamentName "Cup" gives "Round 5 - Cup". If
        // showTournament is false or the name is empty, only matchInfo is shown.
        if (item.showTournament && item.tournamentName.isNotEmpty()) {
            matchInfo.text = "${item.matchInfo} - ${item.tournamentName}"
        } else {
            matchInfo.text = item.matchInfo
        }
    }

    private fun setCalendarInfo(item: CalendarMatchItem, withAnim: Boolean = false) = binding.run {
        if (!MatchStatus.isStarted(item.state)) {
            matchCalendarArea.isVisible = true
            colorCalendarIcon(item.isInCalendar, withAnim)

            matchCalendarArea.setOnClickListener {
                // adapterPosition is read when the click happens, not when the row is bound, so it
                // reflects any later moves in the list.
                callback.toggleCalendarEvent(item, adapterPosition)
            }
        } else {
            matchCalendarArea.isGone = true
        }
    }

    private fun colorCalendarIcon(isCalendar: Boolean, withAnim: Boolean) = binding.run {
        // The four branches cover every combination of the two flags. The animated branches shrink
        // the icon, change its tint once the shrink ends, and then grow it back.
        when {
            isCalendar && withAnim ->
                AnimUtils.minimizeAnimation(calendarIcon).withEndAction {
                    calendarIcon.setColorFilter(favActiveColor, PorterDuff.Mode.SRC_IN)
                    AnimUtils.maximizeAnimation(calendarIcon).start()
                }.start()
            !withAnim && isCalendar -> calendarIcon.setColorFilter(favActiveColor, PorterDuff.Mode.SRC_IN)
            withAnim && !isCalendar ->
                AnimUtils.minimizeAnimation(calendarIcon).withEndAction {
                    calendarIcon.clearColorFilter()
                    AnimUtils.maximizeAnimation(calendarIcon).start()
                }.start()
            !withAnim && !isCalendar -> calendarIcon.clearColorFilter()
        }
    }

    private fun setSubscribeInfo(item: CalendarMatchItem, withAnim: Boolean = false) = binding.run {
        if (!MatchStatus.isStarted(item.state)) {
            matchSubscribeArea.isVisible = true
            colorSubscribeIcon(item.isFav, withAnim)

            matchSubscribeArea.setOnClickListener {
                callback.toggleFavourite(item, adapterPosition)
            }
        } else {
            matchSubscribeArea.isGone = true
        }
    }

    private fun colorSubscribeIcon(isFav: Boolean, withAnim: Boolean = false) = binding.run {
        when {
            // Same logic as colorCalendarIcon, but the shrink, recolour and grow sequence comes
            // from AnimUtils.minimizeMaximize, with the tint change passed in as the lambda.
            isFav && withAnim -> AnimUtils.minimizeMaximize(subscribeIcon) {
                subscribeIcon.setColorFilter(favActiveColor, PorterDuff.Mode.SRC_IN)
            }
            !withAnim && isFav -> subscribeIcon.setColorFilter(favActiveColor, PorterDuff.Mode.SRC_IN)
            withAnim && !isFav -> AnimUtils.minimizeMaximize(subscribeIcon) {
                subscribeIcon.clearColorFilter()
            }
            !withAnim && !isFav -> subscribeIcon.clearColorFilter()
        }
    }

    private fun setBetPromo(item: CalendarMatchItem) {
        // The null check means the promo is inflated at most once per holder.
        if (item.bettingPromo != null && bettingPromoView == null) {
            bettingPromoView = inflateBettingPromoView()
        }
        // Once the view exists it is bound even when bettingPromo is null, so a recycled row
        // receives null instead of the previous match's promo.
        bettingPromoView?.bind(item.bettingPromo)
    }

    private fun inflateBettingPromoView(): MatchBettingPromoView {
        return (binding.bettingPromo.inflate() as MatchBettingPromoView)
            .apply {
                // Both promo actions open the given url. If urlOpenResolver is null, the taps do
                // nothing.
                setCallback(object : MatchBettingPromoView.Callback {
                    override fun onCoefsClick(url: String) {
                        urlOpenResolver?.openUrl(itemView.context, url)
                    }

                    override fun onButtonClick(url: String) {
                        urlOpenResolver?.openUrl(itemView.context, url)
                    }
                })
            }
    }

    /**
     * Positions passed to the toggles are the holder's adapterPosition at click time.
     */
    interface Callback {
        fun toggleFavourite(item: CalendarMatchItem, position: Int)
        fun toggleCalendarEvent(item: CalendarMatchItem, position: Int)
        fun handleTap(matchId: Long)
        fun loadTeamLogo(url: String?, imageView: ImageView)
    }

    companion object {
        /**
         * SUBSCRIBE and CALENDAR are the payload keys that update recognises, and WIN, DRAW and
         * LOSE are compared against item.result.
         */
        const val SUBSCRIBE = "subscribe_change"
        const val CALENDAR = "calendar_change"
        const val WIN = "win"
        const val DRAW = "draw"
        const val LOSE = "lose"
    }
}
