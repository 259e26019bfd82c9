/*
 * Builds links to a single status, to the add-status screen, and to status lists by type, either
 * for a tag or for an optional category. Both list builders first turn the status type into a path
 * word. They return an empty-string link when the type has no word.
 */
package ru.pelrorex.modules.core.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.util.StatusType
import ru.pelrorex.modules.core.util.takeIfNotEmpty
import ru.pelrorex.modules.storage.model.categories.Category

object StatusApplinks {

    fun Status(statusId: Long): AppLink {
        return AppLink("status/$statusId")
    }

    fun NewStatus(): AppLink {
        return AppLink("status_list/add")
    }

    @JvmStatic
    fun TagStatusList(statusType: StatusType, tagId: Long): AppLink {
        // UNDEFINED maps to an empty path, so it returns here; tag 7 with TOP gives
        // status_list/tag/7/top.
        val typePath = getTypePath(statusType).takeIfNotEmpty() ?: return AppLink("")
        return AppLink("status_list/tag/$tagId/$typePath")
    }

    @JvmStatic
    fun StatusList(statusType: StatusType, category: Category?): AppLink {
        val typePath = getTypePath(statusType).takeIfNotEmpty() ?: return AppLink("")
        return AppLink {
            authority("status_list")
            appendPath(typePath)
            if (category != null && category.link.isNullOrEmpty().not()) appendPath(category.link!!)
        }
    }

    /**
     * Tag and non-tag variants share one word: MAIN_TAG reads as my and NEW_TAG as new.
     */
    private fun getTypePath(type: StatusType): String {
        return when (type) {
            StatusType.MY, StatusType.MAIN_TAG -> "my"
            StatusType.NEW, StatusType.NEW_TAG -> "new"
            StatusType.TOP -> "top"
            StatusType.UNDEFINED -> ""
        }
    }
}
