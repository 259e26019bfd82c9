package ru.pelrorex.modules.statuses.api.model.wrappers

import ru.pelrorex.modules.statuses.api.model.Status

/**
 * One status as the site sends it (a missing one comes back as a status with its error set); a
 * refused repost sets error and message here.
 */
class StatusWrapper(
    val error: Int = 0,
    val message: String? = null,
    val status: Status
) {
    val isError: Boolean
        get() = error == 1
}
