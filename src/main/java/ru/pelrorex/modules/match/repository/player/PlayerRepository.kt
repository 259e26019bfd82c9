/*
 * Routes each player request either to a GraphQL source or to a Retrofit source. Info, stat
 * seasons and stats follow langFeatures.useMultilangApi. getCareer always uses Retrofit, and
 * getNewCareer always uses GraphQL. Both sources are wrapped in dagger Lazy, so a source is
 * obtained only when a call first reaches its get().
 */
package ru.pelrorex.modules.match.repository.player

import dagger.Lazy
import kotlin.Pair
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.ui.view.assist.Selector
import ru.pelrorex.modules.match.api.model.player.PlayerCareer
import ru.pelrorex.modules.match.api.model.player.PlayerInfo
import ru.pelrorex.modules.match.api.model.player.PlayerStat
import ru.pelrorex.modules.match.api.source.PlayerRetrofitSource
import ru.pelrorex.modules.match.new_api.model.PlayerCareerNew
import ru.pelrorex.modules.match.new_api.source.PlayerGraphQlSource
import javax.inject.Inject

/**
 * Репозиторий, дающий доступ к сетевым данным:
 * - информация об игроке
 * - статистика игрока
 */
class PlayerRepository @Inject constructor(
    private val retrofitSource: Lazy<PlayerRetrofitSource>,
    private val graphQlSource: Lazy<PlayerGraphQlSource>,
    private val langFeatures: LanguageFeatures,
) {
    /**
     * The flag is read on every call, so consecutive calls can reach different sources if it
     * changes in between.
     */
    suspend fun getPlayerInfo(tagId: Long): PlayerInfo {
        if (langFeatures.useMultilangApi) {
            return graphQlSource.get().getInfo(tagId)
        }
        return retrofitSource.get().getInfo(tagId)
    }

    suspend fun getStatSeasons(tagId: Long): List<Pair<Selector.Item, List<Selector.Item>>> {
        if (langFeatures.useMultilangApi) {
            return graphQlSource.get().getStatSeasons(tagId)
        }
        return retrofitSource.get().getStatSeasons(tagId)
    }

    /**
     * mode is forwarded only on the GraphQL path; the Retrofit source receives just tagId, view
     * and type.
     */
    suspend fun getStat(tagId: Long, view: Int, type: Long, mode: Any?): PlayerStat {
        if (langFeatures.useMultilangApi) {
            return graphQlSource.get().getStat(tagId, view, type, mode)
        }
        return retrofitSource.get().getStat(tagId, view, type)
    }

    /**
     * There is no flag check here, unlike the methods above.
     */
    suspend fun getCareer(tagId: Long, transferId: Int): PlayerCareer {
        return retrofitSource.get().getCareer(tagId, transferId)
    }

    suspend fun getNewCareer(tagId: Long): PlayerCareerNew {
        return graphQlSource.get().getCareer(tagId)
    }
}
