package ru.pelrorex.modules.statuses.api.model.wrappers

import ru.pelrorex.modules.statuses.api.model.Status

/**
 * A page of statuses, newest first; error is 0 when the page was read.
 */
class StatusesListWrapper(
    val error: Int = 0,
    val statuses: List<Status> = emptyList()
)
