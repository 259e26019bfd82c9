package ru.pelrorex.modules.core.ui.util

import ru.pelrorex.modules.core.ui.feed.items.ErrorItem
import ru.pelrorex.modules.core.ui.feed.items.ErrorNextPageItem

/**
 * Makes the rows a list shows when its first page or a next page fails to load.
 */
interface IErrorItemsBuilder {
    fun createErrorItem(): ErrorItem
    fun createErrorNextPageItem(): ErrorNextPageItem
}
