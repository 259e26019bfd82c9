/*
 * Makes a "reject" buzz on a view. It uses the view's haptic feedback when both the view and the
 * system setting allow it. Otherwise it drives the vibrator directly for 200 ms.
 */
package ru.pelrorex.modules.core.util

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.view.HapticFeedbackConstants
import android.view.View

object HapticUtils {

    fun performReject(view: View) {
        if (view.isHapticFeedbackEnabled && isHapticSystemEnabled(view.context)) {
            // REJECT exists only from Android R, so older versions fall back to LONG_PRESS.
            view.performHapticFeedback(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) HapticFeedbackConstants.REJECT else HapticFeedbackConstants.LONG_PRESS)
            return
        }

        // Если тактильная отдача отключена, вибрируем напрямую
        val vibrator = view.context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator?.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator?.vibrate(200)
        }
    }

    /**
     * A missing setting reads as 0, which counts as disabled and leads to direct vibration.
     */
    private fun isHapticSystemEnabled(context: Context) =
        Settings.System.getInt(context.contentResolver, Settings.System.HAPTIC_FEEDBACK_ENABLED, 0) != 0
}
