/*
 * Provides embedded-frame rows for a list adapter built from AdapterDelegates. isForViewType
 * accepts only IframeItem, onCreateViewHolder builds an IframeHolder directly from the parent with
 * no binding inflated here, and onBindViewHolder forwards each item to it. The delegate only
 * stores its constructor arguments and hands the same instances to every holder. All iframe rows
 * therefore share one video layout, non-video layout, fullscreen callback, lifecycle, base URL and
 * JS handler.
 */
package ru.pelrorex.modules.feed.ui.adapter.delegates.feedcontent.structuredbody

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.web.MobileFunctionsJsHandler
import ru.pelrorex.modules.core.ui.util.web.VideoEnabledWebChromeClient
import ru.pelrorex.modules.core.util.HostChangeHelper
import ru.pelrorex.modules.feed.R
import ru.pelrorex.modules.feed.ui.holders.content.structuredbody.IframeHolder
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.IframeItem

class IframeAdapterDelegate(
        private val hostChangeHelper: HostChangeHelper,
        private val videoLayout: ViewGroup,
        private val nonVideoLayout: ViewGroup,
        private val fullscreenCallback: VideoEnabledWebChromeClient.ToggledFullscreenCallback,
        private val lifecycle: Lifecycle,
        private val apiBaseUrl: String,
        private val mobileFunctionsJsHandler: MobileFunctionsJsHandler
) : AbsListItemAdapterDelegate<IframeItem, Item, IframeHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): IframeHolder {
        return IframeHolder(
                hostChangeHelper = hostChangeHelper,
                parent = parent,
                videoLayout = videoLayout,
                nonVideoLayout = nonVideoLayout,
                callback = fullscreenCallback,
                lifecycle = lifecycle,
                baseUrl = apiBaseUrl,
                mobileFunctionsJsHandler = mobileFunctionsJsHandler,
        )
    }

    /**
     * Payloads are ignored, so any change notification runs a full bind on the holder.
     */
    override fun onBindViewHolder(item: IframeItem, holder: IframeHolder, payloads: MutableList<Any>) {
        holder.bind(item)
    }

    override fun isForViewType(item: Item, items: MutableList<Item>, position: Int): Boolean {
        return item is IframeItem
    }

    companion object {
        /**
         * Exposes the iframe layout resource id; onCreateViewHolder here does not inflate it
         * itself.
         */
        val VIEW_TYPE = R.layout.item_iframe
    }
}
