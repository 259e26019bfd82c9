/*
 * Finds the user's country during initialization by fetching geo data from UserApi and storing the
 * resolved code in AppPreferences. Each execute call starts this request in applicationScope. If
 * localeHolder already knows the country, the call returns null at once; otherwise it waits for
 * the request and returns the GeoCountry.
 */
package ru.pelrorex.initialization.task

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import ru.pelrorex.modules.core.api.services.UserApi
import ru.pelrorex.modules.core.config.app.ILocaleHolder
import ru.pelrorex.modules.core.initialization.InitializationState
import ru.pelrorex.modules.core.initialization.InitializationTask
import ru.pelrorex.modules.core.initialization.task.RemoteConfigInitializationTask
import ru.pelrorex.modules.core.repositories.model.GeoCountry
import ru.pelrorex.modules.core.user.AppPreferences

import timber.log.Timber

class GeoInitializationTask @Inject constructor(
  private val localeHolder: ILocaleHolder,
  private var api: UserApi,
  private val prefs: AppPreferences,
  private val applicationScope: CoroutineScope,
) : InitializationTask<Unit, GeoCountry>() {

  override val dependencies: List<Class<out InitializationTask<*, *>>> = listOf(
    RemoteConfigInitializationTask::class.java,
  )

  override suspend fun execute(
    params: Unit?,
    states: Map<Class<out InitializationTask<*, *>>, InitializationState<*>>
  ): GeoCountry? {
    // This is checked once at entry, so the choice to wait ignores any change the refresh makes
    // later.
    val needsLoad = localeHolder.country == GeoCountry.UNDEFINED
    // The country is always refreshed in the background; the result is awaited only when it is still unknown
    val deferred = applicationScope.async {
      api.getGeoData().let {
        val country = GeoCountry.getByName(it.countryCode)
        // The code is stored even when the caller never awaits, so later launches see the new
        // country.
        prefs.setCountryCode(country.value)
        country
      }
    }
    return if (needsLoad) {
      try {
        deferred.await()
      } catch (ex: CancellationException) {
        throw ex
      } catch (ex: Exception) {
        // Any other failure, such as a network error, is logged, and the task yields null instead
        // of failing.
        Timber.e(ex)
        null
      }
    } else {
      null
    }
  }
}
