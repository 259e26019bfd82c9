/*
 * Shows a list of tournament matches in a RecyclerView, one TournamentFeedMatchHolder per
 * FeedMatchItem. The owner hands a full list to setMatches, which redraws everything. Each holder
 * gets the shared match callback, the image loader and one betting-promo callback that routes
 * promo URLs to openUrlCallback.
 */
package ru.pelrorex.modules.match.ui.adapters.pager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.ui.adapters.holders.tournament.TournamentFeedMatchHolder
import ru.pelrorex.modules.match.ui.items.teamfeed.FeedMatchItem
import ru.pelrorex.modules.match.ui.views.MatchBettingPromoView

class TournamentMatchesPagerAdapter(
        private val imageLoader: ImageLoader,
        private val callback: TournamentFeedMatchHolder.Callback,
        private val openUrlCallback: ((url: String) -> Unit)?
) : RecyclerView.Adapter<TournamentFeedMatchHolder>() {

    /**
     * One instance is created per adapter and given to every holder. Both promo clicks forward the
     * URL unchanged, and when openUrlCallback is null they do nothing.
     */
    private val matchBettingPromoCallback = object : MatchBettingPromoView.Callback {
        override fun onCoefsClick(url: String) {
            openUrlCallback?.invoke(url)
        }

        override fun onButtonClick(url: String) {
            openUrlCallback?.invoke(url)
        }
    }
    /**
     * Starts empty, so getItemCount is 0 and nothing is bound until setMatches is called.
     */
    private var matches: List<FeedMatchItem> = emptyList()

    fun setMatches(matches: List<FeedMatchItem>) {
        this.matches = matches
        // Rebinds every row with no diffing, so even a one-item change redraws the whole list.
        this.notifyDataSetChanged()
    }

    /**
     * viewType is ignored, so every row uses the same tournament layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TournamentFeedMatchHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(FeedMatchItem.VIEW_TYPE_TOURNAMENT, parent, false)
        return TournamentFeedMatchHolder(view, callback, matchBettingPromoCallback, imageLoader)
    }

    override fun onBindViewHolder(holder: TournamentFeedMatchHolder, position: Int) {
        holder.bindData(matches[position])
    }

    override fun getItemCount(): Int = matches.size
}
