/*
 * Deletes one stored push message by id from the local database on the IO dispatcher and reports
 * errors through Result.
 */
package ru.pelrorex.modules.core.tasks.push

import com.raizlabs.android.dbflow.sql.language.SQLite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.pelrorex.modules.storage.model.PushMessage
import ru.pelrorex.modules.storage.model.PushMessage_Table

class DeleteNotificationTask {

    suspend fun execute(notificationId: Int): Result<Unit> {
        return runCatching {
            // The database work runs off the caller's thread.
            withContext(Dispatchers.IO) {
                SQLite.delete()
                        .from(PushMessage::class.java)
                        .where(PushMessage_Table.id.eq(notificationId.toLong()))
                        .execute()
            }
        }
    }
}
