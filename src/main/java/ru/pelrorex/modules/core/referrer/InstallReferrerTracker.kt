/*
 * Reads the Play install referrer once and hands it to ReferrerRepository. trackReferrer checks a
 * persisted flag and the session counter, then checkInstallReferrer connects asynchronously. The
 * listener stores the referrer, sets the flag and closes the connection.
 */
package ru.pelrorex.modules.core.referrer

import android.app.Application
import android.content.Context
import android.os.RemoteException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import dagger.Lazy
import javax.inject.Inject
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.user.SessionManager
import ru.pelrorex.modules.core.util.extensions.boolean
import timber.log.Timber

class InstallReferrerTracker @Inject constructor(
    internal val repository: Lazy<ReferrerRepository>,
    private val sessionManager: SessionManager,
    prefs: AppPreferences
) {

    /**
     * Stored in app preferences, so once set it survives restarts and stops every later check.
     */
    private var referrerChecked by prefs.adapter.preferences.boolean("referrer_checked", false)

    fun trackReferrer(app: Application) {
        // The lookup is also skipped once the session counter is above 1.
        if (referrerChecked || sessionManager.currentSession > 1) {
            return
        }
        checkInstallReferrer(app)
    }

    private fun checkInstallReferrer(context: Context) {
        val client = InstallReferrerClient.newBuilder(context).build()
        client.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        val response = client.installReferrer
                        val query = response.installReferrer
                        // The repository is created only when a referrer actually arrives.
                        repository.get().saveReferrer(query)

                        Timber.d("REFERRER = $query")
                    } catch (e: RemoteException) {
                        Timber.e(e)
                    }
                }

                // Set after any finished setup, including non-OK codes and a RemoteException, so
                // those outcomes are not retried.
                referrerChecked = true
                client.endConnection()
            }

            // Nothing happens on disconnect and the flag stays unset, so a later trackReferrer
            // call tries again.
            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }
}
