/*
 * Combines an error-items builder and a comments-item builder into one object by delegating each
 * interface to its injected instance.
 */
package ru.pelrorex.modules.comments.ui.builders

import javax.inject.Inject
import ru.pelrorex.modules.core.ui.util.IErrorItemsBuilder

class CommentTreeBuilder @Inject constructor(
        private val errorBuilder: IErrorItemsBuilder,
        private val commentBuilder: ICommentsItemBuilder) :
    IErrorItemsBuilder by errorBuilder,
    ICommentsItemBuilder by commentBuilder {
}
