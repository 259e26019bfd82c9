/*
 * Fetches the list of other apps from the core API, turns it into list items, and exposes a flow
 * that emits when packages are installed or removed. getOurApps picks a lowercase country
 * identifier, fetches the apps and passes them to constructItems. constructItems keeps main apps
 * as single items and groups as group items, and drops apps that shouldSkip rejects.
 * observeInstalledAppChanges keeps a broadcast receiver registered only while the flow is
 * collected.
 */
package ru.pelrorex.modules.settings.repositories

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import ru.pelrorex.modules.core.api.model.apps.OurApps
import ru.pelrorex.modules.core.api.services.CoreApi
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.l10n.CountryCode
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.legacy.utils.CollectionUtils
import ru.pelrorex.modules.settings.ui.items.apps.AppGroupItem
import ru.pelrorex.modules.settings.ui.items.apps.AppItem
import ru.pelrorex.modules.utils.text.StringUtils

class OurAppsRepository @Inject constructor(
        private val context: Context,
        private val api: CoreApi,
        private val localeHolder: ILocaleHolder,
        private val appConfig: ApplicationConfig,
) {

    suspend fun getOurApps(): List<Item> {
        // When isTribuna is true, the country comes from the application type. Otherwise it comes
        // from the locale holder. Either way it is lowercased before the request.
        val identifier = if (ApplicationConfig.isTribuna(appConfig)) {
            CountryCode.getByApplicationType(appConfig.applicationType).codeName
        } else {
            localeHolder.countryCode
        }.lowercase()
        val apps = api.getOurApps(identifier)
        return constructItems(apps)
    }

    private fun constructItems(apps: OurApps): List<Item> {
        // The capacity is only a size hint, since skipped apps and empty groups make the list
        // shorter.
        val items = ArrayList<Item>(apps.main.size + apps.groups.size)

        for (app in apps.main) {
            if (shouldSkip(app)) continue
            items.add(AppItem(app))
        }

        for (group in apps.groups) {
            val itemApps: MutableList<AppItem> = ArrayList(group.apps.size)
            for (app in group.apps) {
                if (shouldSkip(app)) continue
                itemApps.add(AppItem(app))
            }
            // A group whose apps were all skipped is left out rather than shown empty.
            if (CollectionUtils.notEmpty(itemApps)) {
                items.add(AppGroupItem(group, itemApps))
            }
        }
        return items
    }

    private fun shouldSkip(app: OurApps.App): Boolean {
        // Skips an app with an empty or null link, and the app whose non-empty bundleId equals
        // this app's id. The && binds tighter than ||.
        return StringUtils.emptyOrNull(app.link) || StringUtils.notEmpty(app.bundleId) && app.bundleId == appConfig.appId
    }

    fun observeInstalledAppChanges(): Flow<Unit> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The trySend result is ignored. Once the buffer below is full, new events are
                // dropped rather than blocking the receiver.
                trySend(Unit)
            }
        }

        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a package-scheme data URI, so the filter needs this scheme to
        // match them.
        filter.addDataScheme("package")
        context.registerReceiver(receiver, filter)

        // Keeps the flow open until the collector cancels, then unregisters the receiver.
        awaitClose {
            context.unregisterReceiver(receiver)
        }
    }.buffer(onBufferOverflow = BufferOverflow.DROP_LATEST)

}
