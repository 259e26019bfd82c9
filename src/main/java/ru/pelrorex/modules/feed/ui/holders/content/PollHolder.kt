/*
 * Renders one poll card in a RecyclerView: title, vote count, an optional bookmaker promo logo and
 * age mark, and one PollVariantView per answer. The holder remembers the last bound PollItem and
 * uses it to decide whether variant views are reused or rebuilt. Before a vote, tapping a variant
 * reports it through Callback, marks the item in place and switches every variant view to animated
 * results.
 */
package ru.pelrorex.modules.feed.ui.holders.content

import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.pelrorex.modules.core.analytics.AuthOrigin
import ru.pelrorex.modules.core.auth.AuthManager
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.util.extensions.dpToPx
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.databinding.ItemPollBinding
import ru.pelrorex.modules.feed.ui.items.content.PollItem
import ru.pelrorex.modules.feed.ui.view.PollVariantView
import ru.pelrorex.modules.utils.Typefaces

class PollHolder(
        private val binding: ItemPollBinding,
        private val imageLoader: ImageLoader,
        private val authManager: AuthManager,
        private val callback: Callback,
        private val onTitleClick: (() -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Last bound poll, compared with the next one in bind.
     */
    private var item: PollItem? = null

    /**
     * One function instance shared by every variant view this holder creates.
     */
    private val promoClickListener: (String) -> Unit = callback::handleUrlTap

    init {
        binding.pollTitle.typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        binding.votes.typeface = Typefaces.getMedium()
    }

    fun bind(_item: PollItem) = with(binding) {
        Item.copyExtrasToView(_item, itemView)
        // True on the first bind (item is null) or when the new item differs by equals; rebinding
        // an equal poll gives false and keeps the variant views.
        val itemIsChanged = item?.let { it != _item } ?: true
        item = _item
        with(binding.pollTitle) {
            refreshTextSize()
            text = _item.title
            setOnClickListener {
                callback.handleUrlTap(_item.url)
                onTitleClick?.invoke()
            }
        }

        votes.text = root.context.getString(R.string.votes_count, _item.votes)

        with(_item.promoData?.bookmakerLogo) {
            if (!isNullOrBlank()) {
                imageLoader.load(this, promoLogo, ImageLoader.TargetSize.Original)
                promoLogo.isVisible = true
            } else promoLogo.isVisible = false
        }

        ageRestriction.visibility = if (_item.promoData == null) View.GONE else View.VISIBLE

        // Existing variant views are reused only when the same poll is bound again
        if (itemIsChanged) pollVariants.removeAllViews()
        // Children are matched to variants by index, and a missing child is created and appended.
        _item.variants.forEachIndexed { index, variant ->
            val variantView = pollVariants.getChildAt(index) as? PollVariantView ?: addVariantView(_item)

            with(variantView) {
                refreshTextSize()

                // Completed or already voted polls show static results and get no vote listener.
                if (_item.completed || _item.userVoted) showResults(variant, isVotedNow = false)
                else {
                    showVote(variant)

                    setOnClickListener {
                        onTitleClick?.invoke()
                        // onTitleClick fires before the auth check; if the poll is authorizedOnly
                        // and motivateToAuthorize returns true, no vote is sent.
                        if (_item.authorizedOnly && authManager.motivateToAuthorize(AuthOrigin.VotePoll())) return@setOnClickListener
                        callback.handleVote(_item.pollId, variant.id)
                        // The bound item is changed in place, so binding it again takes the
                        // results branch above.
                        _item.userVoted = true
                        variant.selected = true
                        showResultsWithAnimation(_item)
                    }
                }
            }
        }
        Unit
    }

    private fun addVariantView(item: PollItem): PollVariantView {
        val context = itemView.context
        return PollVariantView(context).also { variantView ->
            variantView.imageLoader = imageLoader
            variantView.promoData = item.promoData
            variantView.onPromoButtonClickListener = promoClickListener
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.topMargin = 10.dpToPx(context)
            binding.pollVariants.addView(variantView, params)
        }
    }

    /**
     * Reads variants by child index, so it needs at least as many variants as children; each view
     * shows animated results and stops taking taps.
     */
    private fun showResultsWithAnimation(item: PollItem) = with(binding.pollVariants) {
        for (index in 0 until childCount) {
            val variant = item.variants[index]
            val variantView = getChildAt(index) as PollVariantView
            variantView.showResults(variant, true)
            variantView.isClickable = false
        }
    }

    interface Callback {
        fun handleVote(questionId: Long, variantId: Long)
        fun handleUrlTap(url: String)
    }

}
