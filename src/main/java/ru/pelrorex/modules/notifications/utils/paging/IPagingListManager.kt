package ru.pelrorex.modules.notifications.utils.paging

import ru.pelrorex.modules.core.ui.items.Item

interface IPagingListManager {

    // Освобождаем рессурсы всего что нужно
    fun release()

    fun progressNextPage()

    // Здесь загружаем данные
    fun load()

    /**
     * Receives the result of load or a next page request.
     */
    fun onLoaded(data: ResultData)

    // Pull To Refresh
    fun onRefresh()

    // Можно найти позицию объекта в массиве
    fun getItemPosition(item: Item): Int?

    fun getItemPosition(predicate: (Item) -> Boolean): Int?
}
