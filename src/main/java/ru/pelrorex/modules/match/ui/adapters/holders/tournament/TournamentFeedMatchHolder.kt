/*
 * Wraps a FeedMatchHolder around the embedded match layout so that the shared row logic fills in
 * the score, status and date. It then adds what this page does itself: it loads the logos through
 * the caller's Callback and shows the betting promo view. The promo callback is set once, at
 * construction. Each bindData first passes the item to the inner holder, then loads both logos and
 * binds the promo.
 */
package ru.pelrorex.modules.match.ui.adapters.holders.tournament

import android.view.View
import android.widget.ImageView
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.databinding.ItemTournamentFeedMatchBinding
import ru.pelrorex.modules.match.ui.adapters.holders.teamfeed.FeedMatchHolder
import ru.pelrorex.modules.match.ui.items.teamfeed.FeedMatchItem
import ru.pelrorex.modules.match.ui.views.MatchBettingPromoView

/**
 * One page of a tournament's matches: the team-feed match row (score, status, date) with the
 * match's betting promo on top. The team logos are loaded through [callback].
 */
class TournamentFeedMatchHolder(
    view: View,
    private val callback: Callback,
    matchBettingPromoCallback: MatchBettingPromoView.Callback,
    imageLoader: ImageLoader,
) : BaseItemHolder<FeedMatchItem>(view) {

    fun interface Callback {
        fun loadImage(url: String?, imageView: ImageView)
    }

    private val binding = ItemTournamentFeedMatchBinding.bind(view)
    /**
     * The inner holder works on binding.matchView.root, the same views this holder loads logos
     * into.
     */
    private val matchHolder = FeedMatchHolder(binding.matchView.root, imageLoader, null)

    init {
        binding.matchView.bettingPromo.setCallback(matchBettingPromoCallback)
    }

    override fun bindData(item: FeedMatchItem) {
        matchHolder.bindData(item)
        callback.loadImage(item.team1Logo, binding.matchView.team1Logo)
        callback.loadImage(item.team2Logo, binding.matchView.team2Logo)
        binding.matchView.bettingPromo.bind(item.matchBettingPromo)
    }
}
