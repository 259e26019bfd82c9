/*
 * Maps seasons to selector items keyed by numeric id, with the season itself as payload, in
 * reverse order so the last input season comes first.
 */
package ru.pelrorex.modules.common.ui.items.builders

import javax.inject.Inject
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.match.api.model.BaseSeason

class SelectorSeasonsItemBuilder @Inject constructor() {

    fun build(seasons: List<BaseSeason>): Array<Selector.Item> {
        return seasons
            .map { season -> Selector.Item(season.id.toLong(), season.name, season) }
            .reversed()
            .toTypedArray()
    }
}
