/*
 * Lists the supported languages, each with its display name resource, Android locale string,
 * locale tag, country id, push and GraphQL languages and domain.
 */
package ru.pelrorex.modules.core.language

import androidx.annotation.StringRes
import ru.pelrorex.modules.core.R
import ru.pelrorex.modules.core.push.PushLanguage

enum class Language(
    @StringRes val nameResId: Int,
    val androidLocale: String,
    val tag: String,
    private var countryId: Int,
    val pushLanguage: PushLanguage,
    val domain: String,
    val graphQlLanguage: String
) {
    PT_BR(
        nameResId = R.string.locale_pt_br,
        androidLocale = "pt_BR",
        tag = "pt-BR",
        countryId = 1296,
        pushLanguage = PushLanguage.EN,
        domain = "br",
        graphQlLanguage = "en"
    ),
    RU(
        nameResId = R.string.locale_ru,
        androidLocale = "ru",
        tag = "ru",
        countryId = 1285,
        pushLanguage = PushLanguage.RU,
        domain = "ru",
        graphQlLanguage = "ru"
    );

    companion object {
        fun byName(name: String?) = values().find { it.name == name }
        /**
         * Matches the Locale string form such as "pt_BR", not the tag "pt-BR"; null or an
         * unmatched value gives null.
         */
        fun byLocale(locale: String?) = values().find { it.androidLocale == locale }
    }
}
