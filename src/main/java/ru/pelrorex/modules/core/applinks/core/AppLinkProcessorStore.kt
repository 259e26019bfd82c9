package ru.pelrorex.modules.core.applinks.core

import javax.inject.Inject

/**
 * All app link processors of the app; the first one that matches a link handles it.
 */
class AppLinkProcessorStore @Inject constructor(
    private val processors: Set<@JvmSuppressWildcards AppLinkProcessor>
) {

    fun find(appLink: AppLink): AppLinkProcessor? = processors.firstOrNull { it.matches(appLink) }
}
