/*
 * The header row of the match-of-day section, showing a label, an expand or collapse arrow and an
 * optional bookmaker logo. Whether the logo is visible is decided once in the constructor.
 * `bindData` only sets the arrow, the label and the logo image. It also caches the match and an
 * analytics tag. One listener serves both the toggle button and the whole row. `onClick` sends
 * toggle clicks to the callback with the adapter position, and any other click opens the promo's
 * coefficients URL with the cached tag.
 */
package ru.pelrorex.modules.match.legacy.ui.holders

import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.callbacks.LinkCallback
import ru.pelrorex.modules.core.ui.callbacks.LoadImageCallback
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.ItemGamesTournamentMatchOfDayBinding
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDay
import ru.pelrorex.modules.match.legacy.ui.items.center.ExpandableItem
import ru.pelrorex.modules.match.legacy.ui.items.center.MatchOfDayExpandableItem
import ru.pelrorex.modules.match.legacy.util.match.MatchItemCallback

class MatchOfDayExpandableViewHolder(
    view: View,
    showAdHolder: ShowAdHolder,
    appConfig: ApplicationConfig,
    private val loadImageCallback: LoadImageCallback,
    private val callback: MatchItemCallback,
    private val linkCallback: LinkCallback,
) : BaseItemHolder<Item>(view), View.OnClickListener {

    private val binding: ItemGamesTournamentMatchOfDayBinding
    private val expandIcon: Drawable?
    private val collapseIcon: Drawable?
    private var matchOfDay: MatchOfDay? = null
    /**
     * Only written when the promo has a coeffsUrl. `onClick` only reads it in that same case.
     */
    private var analytics: String = ""

    init {
        binding = ItemGamesTournamentMatchOfDayBinding.bind(view)
        val context = view.context
        // `bindData` never changes this visibility, so a logo loaded later stays hidden when ads
        // are off or the config is Tribuna.
        binding.imageBookmakerLogo.visibility =
            if (showAdHolder.get() && !ApplicationConfig.isTribuna(appConfig)) View.VISIBLE else View.GONE

        expandIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_expand)
        collapseIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_collapse)

        binding.gamesToggleButton.setOnClickListener(this)
        view.setOnClickListener(this)
    }

    override fun bindData(item: Item) {
        // The hard cast throws for items that are not an ExpandableItem. The safe cast below gives
        // null for other expandable items, which hides the button and clears the label.
        val expandableItem = item as ExpandableItem
        val expandableBaseItem = item as? MatchOfDayExpandableItem
        matchOfDay = (expandableBaseItem?.item)?.match as? MatchOfDay

        // An expanded item shows the collapse arrow and a collapsed one shows the expand arrow.
        binding.gamesToggleButton.setImageDrawable(if (expandableItem.isExpanded) collapseIcon else expandIcon)
        binding.gamesToggleButton.visibility = if (expandableBaseItem?.showExpandButton == true) View.VISIBLE else View.GONE
        binding.label.text = expandableBaseItem?.label

        val matchOfDay = matchOfDay
        if (matchOfDay != null) {
            generateUrlAndAnalytics(matchOfDay)
            if (matchOfDay.promo.bookmakerLogo != null) {
                loadImageCallback.loadImage(matchOfDay.promo.bookmakerLogo!!, binding.imageBookmakerLogo)
            }
        }
    }

    override fun onClick(view: View) {
        val position = adapterPosition
        // NO_POSITION means the holder is no longer bound to a valid adapter position, so the
        // click is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // The toggle button has its own listener, so its clicks never reach the row branch below.
        if (view === binding.gamesToggleButton) {
            callback.onExpandButtonClick(position)
        } else {
            val matchOfDay = matchOfDay
            if (matchOfDay != null && matchOfDay.promo != null && matchOfDay.promo.coeffsUrl != null) {
                linkCallback.openWeb(matchOfDay.promo.coeffsUrl!!, analytics)
            }
        }
    }

    private fun generateUrlAndAnalytics(match: MatchOfDay) {
        if (match.promo.coeffsUrl != null) {
            // Match id 7 gives the tag "7/logo".
            analytics = match.id.toString() + "/logo"
        }
    }
}
