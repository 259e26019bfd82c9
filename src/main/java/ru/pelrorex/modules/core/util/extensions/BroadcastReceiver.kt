/*
 * Turns Android broadcasts into coroutine flows and builds SMS retrieval on them. Each collection
 * of registerReceiver registers its own receiver and unregisters it when collection ends. The
 * app-change and date-change observers only map its intents to Unit. SMS retrieval starts the
 * retriever, listens for its result broadcast and restarts on timeout, while observeSmsRetriever
 * repeats that one-shot call without end.
 */
package ru.pelrorex.modules.core.util.extensions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.retryWhen
import kotlin.coroutines.coroutineContext

fun Context.registerReceiver(filter: IntentFilter): Flow<Intent> {
    return callbackFlow {
        val broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // trySend does not suspend, so onReceive returns at once, and its result is
                // ignored.
                trySend(intent)
            }
        }
        registerReceiver(broadcastReceiver, filter)
        // Keeps the receiver registered until the collector cancels, then unregisters it.
        awaitClose { unregisterReceiver(broadcastReceiver) }
    }
}

fun Context.observeInstalledAppChanges(): Flow<Unit> {
    val filter = IntentFilter().apply {
        addAction(Intent.ACTION_PACKAGE_ADDED)
        addAction(Intent.ACTION_PACKAGE_REMOVED)
        // Package broadcasts carry a package data URI, so without this scheme the filter matches
        // none of them.
        addDataScheme("package")
    }
    return registerReceiver(filter).map { Unit }
}


fun Context.observeDateChanges(): Flow<Unit> {
    val filter = IntentFilter(Intent.ACTION_DATE_CHANGED).apply {
        addAction(Intent.ACTION_TIMEZONE_CHANGED)
        addAction(Intent.ACTION_TIME_CHANGED)
    }
    return registerReceiver(filter).map { Unit }
}

suspend fun Context.awaitSmsRetriever(): String {
    // Signals a retriever timeout so that the retriever is started again
    class TimeOutException : Exception()

    return flow<Unit> {
        SmsRetriever.getClient(this@awaitSmsRetriever).startSmsRetriever().awaitResult()
        emit(Unit)
    }.flatMapConcat {
        // The receiver is registered only after the retriever has started and the flow above has
        // emitted.
        registerReceiver(IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION))
    }.map { intent ->
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as Status
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS -> intent.extras!![SmsRetriever.EXTRA_SMS_MESSAGE] as String
            CommonStatusCodes.TIMEOUT -> throw TimeOutException()
            else -> error(status.statusMessage.toString())
        }
    }.retryWhen { cause, _ ->
        cause is TimeOutException
    }.first()
}

fun Context.observeSmsRetriever(): Flow<String> {
    return flow {
        while (true) {
            // Ends the loop once the collector is cancelled.
            coroutineContext.ensureActive()
            emit(awaitSmsRetriever())
        }
    }
}
