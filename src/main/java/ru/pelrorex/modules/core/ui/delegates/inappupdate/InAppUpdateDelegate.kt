/*
 * Decides whether to offer a Google Play in-app update and of which kind. getUpdateState fetches
 * AppUpdateInfo from the Play AppUpdateManager and maps it to an InAppUpdateState. The choice
 * between immediate, flexible or no update comes from the highest remote-config priority among
 * versions between the installed build and the available one. New flexible offers are held back by
 * deny records that denyFlexibleUpdate keeps in AppPreferences. Flexible updates already under way
 * are hidden once delayFlexibleUpdate sets an in-memory flag, installStateChanges streams install
 * progress while collected, and completeUpdate finishes a downloaded update.
 */
package ru.pelrorex.modules.core.ui.delegates.inappupdate

import android.content.Context

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import java.util.Calendar
import java.util.Date
import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.remoteconfig.InAppUpdateRemoteConfig
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.DateTimeUtils
import ru.pelrorex.modules.core.util.extensions.awaitResult
import ru.pelrorex.modules.core.util.extensions.cancellable
import ru.pelrorex.modules.utils.extensions.logExceptionHandler

import timber.log.Timber

class InAppUpdateDelegate @Inject constructor(
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val prefs: AppPreferences,
    private val remoteConfig: InAppUpdateRemoteConfig,
    private val appConfig: ApplicationConfig,
) {
    /**
     * Held only in memory for this instance; only the in-progress branch of mapAppUpdateInfo reads
     * it.
     */
    private var flexibleUpdatesDelayed = false

    internal val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)

    /**
     * The listener is registered only while the flow is collected. WhileSubscribed(5000) keeps
     * that single registration for 5 seconds after the last collector leaves, then awaitClose
     * unregisters it. With no replay, new collectors see only later states.
     */
    val installStateChanges: SharedFlow<InstallState> = callbackFlow {
        val listener = InstallStateUpdatedListener { data -> trySend(data) }
        appUpdateManager.registerListener(listener)
        awaitClose { appUpdateManager.unregisterListener(listener) }
    }.shareIn(coroutineScope, SharingStarted.WhileSubscribed(5000))

    private fun mapAppUpdateInfo(info: AppUpdateInfo): InAppUpdateState {
        return when (info.updateAvailability()) {
            UpdateAvailability.UNKNOWN,
            UpdateAvailability.UPDATE_NOT_AVAILABLE,
                -> InAppUpdateState.NotAvailable

            // For an update already started, the priority is recomputed: an immediate one is
            // offered again as Available, while a flexible one reports Downloaded or InProgress
            // unless this instance was told to delay flexible updates.
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                val updatePriority = getUpdatePriority(info)
                val updateType = getUpdateType(updatePriority)
                if (updateType == null) {
                    InAppUpdateState.NotAvailable
                } else if (updateType == AppUpdateType.IMMEDIATE) {
                    InAppUpdateState.Available(appUpdateManager, info, updateType)
                } else {
                    when (info.installStatus()) {
                        // Use special state for update downloaded state because this state has another scenario
                        InstallStatus.DOWNLOADED -> if (areFlexibleUpdatesDelayed()) {
                            InAppUpdateState.NotAvailable
                        } else {
                            InAppUpdateState.Downloaded
                        }
                        // All others - generic downloading flow
                        else -> if (areFlexibleUpdatesDelayed()) {
                            InAppUpdateState.NotAvailable
                        } else {
                            InAppUpdateState.InProgress(info.installStatus())
                        }
                    }
                }
            }

            // A new update is offered only when its priority is at least 3 and, for a flexible
            // one, the stored deny history allows it.
            UpdateAvailability.UPDATE_AVAILABLE -> {
                val updatePriority = getUpdatePriority(info)
                val updateType = getUpdateType(updatePriority)
                if (updateType != null && shouldRequestUpdate(updateType, info)) {
                    InAppUpdateState.Available(appUpdateManager, info, updateType)
                } else {
                    InAppUpdateState.NotAvailable
                }
            }

            else -> InAppUpdateState.NotAvailable
        }
    }

    /**
     * Returns null when fetching the info failed, since getAppUpdateInfo turns failures into null.
     * Exceptions from mapping become NotAvailable, while CancellationException is rethrown so the
     * calling coroutine still stops.
     */
    suspend fun getUpdateState(): InAppUpdateState? {
        return try {
            val appUpdateInfo = getAppUpdateInfo()
            try {
                appUpdateInfo?.let { mapAppUpdateInfo(it) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                InAppUpdateState.NotAvailable
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            InAppUpdateState.NotAvailable
        }
    }

    fun completeUpdate() {
        appUpdateManager.completeUpdate()
    }

    fun denyFlexibleUpdate() {
        // Runs asynchronously, with errors logged by logExceptionHandler. Refusing the same
        // version again adds one to the stored count; a new version replaces the stored version
        // and restarts the count at 1. The timestamp is refreshed each time, so two refusals of
        // version 120 leave count 2.
        coroutineScope.launch(logExceptionHandler) {
            val appUpdateInfo = getAppUpdateInfo() ?: return@launch
            val versionCode = appUpdateInfo.availableVersionCode()
            var count = 0
            if (prefs.getFlexibleUpdateDenyVersion() == versionCode) {
                count = prefs.getFlexibleUpdateDenyCount()
            } else {
                prefs.setFlexibleInAppUpdatesDenyVersion(versionCode)
            }
            prefs.setFlexibleInAppUpdatesDenyCount(count + 1)
            prefs.setFlexibleInAppUpdatesDenyTimestamp(System.currentTimeMillis())
        }
    }

    fun delayFlexibleUpdate() {
        flexibleUpdatesDelayed = true
    }

    fun areFlexibleUpdatesDelayed(): Boolean {
        return flexibleUpdatesDelayed
    }

    /* Inner */

    private fun shouldRequestUpdate(updateType: Int, appUpdateInfo: AppUpdateInfo): Boolean {
        // Any type other than immediate or flexible gives false.
        if (updateType == AppUpdateType.IMMEDIATE) return true
        if (updateType == AppUpdateType.FLEXIBLE) {
            return !areFlexibleUpdatesDisabled(appUpdateInfo.availableVersionCode())
        }
        return false
    }

    private fun getUpdatePriority(appUpdateInfo: AppUpdateInfo): Int {
        // Only remote entries newer than the installed build and no newer than the available build
        // count, and the highest priority among them wins. For example, installed 100 and
        // available 105 with entries 101→2 and 104→4 give 4.
        return remoteConfig.getUpdates()
            .filter { it.version > appConfig.versionCode && it.version <= appUpdateInfo.availableVersionCode() }
            .maxOfOrNull { it.priority } ?: PRIORITY_LOW
    }

    @AppUpdateType
    private fun getUpdateType(updatePriority: Int): Int? {
        return when {
            updatePriority < 3 -> null
            updatePriority < 5 -> AppUpdateType.FLEXIBLE
            else -> AppUpdateType.IMMEDIATE
        }
    }

    private fun areFlexibleUpdatesDisabled(versionCode: Int): Boolean {
        // A different version is never blocked. For the same version, the offer is blocked after
        // two refusals, within 10 hours of the last one, or on the same calendar day. One refusal
        // at 23:00 allows the offer again from 09:00 the next day.
        if (prefs.getFlexibleUpdateDenyVersion() != versionCode) return false
        if (prefs.getFlexibleUpdateDenyCount() >= 2) return true
        if (System.currentTimeMillis() - prefs.getFlexibleUpdateDenyTimestamp() < 10 * 60 * 60 * 1000) {
            return true
        }
        return isSameDay(
            Date(prefs.getFlexibleUpdateDenyTimestamp()),
            Date()
        )
    }

    private fun isSameDay(date1: Date, date2: Date): Boolean {
        // Calendar.getInstance uses the device's default time zone, so "same day" follows local
        // time.
        val c1 = Calendar.getInstance()
        c1.time = date1
        val c2 = Calendar.getInstance()
        c2.time = date2
        return DateTimeUtils.isSameDay(c1, c2)
    }

    /* Utils */

    private suspend fun getAppUpdateInfo(): AppUpdateInfo? {
        // Failures are logged and become null, and callers treat null as no update information.
        return runCatching { appUpdateManager.appUpdateInfo.awaitResult() }
            .cancellable()
            .onFailure { Timber.e(it) }
            .getOrNull()
    }

    /* Data */

    companion object {
        /**
         * Fallback used when no remote entry matches. It is below 3, so it maps to no update.
         */
        private const val PRIORITY_LOW = 0
    }
}
