/*
 * Declares ways to open content items through an optional router, with or without a data source.
 */
package ru.pelrorex.modules.core.runners.content

import ru.pelrorex.modules.core.api.datasource.DataSource
import ru.pelrorex.modules.core.api.datasource.params.source.SourceParams
import ru.pelrorex.modules.core.config.IRouter
import ru.pelrorex.modules.core.ui.items.Item

interface ContentNavigator {
    /**
     * The SP bound ties sourceParams to the parameter type of dataSourceClass, so a mismatched
     * pair does not compile.
     */
    fun <SP : SourceParams> open(
            router: IRouter?,
            content: Item,
            dataSourceClass: Class<out DataSource<SP, *>>,
            sourceParams: SP,
            source: String? = null
    ): Boolean

    /**
     * When not given, blogId defaults to 0 and source defaults to null.
     */
    fun openPost(router: IRouter?, postId: Long, blogId: Long = 0, source: String? = null)

    fun openSingle(router: IRouter?, content: Item, source: String? = null): Boolean
}
