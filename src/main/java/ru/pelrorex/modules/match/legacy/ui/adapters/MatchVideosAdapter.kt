/*
 * Adapter for a list of match videos mixed with banner ads. MatchVideoItem rows go to
 * MatchVideoAdapterDelegate, and addBannerAdDelegates registers the ad delegates. The constructor
 * arguments are only passed through to the video delegate. Rows are supplied through the inherited
 * items list.
 */
package ru.pelrorex.modules.match.legacy.ui.adapters

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import ru.pelrorex.modules.ads.util.addBannerAdDelegates
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.legacy.api.model.MatchVideo
import ru.pelrorex.modules.match.legacy.ui.adapters.delegates.MatchVideoAdapterDelegate
import ru.pelrorex.modules.match.legacy.ui.items.video.MatchVideoItem

class MatchVideosAdapter (
    imageLoader: ImageLoader,
    showNumber: Boolean,
    onVideoClick: (MatchVideo) -> Unit,
    onVideoLike: (Long) -> Unit
) : ListDelegationAdapter<List<Item>>() {

    init {
        delegatesManager
            .addDelegate(MatchVideoItem.VIEW_TYPE, MatchVideoAdapterDelegate(imageLoader, showNumber, onVideoClick, onVideoLike))
            .addBannerAdDelegates()
    }

}
