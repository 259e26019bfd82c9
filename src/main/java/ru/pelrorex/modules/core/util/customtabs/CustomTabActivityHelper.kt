package ru.pelrorex.modules.core.util.customtabs

import android.content.ComponentName
import android.content.Context
import android.net.Uri
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import ru.pelrorex.modules.core.util.customtabs.internal.CustomTabsHelper

/**
 * Keeps a connection to the Custom Tabs browser while [lifecycle] is started, so pages can be
 * pre-loaded with [mayLaunchUrl] before the user opens them.
 */
class CustomTabActivityHelper @JvmOverloads constructor(
    context: Context,
    lifecycle: Lifecycle,
    private val connectionCallback: ConnectionCallback? = null,
    private val navigationCallback: CustomTabsCallback? = null,
) : DefaultLifecycleObserver {

    private val context = context.applicationContext
    private var client: CustomTabsClient? = null
    private var connection: CustomTabsServiceConnection? = null

    /** The session pages are pre-loaded in; null while not connected. */
    var session: CustomTabsSession? = null
        private set

    init {
        lifecycle.addObserver(this)
    }

    override fun onStart(owner: LifecycleOwner) {
        if (client != null) return
        val packageName = CustomTabsHelper.getPackageNameToUse(context) ?: return
        val serviceConnection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                this@CustomTabActivityHelper.client = client
                client.warmup(0L)
                session = client.newSession(navigationCallback)
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                client = null
                session = null
            }
        }
        if (CustomTabsClient.bindCustomTabsService(context, packageName, serviceConnection)) {
            connection = serviceConnection
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        connection?.let { context.unbindService(it) }
        connection = null
        client = null
        session = null
    }

    /**
     * Tells the browser the user is likely to open [uri]; false when not connected.
     */
    fun mayLaunchUrl(uri: Uri): Boolean = session?.mayLaunchUrl(uri, null, null) ?: false
}
