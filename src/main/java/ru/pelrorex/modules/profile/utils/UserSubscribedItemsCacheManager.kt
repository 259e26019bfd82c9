/*
 * Keeps ids in a DBFlow table, each with the time it was saved, and returns only the ids saved
 * within the last 24 hours. Reading also cleans up, because each expired row found is deleted.
 */
package ru.pelrorex.modules.profile.utils

import com.raizlabs.android.dbflow.sql.language.Select

import ru.pelrorex.modules.storage.model.notifications.NotificationsCache

class UserSubscribedItemsCacheManager {

    fun saveId(id: Long) {
        // Stores the id with the current time in milliseconds; that time is what expiry is
        // measured from.
        val userSubscribedModel = NotificationsCache(id, System.currentTimeMillis())
        userSubscribedModel.save()
    }

    /**
     * Reads every row, so the cost grows with the table until expired rows are removed by this
     * same call.
     */
    fun getIds(): List<Long> {
        val models = Select()
                .from(NotificationsCache::class.java)
                .queryList()
                .toMutableList()

        val filtredList = models.filter { !it.isExpired() }

        return filtredList.map { it.id }
    }

    /**
     * Deletes the row as a side effect when it is expired, so a filter that calls it also prunes
     * the table. For example, a row saved 25 hours ago gives 90,000,000 ms, which is over the
     * limit, so it is deleted and left out.
     */
    private fun NotificationsCache.isExpired(): Boolean {
        val timePassed = System.currentTimeMillis() - timestamp
        val expired = timePassed > 86_400_000L //24h in millis
        if (expired) {
            delete()
        }
        return expired
    }
}
