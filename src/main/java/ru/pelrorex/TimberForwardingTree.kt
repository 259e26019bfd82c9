package ru.pelrorex

import android.util.Log
import ru.pelrorex.modules.core.util.crashlytics.CrashlyticsLogger
import timber.log.Timber

/**
 * Forwards what the app logs through Timber to the crash reports: warnings and errors that carry
 * an exception are recorded with it, in every build.
 */
class TimberForwardingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority < Log.WARN || t == null) return
        CrashlyticsLogger.logException(t)
    }
}
