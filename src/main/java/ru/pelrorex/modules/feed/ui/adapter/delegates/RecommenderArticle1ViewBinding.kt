/*
 * Adapts the generated binding in a delegate view holder to the view set that
 * RecommenderPostBinder needs. Each view is read once, when this object is built.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

import ru.pelrorex.modules.core.ui.view.text.SizeableButton
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView
import ru.pelrorex.modules.feed.databinding.ItemRecommenderArticle1Binding
import ru.pelrorex.modules.feed.ui.adapter.RecommenderPostBinder
import ru.pelrorex.modules.feed.ui.items.FeedItem

/**
 * Only code in this module can build one, from a holder whose binding is already inflated.
 */
class RecommenderArticle1ViewBinding internal constructor(
    holder: AdapterDelegateViewBindingViewHolder<FeedItem, ItemRecommenderArticle1Binding>,
) : RecommenderPostBinder.ViewBinding {

    /**
     * Narrowed to ConstraintLayout, which is still a valid override because it is a ViewGroup.
     */
    override val root: ConstraintLayout = holder.binding.root
    override val title: SizeableTextView = holder.binding.title
    override val rate: SizeableTextView = holder.binding.rate
    override val commentCount: SizeableTextView = holder.binding.commentCount
    override val fire: ImageView = holder.binding.fire
    override val image: ImageView = holder.binding.image
    override val openButton: SizeableButton = holder.binding.openButton
}
