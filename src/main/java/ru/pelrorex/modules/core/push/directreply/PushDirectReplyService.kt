package ru.pelrorex.modules.core.push.directreply

import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.pelrorex.modules.core.analytics.core.Analytics
import ru.pelrorex.modules.core.push.NotificationBuilder
import ru.pelrorex.modules.core.services.BaseBroadcastReceiver

import timber.log.Timber

/**
 * Receives the text typed into a push notification's reply field: the handler for the kind of
 * push sends it, then updates the notification. The work runs in the application scope while the
 * broadcast is kept pending.
 */
abstract class PushDirectReplyService : BaseBroadcastReceiver() {

    @Inject
    lateinit var notificationBuilderFactory: NotificationBuilder.Factory

    @Inject
    lateinit var applicationScope: CoroutineScope

    @Inject
    lateinit var analytics: Analytics

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        if (context == null || intent == null) return

        val pendingResult = goAsync()
        applicationScope.launch {
            try {
                val handler = getReceiver(intent)
                val notifier = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                handler.transformNotification(context, notifier, notificationBuilderFactory.create(context))
            } catch (e: Exception) {
                Timber.e(e, "Direct reply failed")
            } finally {
                pendingResult?.finish()
            }
        }
    }

    /** The handler that took the reply from the intent. */
    abstract suspend fun getReceiver(intent: Intent): PushDirectReplyHandler

    override fun inject(context: Context) = Unit
}
