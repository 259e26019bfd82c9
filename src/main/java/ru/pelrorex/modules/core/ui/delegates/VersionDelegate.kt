/*
 * Decides whether the running build is older than the version the backend reports, and returns the
 * answer as a Single. checkNeedToUpdate either reuses the version cached in AppPreferences or,
 * when that cache is empty or more than an hour old, fetches it through CoreApi. A fetched
 * response is stored in the preferences before its version string goes to compareVersions.
 */
package ru.pelrorex.modules.core.ui.delegates

import javax.inject.Inject

import ru.pelrorex.modules.core.api.model.Version
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.legacy.api.services.CoreApi
import ru.pelrorex.modules.core.ui.delegates.base.ActivityDelegate
import ru.pelrorex.modules.core.user.AppPreferences

import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

import timber.log.Timber

class VersionDelegate @Inject constructor(
        private val api: CoreApi,
        val prefs: AppPreferences,
        private val appConfig: ApplicationConfig
) : ActivityDelegate() {

    /**
     * Network work runs on the io scheduler, and results are delivered and saved on the main
     * thread.
     */
    fun checkNeedToUpdate(): Single<Boolean> =
            if (!shouldRequestVersion()) Single.just(compareVersions(prefs.oldAppVersion))
            else api.getVersion(appConfig.appId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { it.firstOrNull() }
                    .map {
                        // An empty response list yields false and leaves the cache untouched.
                        if (it == null) false else {
                            saveVersionInfo(it)
                            compareVersions(it.version)
                        }
                    }
                    .onErrorReturn {
                        Timber.e(it.localizedMessage)
                        // On failure the result falls back to the last cached version; with
                        // nothing cached it is false.
                        prefs.oldAppVersion.takeIf { it.isNotEmpty() }?.let { compareVersions(it) } ?: false
                    }

    private fun compareVersions(comparingVersion: String): Boolean {

        val buildVersionName = appConfig.versionName
        // workaround for custom debug builds
        // if buildVersionName is build as anyString-notADigit then it's a debug version
        if (buildVersionName matches ".*[a-z].*".toRegex()) {
            Timber.d("Assume that this is debug build. No version check on this")
            return false
        }

        // Parts are compared left to right against the build's own parts: build 1.2.3 against
        // 1.2.4 returns true at the third part, while build 1.3.0 against 1.2.9 returns false at
        // the second.
        val versionOldArray = comparingVersion.split(".").map { it.toInt() }
        val versionNewArray = appConfig.versionName.split(".").map { it.toInt() }

        versionNewArray.indices.forEach { index ->
            when {
                versionNewArray[index] > versionOldArray[index] -> return false
                index == versionNewArray.lastIndex && versionNewArray[index] == versionOldArray[index] -> return true
                versionNewArray[index] < versionOldArray[index] -> return true
            }
        }

        return false
    }

    /**
     * True when the cached version is older than ONE_HOUR milliseconds or no version is cached at
     * all.
     */
    private fun shouldRequestVersion() = System.currentTimeMillis() > (prefs.versionLastTimeSaving + ONE_HOUR)
            || prefs.oldAppVersion.isEmpty()

    private fun saveVersionInfo(versionData: Version) {
        prefs.saveOldAppVersion(versionData.version)
        prefs.saveVersionTimeSaving(System.currentTimeMillis())
        prefs.isBlocked = versionData.isBlocked
        prefs.saveTextUpdate(versionData.message)
        prefs.saveTitleUpdate(versionData.title)
        prefs.minsdkVersion = versionData.minSdk
        prefs.releaseNotes = versionData.releaseNotes
    }

    companion object {
        private const val ONE_HOUR = 3_600_000L
    }

}
