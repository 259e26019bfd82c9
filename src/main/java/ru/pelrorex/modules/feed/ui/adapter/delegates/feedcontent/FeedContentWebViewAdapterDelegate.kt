/*
 * Delegate for the web view body. It holds the ad holder, the base URL, the preferences, the click
 * and page-ready callbacks, both JS handlers, the retell tracker and the lifecycle, and hands the
 * same instances to every FeedContentWebViewHolder it creates.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ads.ShowAdHolder
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.web.ContentJS
import ru.pelrorex.modules.core.ui.util.web.MobileFunctionsJsHandler
import ru.pelrorex.modules.core.user.UIPreferences
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.content.FeedContentWebViewHolder
import ru.pelrorex.modules.feed.ui.items.content.FeedContentWebViewItem
import ru.pelrorex.modules.feed.util.web.JsRetellTracker

/**
 * The HTML body of an opened document (documents without a structured body), in a web view.
 */
class FeedContentWebViewAdapterDelegate(
        private val showAdHolder: ShowAdHolder,
        private val baseUrl: String,
        private val uiPrefs: UIPreferences,
        private val onClick: (String) -> Unit,
        private val onPageReady: (Boolean) -> Unit,
        private val contentJsHandler: ContentJS,
        private val mobileFunctionsJsHandler: MobileFunctionsJsHandler,
        private val retellTracker: JsRetellTracker,
        private val lifecycle: Lifecycle
) : AbsListItemAdapterDelegate<FeedContentWebViewItem, Item, FeedContentWebViewHolder>() {

    /**
     * All dependencies go in once per holder at creation. A bind cannot swap them, so a different
     * base URL or handler needs a new delegate.
     */
    override fun onCreateViewHolder(parent: ViewGroup): FeedContentWebViewHolder = FeedContentWebViewHolder(parent, showAdHolder, baseUrl, uiPrefs, onClick, onPageReady, contentJsHandler, mobileFunctionsJsHandler, retellTracker, lifecycle)

    override fun onBindViewHolder(item: FeedContentWebViewItem, holder: FeedContentWebViewHolder, payloads: MutableList<Any>) {
        // Only the item is passed on a bind; payloads are ignored, and everything else comes from
        // what the holder received at creation.
        holder.bind(item)
    }

    /**
     * Every FeedContentWebViewItem in the list goes to this delegate; matching is by type alone.
     */
    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean = item is FeedContentWebViewItem

    /**
     * The view type is the layout id, which the holder inflates.
     */
    companion object {
        val VIEW_TYPE = R.layout.item_feed_content_webview
    }
}
