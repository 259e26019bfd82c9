/*
 * Loads the tournaments for a category and turns them into lists of UI items keyed by tournament
 * type. The popular, international and countries groups map each tournament to one item through
 * TaskHelper.buildGroup. The national list is grouped by country through
 * TaskHelper.groupByCountry, which also takes the app config and resource manager.
 */
package ru.pelrorex.modules.match.legacy.tasks.stats

import javax.inject.Inject
import kotlinx.coroutines.coroutineScope
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.FlagHelper
import ru.pelrorex.modules.core.util.ResourceManager
import ru.pelrorex.modules.match.legacy.entities.Tournament
import ru.pelrorex.modules.match.repository.StatisticsRepository

class StatisticsItemsTask @Inject constructor(
        private val repository: StatisticsRepository,
        private val resourceManager: ResourceManager,
        private val appConfig: ApplicationConfig,
        private val flagHelper: FlagHelper) {

    suspend fun run(categoryId: Long): Map<Tournament.Type, List<Item>> = coroutineScope {
        val tournaments = repository.getTournaments(categoryId)
        // The map always has all four keys, even when one of the lists is empty.
        mapOf(
                Tournament.Type.POPULAR to buildGroup(tournaments.popular),
                Tournament.Type.INTERNATIONAL to buildGroup(tournaments.international),
                Tournament.Type.COUNTRIES to buildGroup(tournaments.countries),
                Tournament.Type.NATIONAL to groupByCountry(tournaments.national))
    }

    private fun buildGroup(list: List<Tournament>): List<Item> {
        // The output keeps the input order, with one item per tournament.
        return list.map { TaskHelper.buildGroup(it, flagHelper) }.toMutableList()
    }

    private fun groupByCountry(list: List<Tournament>): List<Item> {
        return TaskHelper.groupByCountry(list, appConfig, resourceManager, flagHelper)
    }
}
