/*
 * Fetches the list of apps for a country from the API, turns it into list items while dropping
 * unusable entries and the running app itself, and exposes a flow that signals installed-app
 * changes.
 */
package ru.pelrorex.modules.settings.data.repositories

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.l10n.CountryCode
import ru.pelrorex.modules.core.repositories.model.GeoCountry
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.extensions.observeInstalledAppChanges
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.settings.data.api.OurAppsApi
import ru.pelrorex.modules.settings.data.model.apps.OurApps
import ru.pelrorex.modules.settings.ui.items.apps.AppGroupItem
import ru.pelrorex.modules.settings.ui.items.apps.AppItem
import ru.pelrorex.modules.utils.text.StringUtils

class OurAppsRepository @Inject constructor(
        private val context: Context,
        private val api: OurAppsApi,
        private val localeHolder: ILocaleHolder,
        private val appConfig: ApplicationConfig,
) {

    suspend fun getOurApps(): List<Item> {
        // Tribuna builds take the country from the application type; others use the locale
        // country, falling back to RU when it is UNDEFINED or OTHERS, e.g. OTHERS gives RU's value
        // lowercased.
        val country = if (ApplicationConfig.isTribuna(appConfig)) {
            CountryCode.getByApplicationType(appConfig.applicationType)
                    .codeName
        } else {
            val country = localeHolder.country
                    .takeIf { it !== GeoCountry.UNDEFINED && it !== GeoCountry.OTHERS }
            country?.value ?: GeoCountry.RU.value
        }.lowercase()

        val apps = api.getOurApps(country)

        return constructItems(apps)
    }

    private fun constructItems(apps: OurApps): List<Item> {
        // Capacity is only an upper bound, since skipped apps and empty groups are not added.
        val items =
                ArrayList<Item>(apps.main.size + apps.groups.size)

        apps.main.forEach {
            // return@forEach skips just this app, like continue.
            if (shouldSkip(it)) return@forEach

            items.add(AppItem(it))
        }

        apps.groups.forEach {
            val innerApps = ArrayList<AppItem>(it.apps.size)
            it.apps.forEach { app ->
                if (shouldSkip(app)) return@forEach

                innerApps.add(AppItem(app))
            }

            // A group whose apps were all skipped is left out entirely.
            if (CollectionUtils.notEmpty(innerApps)) {
                items.add(AppGroupItem(it, innerApps))
            }
        }

        return items
    }

    private fun shouldSkip(app: OurApps.App): Boolean {
        // && binds tighter than ||: skip when the link is null or empty, or when a non-empty
        // bundleId equals this app's own appId.
        return StringUtils.emptyOrNull(app.link) || StringUtils.notEmpty(app.bundleId) && app.bundleId == appConfig.appId
    }

    fun observeInstalledAppChanges(): Flow<Unit> {
        // If the collector falls behind and the buffer fills, new signals are dropped; each
        // carries only Unit, so a queued one already prompts a refresh.
        return context.observeInstalledAppChanges()
                .buffer(onBufferOverflow = BufferOverflow.DROP_LATEST)
    }

}
