/*
 * Builds a football-only career list of section headers, the legend, FootballCareerNewItem rows
 * and the zero-data row, compared by an AsyncListDiffer with CommonDiffItemCallback. It takes
 * plain lambdas instead of a Callback interface. onTeamClick receives the id of the tapped team,
 * and the zero-data lambda goes straight to its delegate.
 */
package ru.pelrorex.modules.match.ui.adapters.player

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

import ru.pelrorex.modules.core.ui.adapters.delegates.search.ZeroDataAdapterDelegate
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.util.CommonDiffItemCallback
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.match.ui.adapters.delegates.player.FootballCareerNewAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.PlayerLegendItemAdapterDelegate
import ru.pelrorex.modules.match.ui.adapters.delegates.player.career.FootballCareerSectionAdapterDelegate
import ru.pelrorex.modules.match.ui.items.player.FootballCareerNewItem

class PlayerCareerNewAdapter(
    imageLoader: ImageLoader,
    onZeroDataActionClick: () -> Unit,
    onTeamClick: (id: Long) -> Unit
) : AsyncListDifferDelegationAdapter<Item>(CommonDiffItemCallback) {

    init {
        delegatesManager.addDelegate(FootballCareerSectionAdapterDelegate.VIEW_TYPE, FootballCareerSectionAdapterDelegate())
            .addDelegate(PlayerLegendItemAdapterDelegate.VIEW_TYPE, PlayerLegendItemAdapterDelegate())
            .addDelegate(FootballCareerNewItem.VIEW_TYPE, FootballCareerNewAdapterDelegate(imageLoader, onTeamClick))
            .addDelegate(ZeroDataAdapterDelegate.VIEW_TYPE, ZeroDataAdapterDelegate(onZeroDataActionClick))
    }
}
