/*
 * Chooses the app-wide AppCompat night mode from two stored flags, the Android version and whether
 * the device looks like MIUI, then hands it to AppCompatDelegate.setDefaultNightMode. MIUI
 * detection tries several intents and, as a last resort, reads a system property by running
 * getprop. The companion isNightModeEnabled reports the night mode in effect for a given Resources
 * configuration.
 */
package ru.pelrorex.modules.core.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import dagger.Reusable
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import javax.inject.Inject
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.boolean

@Reusable
class NightModeHelper @Inject constructor(
    private val appContext: Context,
    appPreferences: AppPreferences
) {

    /**
     * Reads true when the key is absent, so the automatic mode is on until something stores false.
     */
    private var nightThemeAutoEnabled by appPreferences.adapter.preferences.boolean("\$dark_theme_auto", true)
    private var nightThemeEnabled by appPreferences.adapter.preferences.boolean("\$dark_theme", false)

    init {
        // Checked before any write, so a missing key marks the first launch; storing true creates
        // the key and later launches are no longer treated as first.
        val isFirstLaunch = !appPreferences.adapter.has("\$dark_theme_auto")
        if (isFirstLaunch && !nightThemeEnabled) {
            nightThemeAutoEnabled = true
        }
    }

    fun applyNightModeSettings() {
        // Below Android Q the result is always MODE_NIGHT_NO. From Q on, the first matching case
        // wins: with auto off and dark off, a MIUI device gets MODE_NIGHT_FOLLOW_SYSTEM and any
        // other device gets MODE_NIGHT_NO.
        val nightMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            when {
                nightThemeAutoEnabled -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                nightThemeEnabled -> AppCompatDelegate.MODE_NIGHT_YES
                isMIUI(appContext) -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
        } else {
            AppCompatDelegate.MODE_NIGHT_NO
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    /**
     * Stops at the first of four intents that resolves to an activity; only when none resolve does
     * a non-empty ro.miui.ui.version.name property decide.
     */
    private fun isMIUI(context: Context): Boolean {
        var isMiui = false
        var intent = Intent("miui.intent.action.OP_AUTO_START")
            .addCategory(Intent.CATEGORY_DEFAULT)
        isMiui = isIntentResolved(context, intent)
        if (!isMiui) {
            intent = Intent().setComponent(ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"))
            isMiui = isIntentResolved(context, intent)
            if (!isMiui) {
                intent = Intent("miui.intent.action.POWER_HIDE_MODE_APP_LIST")
                    .addCategory(Intent.CATEGORY_DEFAULT)
                isMiui = isIntentResolved(context, intent)
                if (!isMiui) {
                    intent = Intent().setComponent(ComponentName("com.miui.securitycenter", "com.miui.powercenter.PowerSettings"))
                    isMiui = isIntentResolved(context, intent)
                    if (!isMiui) {
                        isMiui = getSystemProperty("ro.miui.ui.version.name")?.isNotEmpty() == true
                    }
                }
            }
        }
        return isMiui
    }

    private fun isIntentResolved(context: Context, intent: Intent): Boolean {
        return context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null
    }

    /**
     * Returns the first line that getprop prints, or null on IOException; the finally block closes
     * the reader and only logs a failure to close.
     */
    private fun getSystemProperty(propName: String?): String? {
        val line: String?
        var input: BufferedReader? = null
        return try {
            val p = Runtime.getRuntime().exec("getprop $propName")
            input = BufferedReader(InputStreamReader(p.inputStream), 1024)
            line = input.readLine()
            input.close()
            line
        } catch (ex: IOException) {
            null
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        fun isNightModeEnabled(resources: Resources): Boolean {
            // Masks uiMode down to its night bits, so only UI_MODE_NIGHT_YES gives true and
            // UI_MODE_NIGHT_UNDEFINED gives false.
            val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return currentNightMode != Configuration.UI_MODE_NIGHT_NO
                && currentNightMode == Configuration.UI_MODE_NIGHT_YES
        }
    }
}
