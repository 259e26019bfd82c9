/*
 * Keeps a report counter per user. Reads give 0 for a user with no row, and an increment creates
 * the row on first use.
 */
package ru.pelrorex.modules.storage.dao

import com.raizlabs.android.dbflow.sql.language.SQLite
import javax.inject.Inject
import ru.pelrorex.modules.storage.model.comments.UserReportsStat
import ru.pelrorex.modules.storage.model.comments.UserReportsStat_Table
import ru.pelrorex.modules.storage.util.inAsyncTransaction

/**
 * Counts the reports the current user sent about each user's comments.
 */
class UserReportsStatDao @Inject constructor() : BaseDao<UserReportsStat>(UserReportsStat::class) {

    suspend fun getUserReportsCount(userId: Long): Int = db.inAsyncTransaction {
        getBlocking(userId)?.reportsCount ?: 0
    }

    suspend fun incrementUserReportsCount(userId: Long) {
        db.inAsyncTransaction {
            // Lookup, increment and save share one transaction. A user without a row starts from a
            // new UserReportsStat for that user before the increment.
            val stat = getBlocking(userId) ?: UserReportsStat(userId)
            stat.reportsCount++
            stat.save()
        }
    }

    private fun getBlocking(userId: Long): UserReportsStat? =
        SQLite.select()
            .from(UserReportsStat::class.java)
            .where(UserReportsStat_Table.userId.eq(userId))
            .querySingle()
}
