/*
 * Copies trend fields one to one between the API Trend and the stored TrendCache. The doc type is
 * stored only by its id, and the cache key is written on the way in but not read back.
 */
package ru.pelrorex.modules.feed.extended.db

import ru.pelrorex.modules.feed.extended.api.model.Trend
import ru.pelrorex.modules.storage.model.TrendCache
import javax.inject.Inject

class TrendCacheMapper @Inject constructor() {
    fun map(cacheList: List<TrendCache>): List<Trend> {
        return cacheList.map { map(it) }
    }

    /**
     * The trend is rebuilt from the stored docTypeId rather than from a docType object.
     */
    fun map(cache: TrendCache): Trend {
        return cache.run {
            Trend(
                id = id,
                name = name,
                image = image,
                statusesCount = statusesCount,
                newsCount = newsCount,
                place = place,
                applink = applink,
                docTypeId = docTypeId
            )
        }
    }

    /**
     * The key may be null and is stored as given. map(cache) does not copy it back, so a trend
     * that is cached and then read again loses its key.
     */
    fun map(key: String?, trend: Trend): TrendCache {
        return trend.run {
            TrendCache(
                key = key,
                id = id,
                name = name,
                image = image,
                statusesCount = statusesCount,
                newsCount = newsCount,
                place = place,
                applink = applink,
                docTypeId = docType.id
            )
        }
    }
}
