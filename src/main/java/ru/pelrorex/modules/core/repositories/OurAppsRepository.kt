/*
 * Fetches the list of related applications for a country and turns it into list items. getOurApps
 * picks a lowercase country code and hands the API response to constructItems. That method puts
 * the ungrouped apps first and the groups after them. It drops each app that has no link or whose
 * bundleId equals this app's id.
 */
package ru.pelrorex.modules.core.repositories

import javax.inject.Inject

import ru.pelrorex.modules.core.api.model.apps.OurApps
import ru.pelrorex.modules.core.api.services.CoreApi
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.l10n.CountryCode
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.ui.items.apps.AppGroupItem
import ru.pelrorex.modules.core.ui.items.apps.AppItem
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.utils.text.StringUtils

class OurAppsRepository @Inject constructor(
    private val api: CoreApi,
    private val localeHolder: ILocaleHolder,
    private val appConfig: ApplicationConfig
) {

    suspend fun getOurApps(): List<Item> {
        // Tribuna builds take the code from their application type instead of the user's locale.
        // Either way it is lowercased before the request.
        val code = if (ApplicationConfig.isTribuna(appConfig)) {
            CountryCode.getByApplicationType(appConfig.applicationType).codeName
        } else {
            localeHolder.countryCode
        }.lowercase()

        return constructItems(api.getOurApps(code))
    }

    private fun constructItems(apps: OurApps): List<Item> {
        // Capacity reserves one slot per main app and one per group, so skipped apps or groups
        // just leave it partly used.
        val items = ArrayList<Item>(apps.main.size + apps.groups.size)

        for (app in apps.main) {
            if (shouldSkip(app)) {
                continue
            }
            items += AppItem(app)
        }

        for (group in apps.groups) {
            val groupItems = ArrayList<AppItem>(group.apps.size)

            // Each group is filtered by the same rule as the main list, so a group keeps only the
            // apps that survive it.
            for (app in group.apps) {
                if (shouldSkip(app)) {
                    continue
                }
                groupItems += AppItem(app)
            }

            if (CollectionUtils.notEmpty(groupItems)) {
                // Добавляем группу приложений, если в ней осталось хотя бы одно приложение
                items += AppGroupItem(group, groupItems)
            }
        }

        return items
    }

    // Пропускаем приложение с совпадающим id или без ссылки
    private fun shouldSkip(app: OurApps.App) =
        StringUtils.emptyOrNull(app.link) || (StringUtils.notEmpty(app.bundleId) && (app.bundleId == appConfig.appId))
}
