/*
 * Outcome kinds that onLoaded maps to state handlers.
 */
package ru.pelrorex.modules.notifications.utils.paging

enum class Result {
    DATA, ERROR, ERROR_NEXT_PAGE, EMPTY, NEW
}
