/*
 * Produces error and next-page error feed items, a new instance on every call.
 */
package ru.pelrorex.modules.core.ui.util

import ru.pelrorex.modules.core.ui.feed.items.ErrorItem
import ru.pelrorex.modules.core.ui.feed.items.ErrorNextPageItem

class ErrorItemsBuilder : IErrorItemsBuilder {

    override fun createErrorItem(): ErrorItem = ErrorItem()

    override fun createErrorNextPageItem(): ErrorNextPageItem = ErrorNextPageItem()

}
