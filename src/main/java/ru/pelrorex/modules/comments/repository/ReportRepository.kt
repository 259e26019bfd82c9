/*
 * Sends an abuse report for a comment through the API and keeps a local per-user count of
 * successful reports in the DAO. getUserReportsCount reads that count back.
 */
package ru.pelrorex.modules.comments.repository

import javax.inject.Inject
import ru.pelrorex.modules.comments.api.services.ReportApi
import ru.pelrorex.modules.comments.model.ReportResult
import ru.pelrorex.modules.comments.ui.items.CommentItem
import ru.pelrorex.modules.storage.dao.UserReportsStatDao

class ReportRepository @Inject constructor(
    private val reportApi: ReportApi,
    private val reportsStatDao: UserReportsStatDao
) {

    suspend fun reportComment(commentItem: CommentItem, message: String): ReportResult {
        val response = reportApi.addAbuse(commentItem.strId, "Sports::Comment", message)
        if (response.isSuccess) {
            // Only a successful report raises the count, and the count kept is that of the
            // comment's author (userId), so a failed request leaves the stat unchanged.
            reportsStatDao.incrementUserReportsCount(commentItem.userId)
        }
        // The result carries the server message on success and the error text otherwise, together
        // with the success flag.
        return ReportResult(if (response.isSuccess) response.message else response.error, response.isSuccess)
    }

    suspend fun getUserReportsCount(userId: Long) = reportsStatDao.getUserReportsCount(userId)
}
