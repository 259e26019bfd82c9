package ru.pelrorex.modules.statuses.api.util

/**
 * Shared between a status screen and its host: which status (id) was last asked for and whether
 * it loaded.
 */
data class StatusLoadingState(
    val id: Long,
    val isLoaded: Boolean
)
