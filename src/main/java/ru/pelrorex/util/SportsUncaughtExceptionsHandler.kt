package ru.pelrorex.util

import ru.pelrorex.modules.core.util.appreview.AppReviewManager

/**
 * Notes a crash (the app review popup is not offered after a crashed session) and hands the
 * exception on to the handler that was installed before.
 */
class SportsUncaughtExceptionsHandler(
    private val appReviewManager: AppReviewManager
) : Thread.UncaughtExceptionHandler {

    private val defaultHandler: Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        appReviewManager.recordAppCrash()
        defaultHandler?.uncaughtException(thread, throwable)
    }
}
