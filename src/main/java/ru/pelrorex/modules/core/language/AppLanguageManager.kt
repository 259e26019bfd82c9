/*
 * Holds the app language, cached in memory, persisted as a tag in preferences and applied to
 * AppCompat as the application locale. The getter resolves it lazily from the first application
 * locale and falls back to RU. Both setLanguage and onConfigurationChanged replace the cached
 * value. Only setLanguage also emits on languageChanges and, below Android 13, restarts the
 * process.
 */
package ru.pelrorex.modules.core.language

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.jakewharton.processphoenix.ProcessPhoenix
import javax.inject.Inject
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.pelrorex.modules.core.applinks.core.AppLink
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationType
import ru.pelrorex.modules.core.user.AppPreferences
import ru.pelrorex.modules.core.util.extensions.boolean
import ru.pelrorex.modules.core.util.extensions.stringNullable

class AppLanguageManager @Inject constructor(
    private val context: Context,
    appPrefs: AppPreferences,
    private val appConfig: ApplicationConfig
) {

    // Every change of the cached language is also persisted as its tag
    private var _language: Language? = null
        set(value) {
            field = value
            langTagPref = value?.tag
        }

    /**
     * Set by every setLanguage call; isInitialized reads it only for the multi-language app.
     */
    private var initialized: Boolean by appPrefs.adapter.preferences.boolean("language_initialized", false)

    private var langTagPref: String? by appPrefs.adapter.preferences.stringNullable("app_language_tag")

    val language: Language
        get() {
            _language?.let { return it }
            // With nothing cached, the first application locale decides, e.g. "pt_BR" gives PT_BR;
            // an empty list or an unmatched locale gives RU.
            val currentLocale = AppCompatDelegate.getApplicationLocales()[0] ?: return Language.RU
            val language = Language.byLocale(currentLocale.toString()) ?: Language.RU
            _language = language
            return language
        }

    fun getSupportedLanguages() = Language.values().toList()

    fun setLanguage(language: Language, link: AppLink? = null) {
        // Read before overwriting so a real change can be detected; the read may itself resolve
        // and cache the language.
        val oldLang = this.language
        _language = language
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(language.tag))
        initialized = true

        if (oldLang != language) {
            _languageChanges.tryEmit(Unit)
            // Below Android 13 the process is restarted, relaunching into the link's URI within
            // this package when a link is given.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                if (link != null) {
                    val intent = Intent().apply {
                        data = link.uri
                        `package` = context.packageName
                    }
                    ProcessPhoenix.triggerRebirth(context, intent)
                } else {
                    ProcessPhoenix.triggerRebirth(context)
                }
            }
        }
    }

    /**
     * No replay and one buffered slot that drops the oldest, so tryEmit never fails and late
     * subscribers miss earlier changes.
     */
    private val _languageChanges = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val languageChanges: SharedFlow<Unit> = _languageChanges.asSharedFlow()

    fun onConfigurationChanged(newConfig: Configuration) {
        // Unlike setLanguage, this neither emits a change nor restarts; an unmatched locale caches
        // RU.
        val currentLocale = newConfig.locales[0]!!.toString()
        val language = Language.byLocale(currentLocale)
        _language = language ?: Language.RU
    }

    fun setLanguageFromGeo(countryCode: String) {
        if (!isMultiLangApp()) {
            return
        }

        // Only "br", in any case, selects PT_BR; every other country code selects RU.
        val language = when (countryCode.lowercase()) {
            "br" -> Language.PT_BR
            else -> Language.RU
        }
        setLanguage(language)
    }

    fun isInitialized(): Boolean {
        if (!isMultiLangApp()) {
            return true
        }

        return initialized
    }

    fun isMultiLangApp() =
        appConfig.applicationType == ApplicationType.SCORES_AND_VIDEO

    companion object
}
