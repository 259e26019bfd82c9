/*
 * Fetches the device's advertising id off the main thread, sends it with a lowercase site code to
 * the segments API, and persists the returned key-value map so get() returns the last stored map,
 * empty until a fetch succeeds. Each fetch() cancels any fetch still in flight, and failures at
 * either step are logged and leave the stored map unchanged.
 */
package ru.pelrorex.modules.core.ads.special

import android.annotation.SuppressLint
import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import ru.pelrorex.modules.core.ads.special.segments.SpecialTargetingSegmentsApi
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.l10n.CountryCode
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.custom
import ru.pelrorex.modules.utils.text.StringUtils
import timber.log.Timber

@SuppressLint("CheckResult")
class SpecialTargetingSegmentsProvider @Inject constructor(
        private val appContext: Context,
        config: ApplicationConfig,
        private val api: SpecialTargetingSegmentsApi,
        appPreferences: AppPreferences
) {

    private var disposable: Disposable? = null
    /**
     * Computed once at construction from the application type's country code.
     */
    private val site = CountryCode.getByApplicationType(config.applicationType).codeName.toLowerCase(Locale.US)

    /**
     * Read and written through the preferences delegate, with an empty map as the default when
     * nothing has been stored.
     */
    private var segments: Map<String, String> by appPreferences.adapter.preferences.custom(
            StringUtils.md5("special_targeting_segments"),
            true,
            emptyMap<String, String>()
    )

    fun fetch() {
        // Disposing the earlier subscription means only the newest fetch can overwrite segments.
        disposable?.dispose()
        // A failed id lookup becomes a failure Result that the filter drops, so the API is not
        // called; a failed API call arrives as a failure that onSuccess ignores.
        disposable = getGaid()
                .filter(Result<*>::isSuccess)
                .map { it.getOrThrow() }
                .flatMapSingle(::getSegments)
                .subscribe({ result ->
                    result.onSuccess {
                        segments = it
                    }
                }, Timber::e)
    }

    private fun getGaid() = Observable.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(appContext) }
            .subscribeOn(Schedulers.io())
            .map { Result.success(it.id) }
            .onErrorReturn {
                Timber.e(it)
                Result.failure(it)
            }

    private fun getSegments(gaid: String) = api.getSegments(site, gaid)
            .subscribeOn(Schedulers.io())
            .map { Result.success(it) }
            .onErrorReturn {
                Timber.e(it)
                Result.failure(it)
            }

    /**
     * Returns whatever the delegate currently holds, which may come from an earlier fetch.
     */
    fun get(): Map<String, String> = segments
}
