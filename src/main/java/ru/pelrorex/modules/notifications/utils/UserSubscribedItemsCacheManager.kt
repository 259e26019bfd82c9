package ru.pelrorex.modules.notifications.utils

import com.raizlabs.android.dbflow.sql.language.Select
import java.util.concurrent.TimeUnit
import ru.pelrorex.modules.storage.model.notifications.NotificationsCache

class UserSubscribedItemsCacheManager {

    // Этот класс сохраняет в базу данных id новых подписчиков с отметкой времени

    fun saveId(id: Long) {
        // The timestamp is in milliseconds and is what isExpired compares against.
        val cache = NotificationsCache(id, System.currentTimeMillis())
        cache.save()
    }

    fun getIds(): List<Long> {
        // Every row is loaded and expiry is checked in memory, which deletes expired rows as a
        // side effect of reading.
        val cache = Select()
                .from(NotificationsCache::class.java)
                .queryList()
                .toMutableList()
                .filter { !isExpired(it) }
                .toList()

        return cache.map { it.id }
    }

    private fun isExpired(cache: NotificationsCache): Boolean {
        // Записи в буфере дейвствительны 24 часа, после чего удаляются из базы данных
        val expired = System.currentTimeMillis() - cache.timestamp > TimeUnit.DAYS.toMillis(1)
        // Each expired row is deleted separately during the filter pass, so a read also prunes the
        // table.
        if (expired) cache.delete()
        return expired
    }
}
