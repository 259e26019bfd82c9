/*
 * Copies favorites from the legacy SQLite database "sv.db" into FavoriteTagsManager in two
 * independent phases, each guarded by its own persisted flag. transfer reads every legacy row
 * once, converts players and teams locally, and resolves tournaments through TournamentApi before
 * adding them. Each phase sets its flag only after it finishes, so a phase interrupted by an
 * exception is attempted again on a later call. Entries whose tag is already a favorite are
 * skipped, so rerunning a phase does not add duplicates.
 */
package ru.pelrorex.update

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import java.io.IOException
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.match.api.TournamentApi
import ru.pelrorex.modules.storage.model.match.Favorite
import timber.log.Timber

class TransferSvFavoritesMigration @Inject constructor(
    private val favTagManager: FavoriteTagsManager,
    private val context: Context,
    private val tournamentApi: TournamentApi,
    prefs: AppPreferences
) {

    /**
     * Stored in the app preferences, so a finished phase stays finished across launches.
     */
    private var playersAndTeamsTransferred by prefs.adapter.preferences.boolean("svPlayersAndTeamsTransferred")
    private var tournamentsTransferred by prefs.adapter.preferences.boolean("svTournamentsTransferred")

    suspend fun transfer() {
        // The legacy database is read only when at least one phase is still pending.
        if (!playersAndTeamsTransferred || !tournamentsTransferred) {
            val favorites = readFavorites()

            if (!playersAndTeamsTransferred) {
                val playersAndTeams = favorites.filter { it.type == TYPE_PLAYER || it.type == TYPE_TEAM }
                transferPlayersAndTeams(playersAndTeams)
            }


            if (!tournamentsTransferred) {
                val tournaments = favorites.filter { it.type == TYPE_TOURNAMENT }
                transferTournaments(tournaments)
            }
        }
    }

    private suspend fun transferPlayersAndTeams(favorites: List<SvFavorite>) {
        favorites.forEach {
            // Legacy codes differ from the new ones: a legacy team (3) becomes 2, a player (1)
            // stays 1; the caller's filter keeps the else branch out of reach.
            val type = when (it.type) {
                TYPE_TEAM -> 2
                TYPE_PLAYER -> 1
                else -> throw IllegalArgumentException()
            }

            // Prefers the parsed flag_ids list and falls back to the single flag_id only if it is
            // positive, e.g. empty list with flagId 7 gives [7], with flagId 0 gives an empty
            // array.
            val flagIds = it.flagIds.ifEmpty { listOf(it.flagId).filter { it > 0 } }

            val favorite = Favorite()

            favorite.objectId = it.objectId
            favorite.name = it.name
            favorite.flagIds = flagIds.toIntArray()
            favorite.tagId = it.tag
            favorite.time = it.time
            favorite.imageUrl = it.imageUrl
            favorite.type = type
            favorite.categoryId = Categories.FOOTBALL.id

            // Skips an entry whose tag is already a favorite.
            if (!favTagManager.isTagFavorite(favorite.tagId)) {
                favTagManager.add(favorite)
            }
        }

        // Set only after the loop, so an exception from add leaves it false and the whole list is
        // processed again next time.
        playersAndTeamsTransferred = true
    }

    private suspend fun transferTournaments(favorites: List<SvFavorite>) {
        try {
            // supervisorScope keeps one failed request from cancelling the others; each failure
            // surfaces only at its own await.
            supervisorScope {
                val tournaments = favorites
                    .filter { it.objectId > 0L }
                    .map { favorite -> async { tournamentApi.getInfoById(favorite.objectId) } }
                    .mapNotNull { deferred ->
                        // Network failures abort the transfer; any other failure skips the tournament
                        try {
                            // Results are awaited in list order; a rethrown HttpException or
                            // IOException leaves the scope, lands in the outer catch and leaves
                            // tournamentsTransferred false.
                            deferred.await()
                        } catch (e: CancellationException) {
                            // Cancellation is rethrown so cancelling the coroutine is not
                            // swallowed as an ordinary failure.
                            throw e
                        } catch (e: Exception) {
                            if (e is HttpException || e is IOException) throw e
                            Timber.e(e)
                            null
                        }
                    }
                    .filter { it.tagId > 0L }
                    .map {
                        val favorite = Favorite()

                        favorite.objectId = it.id
                        favorite.name = it.name
                        favorite.flagIds = it.flags?.map { it.id }?.toIntArray() ?: intArrayOf()
                        favorite.tagId = it.tagId
                        favorite.imageUrl = it.logo
                        favorite.type = 4
                        favorite.categoryId = it.sportId
                        // The saved time comes from the first legacy row with the same id, or 0 if
                        // none matches.
                        favorite.time = favorites.find { f -> f.objectId == it.id }?.time ?: 0L
                        favorite
                    }

                tournaments.forEach {
                    if (!favTagManager.isTagFavorite(it.tagId)) favTagManager.add(it)
                }

                // Reached only when no request failed with a network error.
                tournamentsTransferred = true
            }
        } catch (e: Exception) {
            // Network failures are logged here, so transfer returns normally and a later call
            // retries the tournament phase.
            Timber.e(e)
        }
    }

    /**
     * Runs on Dispatchers.IO; if the database cannot be opened or queried, the error is logged and
     * whatever rows were read so far (possibly none) are returned.
     */
    private suspend fun readFavorites(): List<SvFavorite> {
        val favorites = mutableListOf<SvFavorite>()

        withContext(Dispatchers.IO) {
            try {
                val db = SQLiteDatabase.openDatabase(
                    context.getDatabasePath("sv.db").path,
                    null,
                    SQLiteDatabase.OPEN_READONLY
                )

                db.query(
                    "favorites",
                    arrayOf(
                        "type",
                        "value",
                        "name",
                        "flag_id",
                        "flag_ids",
                        "tag_id",
                        "time",
                        "image_url"
                    ),
                    null, null, null, null, null
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        // A row that fails to convert is logged and skipped without stopping the
                        // rest.
                        try {
                            // Non-numeric parts are dropped, e.g. "5, 12,x" gives [5, 12]; a null
                            // column gives an empty list.
                            val flagIds = cursor.getString(cursor.getColumnIndex("flag_ids"))?.split(",")?.mapNotNull { it.trim().toIntOrNull() } ?: emptyList()

                            favorites.add(
                                SvFavorite(
                                    objectId = cursor.getLong(cursor.getColumnIndex("value")),
                                    tag = cursor.getLong(cursor.getColumnIndex("tag_id")),
                                    name = cursor.getString(cursor.getColumnIndex("name")),
                                    flagId = cursor.getInt(cursor.getColumnIndex("flag_id")),
                                    flagIds = flagIds,
                                    time = cursor.getLong(cursor.getColumnIndex("time")),
                                    imageUrl = cursor.getString(cursor.getColumnIndex("image_url")),
                                    type = cursor.getInt(cursor.getColumnIndex("type"))
                                )
                            )

                        } catch (e: Exception) {
                            Timber.e(e)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        return favorites
    }

    /**
     * One legacy row as read; type holds the legacy code, not the new one.
     */
    class SvFavorite(val objectId: Long, val tag: Long, val name: String?, val flagId: Int, val flagIds: List<Int>, val time: Long, val imageUrl: String?, val type: Int)

    companion object {

        /**
         * Codes as stored in the legacy "type" column.
         */
        private const val TYPE_PLAYER = 1
        private const val TYPE_TEAM = 3
        private const val TYPE_TOURNAMENT = 2
    }
}
