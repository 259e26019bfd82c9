package ru.pelrorex.modules.statuses.api.model.wrappers

import ru.pelrorex.modules.statuses.api.model.Status

/**
 * One status as the site sends it (a missing one comes back as a status with its error set).
 */
class StatusWrapper(
    val status: Status
)
