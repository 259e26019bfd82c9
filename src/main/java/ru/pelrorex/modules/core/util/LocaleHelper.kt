/*
 * Wraps a context so it uses the language stored under app_language_tag in the default shared
 * preferences, and also sets that language as the JVM default locale.
 */
package ru.pelrorex.modules.core.util

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.preference.PreferenceManager
import java.util.Locale

object LocaleHelper {

    fun onAttach(base: Context): Context {
        // On Android 13 and later the context is returned unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return base
        }
        val preferences = PreferenceManager.getDefaultSharedPreferences(base)
        val currentLanguage = preferences.getString("app_language_tag", null)
        // A missing or empty tag keeps the system locale.
        if (currentLanguage.isNullOrEmpty()) {
            return base
        }
        val locale = Locale.forLanguageTag(currentLanguage)
        Locale.setDefault(locale)
        val configuration = base.resources.configuration
        configuration.setLocale(locale)
        return base.createConfigurationContext(configuration)
    }
}
