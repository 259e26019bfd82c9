/*
 * Loads the bet of the day from the match repository and turns it into a feed item. It is shown
 * only when both the local and the remote flag are on. loadBetOfDay caches the result in betOfDay,
 * and createItem reads it, so the load has to finish first for the item to carry data.
 */
package ru.pelrorex.modules.feed.extended.delegates

import dagger.Lazy
import io.reactivex.Completable
import java.util.Date
import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.FunctionsConfig
import ru.pelrorex.modules.feed.extended.config.remoteconfig.betofday.BetOfDayRemoteConfig
import ru.pelrorex.modules.feed.extended.ui.items.BetOfDayItem
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDay
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDayTarget
import ru.pelrorex.modules.match.repository.MatchRepository

class BetOfDayDelegate @Inject constructor(
        private val funcConfig: FunctionsConfig,
        private val matchRepository: Lazy<MatchRepository>,
        private val betOfDayRemoteConfig: BetOfDayRemoteConfig
) {

    /**
     * Set only when a load succeeds, so it stays null until then; a failed load keeps the earlier
     * value.
     */
    private var betOfDay: MatchOfDay? = null

    fun isBetOfDayEnabled(): Boolean {
        return funcConfig.showBetOfDay && betOfDayRemoteConfig.isBetOfDayEnabled
    }

    fun loadBetOfDay(): Completable {
        // Lazy creates the repository on the first get(); the query date is the current time.
        return matchRepository.get()
                .getMatchOfDay(
                        betOfDayRemoteConfig.categories,
                        Date(),
                        bookmakerId = funcConfig.betOfDayBookmakerId,
                        target = MatchOfDayTarget.MATCH_CENTER
                )
                .doOnSuccess { betOfDay = it }
                .ignoreElement()
    }

    fun createItem(): BetOfDayItem {
        val rs = betOfDay?.let { BetOfDayItem(it, funcConfig.betOfDayUrlTail) }
        // With no loaded match, both fields are null, so the feed still gets an item.
        return rs ?: BetOfDayItem(null, null)
    }
}
