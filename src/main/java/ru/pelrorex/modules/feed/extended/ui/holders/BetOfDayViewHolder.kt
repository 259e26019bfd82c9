/*
 * Binds a bet-of-day card. For an item with a match of the day, it loads both team logos through
 * the loader passed in, fills in the time, title, tournament and the three odds views, and makes
 * the card clickable. For an item without one, it collapses the row to zero height and turns off
 * taps. Taps go through one listener set in init, which reports the item bound most recently.
 */
package ru.pelrorex.modules.feed.extended.ui.holders

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import kotlin.math.max
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.feed_extended.R
import ru.pelrorex.modules.feed_extended.databinding.ItemBetOfDayBinding
import ru.pelrorex.modules.feed.extended.ads.custom.betofday.BetOfDayItem
import ru.pelrorex.modules.utils.Typefaces

class BetOfDayViewHolder(private val binding: ItemBetOfDayBinding,
                         private val loadTeamLogo: (url: String, view: ImageView) -> Unit,
                         private val onBetOfDayClick: (BetOfDayItem) -> Unit) :
        BaseItemHolder<BetOfDayItem>(binding.root) {

    /**
     * Set on each bindData and read by the click listener, so it always refers to the item
     * currently shown.
     */
    private lateinit var item: BetOfDayItem

    init {
        binding.clickOverlay.setOnClickListener { onBetOfDayClick(item) }
        binding.matchTitle.typeface = Typefaces.getMedium()
    }

    override fun bindData(item: BetOfDayItem) {
        this.item = item

        itemView.apply {
            layoutParams = layoutParams.apply {
                // Zero height hides the row while it stays in the adapter list; because views are
                // reused, the height goes back to WRAP_CONTENT on the next bind that has a match.
                height = if (item.matchOfDay == null) 0 else ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }

        item.matchOfDay?.let { matchOfDay ->
            loadTeamLogo(matchOfDay.homeTeam.logoUrl.orEmpty(), binding.logo1)
            loadTeamLogo(matchOfDay.guestTeam.logoUrl.orEmpty(), binding.logo2)

            binding.matchTime.text = DateTimeUtils.formatTime(matchOfDay.time)

            binding.matchTitle.text = String.format(itemView.context.getString(R.string.bet_of_day_match_title_template),
                    matchOfDay.homeTeam?.name, matchOfDay.guestTeam?.name)

            binding.tournament.text = matchOfDay.tournament?.name

            binding.coeffsHome.setValue(matchOfDay.promo.odds.firstTeamWin)
            binding.coeffsDraw.setValue(matchOfDay.promo.odds.draw)
            // The draw view is hidden when its odds are null or empty, but it is still measured
            // below.
            binding.coeffsDraw.isVisible = !matchOfDay.promo.odds.draw.isNullOrEmpty()
            binding.coeffsGuest.setValue(matchOfDay.promo.odds.secondTeamWin)
            measureCoeffs()

            binding.clickOverlay.isClickable = true
        } ?: run {
            // Without a match the overlay stops being clickable, so the collapsed row ignores
            // taps.
            binding.clickOverlay.isClickable = false
        }
    }

    /**
     * Measuring with 0 as both specs (UNSPECIFIED) gives each view its natural width. All three
     * then get the largest width, e.g. 40, 52 and 46 px become 52 px each, so the odds columns
     * line up.
     */
    private fun measureCoeffs() {
        binding.coeffsHome.measure(0, 0)
        binding.coeffsDraw.measure(0, 0)
        binding.coeffsGuest.measure(0, 0)
        val width = max(binding.coeffsHome.measuredWidth, max(binding.coeffsDraw.measuredWidth, binding.coeffsGuest.measuredWidth))
        binding.coeffsHome.updateLayoutParams { this.width = width }
        binding.coeffsDraw.updateLayoutParams { this.width = width }
        binding.coeffsGuest.updateLayoutParams { this.width = width }
    }
}
