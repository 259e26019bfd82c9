/*
 * Fetches the manual update feed, keeps the entry for this app whose version code is above the
 * installed one, caches it in preferences and maps it into a ManualUpdate with a computed
 * priority. getManualUpdateInfo uses CachePolicy to choose between the cached entry and a network
 * call, then maps the result and drops it when the link is empty. Priority comes from comparing
 * the installed version name against the feed's dotted thresholds.
 */
package ru.pelrorex.modules.core.manualupdate.data.repositories

import timber.log.Timber
import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.manualupdate.data.api.ManualUpdateApi
import ru.pelrorex.modules.core.manualupdate.data.model.AppManualUpdateInfo
import ru.pelrorex.modules.core.manualupdate.model.ManualUpdate
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.customNullable
import ru.pelrorex.modules.core.util.extensions.int
import ru.pelrorex.modules.core.util.extensions.long

class ManualUpdateRepository @Inject constructor(
    private val api: ManualUpdateApi,
    private val appConfig: ApplicationConfig,
    prefs: AppPreferences
){
    private var cachedInfo by prefs.adapter.preferences.customNullable<AppManualUpdateInfo>("manual_update_info")
    private var cacheTime by prefs.adapter.preferences.long("manual_update_info_cache_time")
    var lastRequestSession by prefs.adapter.preferences.int("manual_update_last_request_session")
    var lastRequestTime by prefs.adapter.preferences.long("manual_update_last_request_time")

    enum class CachePolicy {
        CACHE,
        REMOTE,
        AUTO
    }

    suspend fun getManualUpdateInfo(policy: CachePolicy): ManualUpdate? {
        val info = if (needToReload(policy)) {
            // A null match is written to the cache too, replacing any earlier entry, and cacheTime
            // is reset in both cases.
            api.getAppsUpdateInfo()
                .firstOrNull { it.appId.equals(appConfig.appId, ignoreCase = true) && it.lastVersion.versionCode > appConfig.versionCode }
                .also {
                    cachedInfo = it
                    cacheTime = System.currentTimeMillis()
                }
        } else {
            cachedInfo
        }

        return info?.let { mapUpdateInfo(info) }?.takeIf { isUpdateDataCorrect(it) }
    }

    private fun needToReload(policy: CachePolicy) = when (policy) {
        CachePolicy.CACHE -> false
        CachePolicy.REMOTE -> true
        CachePolicy.AUTO -> {
            // Cache lifetime is zero in both debug and release builds
            val cacheLifetime = if (appConfig.isDebug) 0L else 0L
            // maxOf clamps a negative elapsed time, such as after the clock moves back, to 0,
            // which still meets a zero lifetime, so AUTO reloads on every call.
            maxOf(0L, System.currentTimeMillis() - cacheTime) >= cacheLifetime
        }
    }

    private fun mapUpdateInfo(info: AppManualUpdateInfo): ManualUpdate {
        return ManualUpdate(
            info.lastVersion.versionCode,
            info.lastVersion.versionNumber,
            calculatePriority(info),
            ManualUpdate.Content(info.lastVersion.content.title.orEmpty(), info.lastVersion.content.message.orEmpty(), info.lastVersion.content.notes.orEmpty()),
            info.lastVersion.link,
            info.useSystemDownloader,
        )
    }

    /**
     * A cached entry can be stale after the app itself updates; if its code is no longer above the
     * installed one, the priority is MIN.
     */
    private fun calculatePriority(info: AppManualUpdateInfo): ManualUpdate.Priority = if (info.lastVersion.versionCode <= appConfig.versionCode) {
        ManualUpdate.Priority.MIN
    } else {
        // Takes the first run of digits and dots that ends in a digit, so "2.5.1-beta" gives
        // "2.5.1"; with no digits at all, LOW is returned.
        val versionName = Regex("[0-9\\.]*[0-9]").find(appConfig.versionName).let { match ->
            match?.let { it.value } ?: return ManualUpdate.Priority.LOW
        }

        val priority = info.priority

        try {
            // Thresholds are checked from normal down to min. Example: installed 2.3, normal 2.0,
            // low 2.5, min 3.0 gives 2.3 ≥ 2.0, then 2.3 < 2.5, so NORMAL.
            when {
                compareVersions(versionName, priority.normal) < 0 -> ManualUpdate.Priority.MAX
                compareVersions(versionName, priority.low) < 0 -> ManualUpdate.Priority.NORMAL
                compareVersions(versionName, priority.min) < 0 -> ManualUpdate.Priority.LOW
                else -> ManualUpdate.Priority.MIN
            }
        } catch (e: Exception) {
            Timber.e(e)
            ManualUpdate.Priority.LOW
        }
    }

    /**
     * An update without a download link is treated as unusable, which makes getManualUpdateInfo
     * return null.
     */
    private fun isUpdateDataCorrect(update: ManualUpdate) = update.link.isNotEmpty()

    companion object {
        // Identical strings return 0 before any parsing. Otherwise the shorter version is padded
        // with zeros, so "1.2" equals "1.2.0" and "1.10" is above "1.9". A non-numeric segment
        // throws NumberFormatException to the caller.
        private fun compareVersions(version1: String, version2: String): Int {
            if (version1 == version2) return 0

            val v1 = version1.split(".").map { it.toInt() }
            val v2 = version2.split(".").map { it.toInt() }
            val length = maxOf(v1.size, v2.size)
            for (i in 0 until length) {
                val res = v1.getOrElse(i) { 0 }.compareTo(v2.getOrElse(i) { 0 })
                if (res != 0)
                    return res
            }
            return 0
        }
    }
}
