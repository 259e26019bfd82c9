/*
 * Maps the application type to a country: TRIBUNE_UA to UA, TRIBUNE_BY to BY, any other type to
 * RU.
 */
package ru.pelrorex.modules.core.l10n

import ru.pelrorex.modules.core.config.app.ApplicationType

enum class CountryCode(val codeName: String) {
    RU("RU"), UA("UA"), BY("BY");

    companion object {
        fun getByApplicationType(type: ApplicationType) = when (type) {
            ApplicationType.TRIBUNE_UA -> UA
            ApplicationType.TRIBUNE_BY -> BY
            else -> RU
        }
    }
}
