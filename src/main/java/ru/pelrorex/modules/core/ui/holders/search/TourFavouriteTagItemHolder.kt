/*
 * Binds a favourite tag item into a row: it loads the item's image, sets its text and shows or
 * hides a favourite badge, with or without animation. A click passes the item to the optional
 * listener and then flips the item's isFavourite flag. The holder does not redraw the badge on
 * click, so a later bind or setFavourite call must update it. Animations scale the badge with a
 * ValueAnimator, and the row ignores clicks until the animation ends. bindData must run before any
 * click, because the click handler reads the lateinit item.
 */
package ru.pelrorex.modules.core.ui.holders.search

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ViewHolderFavoriteTagItemBinding
import ru.pelrorex.modules.core.ui.holders.BaseItemHolder
import ru.pelrorex.modules.core.ui.items.search.SearchFavoriteTagItem
import ru.pelrorex.modules.core.ui.util.ImageLoader

class TourFavouriteTagItemHolder constructor(
    private val binding: ViewHolderFavoriteTagItemBinding,
    private val imageLoader: ImageLoader,
    private val listener: FavouriteTagItemClickListener?
) : BaseItemHolder<SearchFavoriteTagItem>(binding.root) {

    companion object {
        /**
         * Animation length in milliseconds, as it is assigned to ValueAnimator.duration.
         */
        private const val DURATION = 500
    }

    /**
     * Only the latest animator is kept; bindData cancels it before the holder shows an item.
     */
    private var animator: ValueAnimator? = null
    private lateinit var item: SearchFavoriteTagItem

    override fun bindData(item: SearchFavoriteTagItem) {
        this.item = item
        // Cancelling a running animator also fires its onAnimationEnd, which restores the click
        // listener and applies that animator's end visibility. The scale is then reset, so a
        // recycled row never shows a half-scaled badge.
        animator?.cancel()
        binding.favouriteImage.scaleX = 1f
        binding.favouriteImage.scaleY = 1f
        imageLoader.load(
            item.imageUrl,
            binding.image,
            R.drawable.ic_avatar_default,
            transformations = item.transformations
        )
        binding.text.text = item.text
        itemView.setOnClickListener(onFavouriteClickListener)
        setFavourite(item.isFavourite, item.isAnimateFavoriteTransitionOnBinding)
        // The animation flag is used once, so binding the same item again, for example after
        // scrolling, shows the badge without animation.
        item.isAnimateFavoriteTransitionOnBinding = false
    }

    private val onFavouriteClickListener = View.OnClickListener {
        // The listener gets the item before isFavourite is flipped, so it still sees the value
        // from before the click.
        listener?.onFavouriteItemClick(item)
        item.isFavourite = !item.isFavourite
    }

    fun setFavourite(isFavourite: Boolean, animate: Boolean) {
        if (isFavourite) {
            if (animate) {
                showFavouriteImage()
            } else {
                binding.favouriteImage.visibility = View.VISIBLE
            }
        } else {
            if (animate) {
                hideFavouriteImage()
            } else {
                binding.favouriteImage.visibility = View.GONE
            }
        }
    }

    private fun showFavouriteImage() {
        // The badge scales from 0 to 1.05 and back to 1, and stays visible the whole time.
        animator = getAnimator(View.VISIBLE, View.VISIBLE, 0f, 1.05f, 1f)
        animator?.start()
    }

    private fun hideFavouriteImage() {
        // The badge stays visible while it shrinks from 1 through 1.05 to 0, and becomes GONE only
        // at the end.
        animator = getAnimator(View.VISIBLE, View.GONE, 1f, 1.05f, 0f)
        animator?.start()
    }

    private fun getAnimator(
        startVisibility: Int, endVisibility: Int, vararg fs: Float
    ): ValueAnimator {
        return ValueAnimator.ofFloat(*fs).also { animator ->
            animator.addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                binding.favouriteImage.scaleX = value
                binding.favouriteImage.scaleY = value
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    // Removing the click listener stops a repeat tap from starting a second
                    // animator on the same badge.
                    itemView.setOnClickListener(null)
                    binding.favouriteImage.visibility = startVisibility
                }

                override fun onAnimationEnd(animation: Animator) {
                    itemView.setOnClickListener(onFavouriteClickListener)
                    binding.favouriteImage.visibility = endVisibility
                }
            })
            animator.duration = DURATION.toLong()
            animator.interpolator = AccelerateDecelerateInterpolator()
        }
    }

    interface FavouriteTagItemClickListener {
        fun onFavouriteItemClick(item: SearchFavoriteTagItem)
    }
}
