/*
 * Supplies the privacy policy and agreement URLs from ApplicationConfig; only for the
 * scores-and-video configuration does the policy URL vary with the current app language.
 */
package ru.pelrorex.modules.core.repositories

import javax.inject.Inject
import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.config.app.ApplicationConfig.Companion.isScoresAndVideo
import ru.pelrorex.modules.core.language.AppLanguageManager
import ru.pelrorex.modules.core.language.Language

class PrivacyPolicyRepository @Inject constructor(
    private val appLanguageManager: AppLanguageManager,
    private val appConfig: ApplicationConfig,
) {

    val privacyPolicyUrl: String
        get() = if (appConfig.isScoresAndVideo) scoresAndVideoUrl else appConfig.privacyPolicyUrl

    private val scoresAndVideoUrl: String
        get() = when (appLanguageManager.language) {
            Language.PT_BR -> "https://docs.google.com/document/d/1PpLVVf50roaahmp1Sl1TKtwJ8B3fRstqV547UwWe3CQ"
            Language.RU -> appConfig.privacyPolicyUrl
        }

    val agreementUrl: String
        get() = appConfig.agreementUrl
}
