/*
 * Picks the community rules page URL for the country matched by the application type in
 * ApplicationConfig.
 */
package ru.pelrorex.modules.core.api.util

import ru.pelrorex.modules.core.config.app.ApplicationConfig
import ru.pelrorex.modules.core.l10n.CountryCode

object UrlConsts {

    fun getRulesUrl(config: ApplicationConfig) : String {
        val code = CountryCode.getByApplicationType(config.applicationType)

        // The when is exhaustive over CountryCode, so a new country must get its own URL here.
        return when (code) {
            CountryCode.RU -> "https://www.portal.example/community/blogs/author/2792305.html"
            CountryCode.UA -> "https://ua.portal.example/docs/agreement/"
            CountryCode.BY -> "https://by.portal.example/docs/agreement/"
        }
    }
}
