/*
 * Injects its own fields on the first call, then compares the installed version with the stored
 * one. On an upgrade from a stored version above zero, it runs the logout migration once per
 * install and the favourites transfer on every such upgrade. Afterwards the installed version is
 * stored, even when it is not newer.
 */
package ru.pelrorex.update

import android.content.Context

import dagger.Lazy

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope

import ru.pelrorex.di.components.AppComponent
import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.bettingpartnertest.BettingPartnerLinkHandler
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.di.Injector
import ru.pelrorex.modules.core.language.LanguageFeatures
import ru.pelrorex.modules.core.tasks.update.IMigrationManager
import ru.pelrorex.modules.core.ui.util.ImageLoader
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.user.UIPreferences

/**
 * Runs the one-off migrations when the installed version is newer than the stored one, then
 * stores the installed version. A fresh install has nothing to migrate: it only joins the betting
 * partner link test.
 */
class MigrationManager(private val injector: Injector) : IMigrationManager {

    @Inject lateinit var ctx: Context
    @JvmField @Inject var appVersion: Int = 0
    @Inject lateinit var prefs: AppPreferences
    @Inject lateinit var uiPrefs: UIPreferences
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var appConfig: ApplicationConfig
    @Inject lateinit var languageFeatures: LanguageFeatures
    @Inject lateinit var applicationScope: CoroutineScope
    @Inject lateinit var bettingPartnerLinkHandler: BettingPartnerLinkHandler
    @Inject lateinit var transferSvFavorites: Lazy<TransferSvFavoritesMigration>
    @Inject lateinit var logoutMigration: Lazy<LogoutMigration>

    private var injected = false

    override suspend fun checkAndMigrate() {
        if (!injected) {
            injector.component<AppComponent>().inject(this)
            injected = true
        }

        val oldVersion = prefs.appVersion
        if (appVersion > oldVersion) {
            // A stored version of zero or less counts as a fresh install. Setting the logout flag
            // here means the logout migration never runs later for this install.
            if (oldVersion <= 0) {
                bettingPartnerLinkHandler.activate()
                prefs.setCustomBoolean(KEY_LOGOUT_MIGRATED, true)
            } else {
                // The old login is ended once, on the first update that has this migration.
                if (!prefs.getCustomBoolean(KEY_LOGOUT_MIGRATED)) {
                    logoutMigration.get().migrate()
                    prefs.setCustomBoolean(KEY_LOGOUT_MIGRATED, true)
                }
                // Runs on every upgrade, not once. For example, stored 110 and installed 120 with
                // the flag unset runs the logout, sets the flag, then transfers.
                transferSvFavorites.get().transfer()
            }
        }
        // If a migration throws, this line is not reached, so the old version stays stored and the
        // next start tries again.
        prefs.appVersion = appVersion
    }

    private companion object {
        const val KEY_LOGOUT_MIGRATED = "logout_migration_done"
    }
}
