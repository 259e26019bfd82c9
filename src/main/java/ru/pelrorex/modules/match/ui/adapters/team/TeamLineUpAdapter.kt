/*
 * Builds the adapter for a team line-up list. Rows are diffed with CommonDiffItemCallback whenever
 * a new list arrives. The init block binds four view types to delegates: only player and trainer
 * rows get the image loader, the Glide target hook and a click handler, while section and header
 * rows get none.
 */
package ru.pelrorex.modules.match.ui.adapters.team

import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.Target
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.ui.adapters.delegates.teamlineup.HeaderAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.teamlineup.PlayerAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.teamlineup.SectionAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.teamlineup.TrainerAdapterDelegate
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpHeaderItem
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpPlayerItem
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpSectionItem
import ru.pelrorex.modules.match.ui.items.teamlineup.TeamLineUpTrainerItem

/**
 * Constructor values are read only in init and are not kept as fields; onLoadImage is passed
 * unchanged to both image-showing delegates.
 */
internal class TeamLineUpAdapter(
        imageLoader: ImageLoader,
        onLoadImage: (Target<Drawable>) -> Unit,
        onTrainerClick: (TeamLineUpTrainerItem) -> Unit,
        onPlayerClick: (TeamLineUpPlayerItem) -> Unit
) : AsyncListDifferDelegationAdapter<Item>(CommonDiffItemCallback) {

    init {
        // Each delegate is pinned to an explicit view type, and the manager throws if a type is
        // registered twice, so the four item VIEW_TYPE constants must stay distinct.
        delegatesManager
                .addDelegate(TeamLineUpPlayerItem.VIEW_TYPE, PlayerAdapterDelegate(imageLoader, onPlayerClick, onLoadImage))
                .addDelegate(TeamLineUpTrainerItem.VIEW_TYPE, TrainerAdapterDelegate(imageLoader, onTrainerClick, onLoadImage))
                .addDelegate(TeamLineUpSectionItem.VIEW_TYPE, SectionAdapterDelegate())
                .addDelegate(TeamLineUpHeaderItem.VIEW_TYPE, HeaderAdapterDelegate())
    }
}
