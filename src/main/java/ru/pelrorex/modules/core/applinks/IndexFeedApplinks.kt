/*
 * Builds the main feed link and appends the category's link segment, except when the category is
 * null, has no link, or has the id of Categories.ALL.
 */
package ru.pelrorex.modules.core.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.storage.model.categories.Category

object IndexFeedApplinks {

    fun IndexFeed(
        category: Category? = null,
    ): AppLink {
        return AppLink {
            authority("main")
            if (category != null && category.link != null && category.id != Categories.ALL.id) {
                appendPath(category.link!!)
            }
        }
    }
}
