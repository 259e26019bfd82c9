/*
 * Caches tournament tables as database rows under a cache key, and records in preferences when
 * each prefs key was last written so that entries expire after five hours. cacheTable checks
 * expiry, deletes old rows for cacheKey, saves the mapped row and then stamps the time.
 * queryTournamentTableCache reads one row in an async transaction and resumes the coroutine with
 * the mapped table, or with null when no row matches.
 */
package ru.pelrorex.modules.tour.tournament.data.cache

import android.content.Context
import android.text.format.DateUtils
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.Select
import javax.inject.Inject
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.suspendCancellableCoroutine
import ru.pelrorex.modules.core.user.PreferencesAdapter
import ru.pelrorex.modules.storage.SportsDatabase
import ru.pelrorex.modules.storage.model.table.TournamentTableCache
import ru.pelrorex.modules.storage.model.table.TournamentTableCache_Table
import ru.pelrorex.modules.tour.tournament.data.api.model.TournamentTable
import ru.pelrorex.modules.tour.tournament.data.mappers.TournamentTableMapper
import ru.pelrorex.modules.utils.text.StringUtils

class TournamentTeamsCacheManager @Inject constructor(private val mapper: TournamentTableMapper, ctx: Context) {

    private val prefs = PreferencesAdapter.forDefault(ctx)
    private val db = FlowManager.getDatabase(SportsDatabase::class.java)

    fun cacheTable(cacheKey: String, prefsKey: String, table: TournamentTable): TournamentTable {
        // Expiry is checked by prefsKey but rows are deleted by cacheKey, so callers must pass a
        // matching pair.
        if (expired(prefsKey)) {
            clearCache(cacheKey)
        }

        // The row is saved before the time is stamped, so a failed save leaves the old timestamp
        // in place.
        mapper.map(cacheKey, table).save()
        // The timestamp is stored under the md5 of prefsKey, the same key expired() looks up.
        prefs.put(StringUtils.md5(prefsKey), System.currentTimeMillis())

        return table
    }

    suspend fun queryTournamentTableCache(cacheKey: String) = suspendCancellableCoroutine<TournamentTable?> { cont ->
        val result = Ref.ObjectRef<TournamentTable?>()
        // The transaction body fills result, and the success callback reads it afterwards to
        // resume the coroutine.
        val transaction = db.beginTransactionAsync {
            result.element = Select()
                    .from(TournamentTableCache::class.java)
                    .where(TournamentTableCache_Table.key.eq(cacheKey))
                    .querySingle()
                    ?.let(mapper::map)
        }
                .success { _ -> cont.resume(result.element, null) }
                .error { _, e -> if (!cont.isCancelled) cont.resumeWithException(e) }
                .build()

        transaction.execute()
        // Cancelling the coroutine cancels the pending transaction, and the error callback then
        // skips resuming a cancelled continuation.
        cont.invokeOnCancellation { transaction.cancel() }
    }

    fun expired(prefsKey: String): Boolean {
        // A key that was never written reads as 0, so the elapsed time is huge and the entry
        // counts as expired.
        val cacheTime = prefs.get(StringUtils.md5(prefsKey), 0L)

        // A stamp from 4 hours ago gives 4h < 5h, which is not expired; a stamp from exactly 5
        // hours ago is expired.
        return System.currentTimeMillis() - cacheTime >= CACHE_TTL
    }

    private fun clearCache(cacheKey: String) =
            Delete()
                    .from(TournamentTableCache::class.java)
                    .where(TournamentTableCache_Table.key.eq(cacheKey))
                    .execute()

    companion object {

        // 5 × 3,600,000 ms = 18,000,000 ms.
        private const val CACHE_TTL = DateUtils.HOUR_IN_MILLIS * 5
    }
}
