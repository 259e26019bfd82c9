/*
 * Derives feature flags from the application type and the current language. For the multi-language
 * type, authorization, subscription, content and match coefficients are enabled only while the
 * language is RU, and the multilanguage API is used exactly when it is not. Other types enable
 * every feature and never use that API.
 */
package ru.pelrorex.modules.core.language

import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationType

class LanguageFeatures @Inject constructor(
    private val appConfig: ApplicationConfig,
    private val appLanguageManager: AppLanguageManager
) {

    /**
     * Использовать мультиязычное api
     */
    val useMultilangApi: Boolean
        get() = when (appConfig.applicationType) {
            ApplicationType.SCORES_AND_VIDEO -> {
                // Each read goes through the manager's getter, so the flag follows the latest
                // setLanguage or configuration change.
                appLanguageManager.language != Language.RU
            }
            else -> false
        }

    /**
     * Поддерживается авторизация
     */
    fun isAuthSupported() = when (appConfig.applicationType) {
        ApplicationType.SCORES_AND_VIDEO -> {
            appLanguageManager.language == Language.RU
        }
        else -> true
    }

    /**
     * Поддерживается подписка
     */
    fun isSubscriptionSupported() = when (appConfig.applicationType) {
        ApplicationType.SCORES_AND_VIDEO -> {
            appLanguageManager.language == Language.RU
        }
        else -> true
    }

    /**
     * Контент
     * Новости/блоги/видео
     */
    fun isContentSupported() = when (appConfig.applicationType) {
        ApplicationType.SCORES_AND_VIDEO -> {
            appLanguageManager.language == Language.RU
        }
        else -> true
    }

    fun isMatchCoefsSupported() = when (appConfig.applicationType) {
        ApplicationType.SCORES_AND_VIDEO -> {
            appLanguageManager.language == Language.RU
        }
        else -> true
    }
}
