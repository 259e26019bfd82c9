/*
 * Determines the user's geo country at startup by requesting geo data from UserApi, stores the
 * returned country code in AppPreferences and, when needed, sets the app language from it. The
 * request always runs in applicationScope, so it completes even after execute has returned.
 * execute waits for it only when the country is still UNDEFINED or the language is not
 * initialized. A changed code for an already known country marks RemoteConfig as stale.
 */
package ru.pelrorex.modules.core.initialization.task

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import ru.pelrorex.modules.core.api.services.UserApi
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.config.remoteconfig.RemoteConfig
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.language.AppLanguageManager
import ru.pelrorex.modules.core.repositories.model.GeoCountry
import ru.pelrorex.modules.core.user.AppPreferences

import timber.log.Timber

public class GeoInitializationTask @Inject constructor(
    private val localeHolder: ILocaleHolder,
    private var api: UserApi,
    private val prefs: AppPreferences,
    private val applicationScope: CoroutineScope,
    private val remoteConfig: RemoteConfig,
    private val appLanguageManager: AppLanguageManager
) : InitializationTask<Unit, GeoCountry?>() {

    override val dependencies: List<Class<out InitializationTask<*, *>>> = listOf(
        CoreInitializationTask::class.java,
        RemoteConfigInitializationTask::class.java
    )

    override suspend fun execute(
        input: Unit?,
        dependencies: Map<Class<out InitializationTask<*, *>>, InitializationState<*>>
    ): GeoCountry? {
        // результат нужен только если
        // геозона не установлена или
        // язык не проинициализирован
        val isRequired = localeHolder.country == GeoCountry.UNDEFINED ||
            !appLanguageManager.isInitialized()

        // isRequired is read once before launch, so the block acts on the state at the moment
        // execute started.
        val deffered = applicationScope.async {
            val data = api.getGeoData()

            val currentCountry = localeHolder.country
            val newCountryCode = data.countryCode

            // Вдруг страна сменилась
            if (
                currentCountry != GeoCountry.UNDEFINED &&
                localeHolder.countryCode != newCountryCode
            ) {
                // This runs only when a country was already known and the new code differs from
                // the stored one. A first detection from UNDEFINED never marks the config stale.
                remoteConfig.setConfigStale()
            }

            // Сохраняем то, что получили
            prefs.countryCode = newCountryCode
            if (isRequired) {
                appLanguageManager.setLanguageFromGeo(data.countryCode)
            }

            GeoCountry.getByName(newCountryCode)
        }

        // When the result is not required, the fetch keeps running in the background and the task
        // reports null without waiting.
        if (!isRequired) {
            return null
        }

        return try {
            deffered.await()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }
}
