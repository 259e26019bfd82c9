/*
 * Builds a podcasts app link such as podcasts/<tab path>, which PodcastsAppLinkProcessor reads
 * back.
 */
package ru.pelrorex.modules.podcasts.applinks

import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.podcasts.util.PodcastsTabId

object PodcastsApplinks {

    fun Podcasts(tab: PodcastsTabId): AppLink = AppLink("podcasts/${tab.path}")
}
