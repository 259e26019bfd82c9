/*
 * Exposes the views of an inflated ItemRecommenderArticle2Binding through the
 * RecommenderPostBinder.ViewBinding interface, so a binder written against that interface can fill
 * this layout. Each property is read from the holder's binding once, when this object is built,
 * and then keeps pointing at those same views.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.pelrorex.modules.core.ui.view.text.SizeableButton
import ru.pelrorex.modules.core.ui.view.text.SizeableTextView
import ru.pelrorex.modules.feed.databinding.ItemRecommenderArticle2Binding
import ru.pelrorex.modules.feed.ui.adapter.RecommenderPostBinder
import ru.pelrorex.modules.feed.ui.items.FeedItem

class RecommenderArticleAdapterDelegate2ViewBinding(
    holder: AdapterDelegateViewBindingViewHolder<FeedItem, ItemRecommenderArticle2Binding>
): RecommenderPostBinder.ViewBinding {
    override val root: ConstraintLayout = holder.binding.root
    override val title: SizeableTextView = holder.binding.title
    override val rate: SizeableTextView = holder.binding.rate
    override val commentCount: SizeableTextView = holder.binding.commentCount
    override val fire: ImageView = holder.binding.fire
    override val image: ImageView = holder.binding.image
    override val openButton: SizeableButton = holder.binding.openButton
}
