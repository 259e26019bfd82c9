/*
 * Gives one short 50 ms buzz at the default strength. Nothing happens when the system returns no
 * vibrator service or the device has no vibrator hardware.
 */
package ru.pelrorex.modules.core.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import javax.inject.Inject

/**
 * Short haptic ticks for live events.
 */
class VibratorHelper @Inject constructor(context: Context) {

    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    fun shortVibration() {
        val vibrator = vibrator ?: return
        if (!vibrator.hasVibrator()) return
        // Android 8.0 (API 26) and later take a VibrationEffect. Older releases only have the
        // deprecated call that takes milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(SHORT_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(SHORT_MILLIS)
        }
    }

    private companion object {
        const val SHORT_MILLIS = 50L
    }
}
