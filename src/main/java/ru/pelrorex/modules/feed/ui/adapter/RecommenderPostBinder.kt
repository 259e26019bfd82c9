/*
 * Fills one recommender post card from a FeedItem and reports taps on it. The constructor wires
 * the root view and the open button to a single listener. That listener calls the item supplier at
 * tap time, so the tap reports whatever item the supplier returns then, not the item last passed
 * to bind. bind only writes views; any number of bind calls can follow one construction.
 */
package ru.pelrorex.modules.feed.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.ui.view.text.SizeableButton
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.items.FeedItem
import ru.pelrorex.modules.feed.util.FeedHelper

/**
 * The item supplier and bind's parameter are separate sources, so the caller must keep the
 * supplier in step with the item it binds.
 */
class RecommenderPostBinder(
    private val imageLoader: ImageLoader,
    private val uiPrefs: UIPreferences,
    private val item: () -> FeedItem,
    private val onItemTap: (FeedItem) -> Unit,
    private val viewBinding: ViewBinding,
) {

    /**
     * Decouples the binder from any generated layout binding: any layout that supplies these views
     * can be bound.
     */
    interface ViewBinding {
        val root: ViewGroup
        val title: SizeableTextView
        val rate: SizeableTextView
        val commentCount: SizeableTextView
        val fire: ImageView
        val image: ImageView
        val openButton: SizeableButton
    }

    init {
        // item() is called inside the click, not here, so one listener serves every rebind of this
        // card.
        val tapListener = View.OnClickListener { onItemTap(item()) }
        viewBinding.root.setOnClickListener(tapListener)
        viewBinding.openButton.setOnClickListener(tapListener)
    }

    /**
     * The item parameter shadows the supplier property, so inside this method item is the FeedItem
     * being bound. refreshTextSize runs on every bind, before each text is set.
     */
    fun bind(item: FeedItem) {
        with(viewBinding) {
            val feed = item.feed
            title.refreshTextSize()
            title.text = feed.title
            rate.refreshTextSize()
            rate.text = item.rateSequenceWithPlus
            commentCount.refreshTextSize()
            commentCount.text = feed.commentCountIfEnabled.toString()
            fire.setImageResource(FeedHelper.getFireImageResource(feed))

            // An image loads only when images are enabled and the URL is non-empty. For example,
            // an empty image string takes the placeholder branch even with images on.
            if (uiPrefs.showImages() && item.image.isNotEmpty()) {
                image.scaleType = ImageView.ScaleType.MATRIX
                imageLoader.loadAndScaleFullWidth(item.image, image, root.context, R.drawable.img_placeholder)
            } else {
                // Both branches set scaleType, so a reused card never keeps the previous item's
                // scale type.
                image.scaleType = ImageView.ScaleType.FIT_XY
                image.setImageResource(R.drawable.img_placeholder)
            }

            openButton.refreshTextSize()
        }
    }
}
