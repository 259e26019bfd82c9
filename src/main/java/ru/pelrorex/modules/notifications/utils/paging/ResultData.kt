package ru.pelrorex.modules.notifications.utils.paging

import ru.pelrorex.modules.core.ui.items.Item

/**
 * One load result: its kind, items, and whether more pages follow.
 */
data class ResultData(val result: Result, val list: List<Item>, val hasMore: Boolean)
