/*
 * Reads favorite matches from the database, either as full rows or as match ids only, with
 * optional time and category filters. Each suspend method wraps its blocking counterpart in
 * db.inAsyncTransaction. The blocking methods build a DBFlow select whose where clause gets one
 * AND condition for each non-null argument.
 */
package ru.pelrorex.modules.storage.dao

import com.raizlabs.android.dbflow.kotlinextensions.eq
import com.raizlabs.android.dbflow.kotlinextensions.greaterThan
import com.raizlabs.android.dbflow.kotlinextensions.greaterThanOrEq
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.sql.language.property.Property
import ru.pelrorex.modules.storage.model.match.FavoriteMatch
import ru.pelrorex.modules.storage.model.match.FavoriteMatch_Table
import ru.pelrorex.modules.storage.model.match.Favorite_Table
import ru.pelrorex.modules.storage.util.inAsyncTransaction

class FavoriteMatchesDao : BaseIdentifiableDao<FavoriteMatch>(FavoriteMatch::class) {

    /**
     * idProperty and getModelId both point at matchId, so the id column and the id read from a
     * model agree.
     */
    override val idProperty: Property<Long> = FavoriteMatch_Table.matchId

    override fun getModelId(model: FavoriteMatch) = model.matchId

    /**
     * Takes categoryId before time, the reverse of the argument order in getMatches.
     */
    suspend fun getMatchIds(categoryId: Long?, time: Long?): List<Long> {
        return db.inAsyncTransaction { getMatchIdsBlocking(categoryId, time) }
    }

    fun getMatchIdsBlocking(categoryId: Long?, time: Long?): List<Long> {
        return SQLite.select(FavoriteMatch_Table.matchId)
                .from(FavoriteMatch::class)
                .where().apply {
                    // The time bound is strict here: a match whose time equals the argument is
                    // left out, while getMatchesBlocking keeps it. With both arguments null, no
                    // condition is added and the id of every row is returned.
                    if (time != null) and(FavoriteMatch_Table.time.greaterThan(time))
                    if (categoryId != null) and(FavoriteMatch_Table.categoryId.eq(categoryId))
                }
                .let { getIds(it) }
    }

    suspend fun getMatches(time: Long?, categoryId: Long?): List<FavoriteMatch> {
        return db.inAsyncTransaction { getMatchesBlocking(time, categoryId) }
    }

    fun getMatchesBlocking(time: Long?, categoryId: Long?): List<FavoriteMatch> {
        return SQLite.select()
            .from(FavoriteMatch::class)
            .where().apply {
                // The time bound is inclusive: with time 100, a match at time 100 is returned.
                if (time != null) and(FavoriteMatch_Table.time.greaterThanOrEq(time))
                if (categoryId != null) and(Favorite_Table.categoryId.eq(categoryId))
            }
            .queryList()
    }
}
