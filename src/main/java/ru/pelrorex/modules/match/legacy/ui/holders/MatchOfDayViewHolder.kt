/*
 * Binds a match-of-the-day row, which has an expand/collapse toggle, an optional bookmaker logo
 * and a web link. bindData casts the item to ExpandableItem to pick the toggle icon. When the item
 * is a MatchOfDayItem carrying a MatchOfDay, it loads the logo and may set the analytics label.
 * Unless a fixed redirect URL was passed in, it also swaps in the bookmaker bonus URL. onClick
 * sends toggle taps to the match callback by adapter position, and every other click opens the
 * current URL with the current label.
 */
package ru.pelrorex.modules.match.legacy.ui.holders

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.isTribuna
import ru.pelrorex.modules.core.ui.callbacks.LinkCallback
import ru.pelrorex.modules.core.ui.callbacks.LoadImageCallback
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.match.R
import ru.pelrorex.modules.match.databinding.ItemGamesTournamentMatchOfDayBinding
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDay
import ru.pelrorex.modules.match.legacy.ui.items.center.ExpandableItem
import ru.pelrorex.modules.match.legacy.ui.items.center.MatchOfDayItem
import ru.pelrorex.modules.match.legacy.util.match.MatchItemCallback

class MatchOfDayViewHolder(
    view: View,
    showAdHolder: ShowAdHolder,
    appConfig: ApplicationConfig,
    private var redirectUrl: String,
    private val loadImageCallback: LoadImageCallback,
    private val callback: MatchItemCallback,
    private val linkCallback: LinkCallback
) : BaseItemHolder<Item>(view), View.OnClickListener {

    private val binding = ItemGamesTournamentMatchOfDayBinding.bind(view)

    /**
     * A non-empty constructor URL is kept for every bind, while an empty one lets bindData take
     * the bonus URL.
     */
    private val redirectStatic: Boolean = redirectUrl.isNotEmpty()
    private var analytics: String = ""
    private val expandIcon: Drawable?
    private val collapseIcon: Drawable?

    init {
        val context = view.context

        // The logo shows only when showAdHolder allows it and the app isn't Tribuna.
        binding.imageBookmakerLogo.isVisible = showAdHolder.get() && !appConfig.isTribuna

        expandIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_expand)
        collapseIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_collapse)

        binding.gamesToggleButton.setOnClickListener(this)
        view.setOnClickListener(this)
    }

    override fun bindData(item: Item) {
        // Throws ClassCastException for items that aren't ExpandableItem.
        item as ExpandableItem

        binding.gamesToggleButton.setImageDrawable(
            if (item.isExpanded) collapseIcon else expandIcon
        )

        val matchOfDay = ((item as? MatchOfDayItem)?.item?.match as? MatchOfDay)
        matchOfDay?.let {
            generateUrlAndAnalytics(it)
            it.bookmaker.logo?.let { logo ->
                loadImageCallback.loadImage(logo, binding.imageBookmakerLogo)
            }
        }

        if (!redirectStatic) {
            // If the match or its bonus URL is null, the URL from the previous bind stays.
            redirectUrl = matchOfDay?.bookmaker?.bonusUrl ?: redirectUrl
        }
    }

    override fun onClick(view: View) {
        val position = adapterPosition
        // Ignores clicks while the holder has no adapter position.
        if (position == RecyclerView.NO_POSITION) return

        if (view === binding.gamesToggleButton) {
            callback.onExpandButtonClick(position)
        } else {
            linkCallback.openWeb(redirectUrl, analytics)
        }
    }

    private fun generateUrlAndAnalytics(matchOfDay: MatchOfDay) {
        // The label is set only when a bonus URL exists, so id 42 gives "42/logo". Otherwise the
        // label from an earlier bind remains.
        if (matchOfDay.bookmaker.bonusUrl != null) {
            analytics = "${matchOfDay.id}/logo"
        }
    }
}
