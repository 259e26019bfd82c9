/*
 * Hands out increasing notification ids that survive restarts. At construction the AtomicInteger
 * is read back from a private file, and the counter starts at zero when the read yields nothing or
 * another type. After each get it is written again on the IO dispatcher in the injected scope, and
 * the mutex keeps two saves from writing the file at once.
 */
package ru.pelrorex.modules.core.push

import android.content.Context

import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import ru.pelrorex.modules.utils.IOUtils

class NotificationIdCounter @Inject internal constructor(
    private val context: Context,
    private val coroutineScope: CoroutineScope
) {
    private val counter: AtomicInteger = IOUtils.readFromFile(context, COUNTER_FILENAME) as? AtomicInteger
        ?: AtomicInteger()
    private val mutex = Mutex()

    fun get(): Int {
        // Returns the value from before the increment: a fresh counter gives 0, then 1. The save
        // is asynchronous, so an increment can be lost if the process dies first.
        return counter.getAndIncrement().also {
            saveCounter()
        }
    }

    private fun saveCounter() {
        coroutineScope.launch(Dispatchers.Main) {
            mutex.withLock {
                withContext(Dispatchers.IO) {
                    IOUtils.writeToFile(context, COUNTER_FILENAME, counter)
                }
            }
        }
    }

    companion object {
        private const val COUNTER_FILENAME = "notification_id_storage"
    }
}
