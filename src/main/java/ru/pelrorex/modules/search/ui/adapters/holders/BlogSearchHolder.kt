/*
 * Recycler view holder that shows one blog search result with its logo, name, subscriber count and
 * a subscribe button. bind either updates only the subscription state from a payload, or does a
 * full bind that shows the known state or asks the callback to check it. Taps and subscribe clicks
 * go back through Callback, with the blog id and this holder's adapter position.
 */
package ru.pelrorex.modules.search.ui.adapters.holders

import android.widget.ImageView
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.databinding.ItemSearchResultBlogBinding
import ru.pelrorex.modules.core.ui.holders.search.BaseBlogSearchHolder
import ru.pelrorex.modules.search.ui.items.BlogSearchItem
import ru.pelrorex.modules.utils.text.TextUtils

class BlogSearchHolder(
        binding: ItemSearchResultBlogBinding,
        private val callback: Callback
) : BaseBlogSearchHolder(binding) {

    private lateinit var item: BlogSearchItem

    fun bind(item: BlogSearchItem, payloads: List<Any>) = with(binding) {
        this@BlogSearchHolder.item = item

        // A partial rebind reads only the first payload, as a pair of a type code and the new
        // subscribed flag. Codes 0 and 1 store the flag, and other codes change nothing.
        if (payloads.isNotEmpty()) {
            val payload = payloads.first() as Pair<*, *>
            val type: Int = (payload.first as Number).toInt()
            when (type) {
                // subscription state payloads
                0, 1 -> {
                    // A null flag stays null in the item but is shown as not subscribed.
                    item.subscribed = payload.second as Boolean?
                    showButton(item.subscribed ?: false, true);
                }
            }
        } else {
            // When the state is unknown, a check is requested for this id and position, and the
            // loading state is shown meanwhile.
            if (item.subscribed == null) {
                callback.checkSubscription(item.id, adapterPosition)
                showLoading()
            } else {
                showButton(item.subscribed!!, false)
            }
        }

        val title = TextUtils.fromHtml(item.name)
        // The plural form is chosen from subscribers converted to Int, while the shown number is
        // the full value's toString.
        val subscribersText = itemView.context.resources.getQuantityString(
                R.plurals.subscribers,
                item.subscribers.toInt(),
                item.subscribers.toString()
        )

        callback.loadBlogImage(item.img, logo)
        name.text = title
        subtitle.text = subscribersText
    }

    override fun onClick() {
        callback.handleBlogTap(item.appLink, item.link)
    }

    override fun onSubscribeClick() {
        // A null state counts as not subscribed, so tapping then subscribes.
        val isSubscribed = item.subscribed ?: false
        showSubscribing()
        if (!isSubscribed) {
            callback.subscribe(item.id, adapterPosition)
        } else {
            callback.unsubscribe(item.id, adapterPosition)
        }
    }

    interface Callback {
        fun checkSubscription(id: Long, position: Int)
        fun subscribe(id: Long, position: Int)
        fun unsubscribe(id: Long, position: Int)
        fun loadBlogImage(img: String, logo: ImageView)
        fun handleBlogTap(appLink: String, link: String?)
    }
}
