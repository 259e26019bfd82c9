/*
 * Country codes with numeric ids, looked up by code string.
 */
package ru.pelrorex.modules.core.repositories.model

enum class GeoCountry(val id: Int, val value: String) {
    RU(1285, "RU"),
    BY(1302, "BY"),
    UA(1317, "UA"),
    KZ(1290, "KZ"),
    UZ(1298, "UZ"),
    OTHERS(0, "OTHERS"),
    UNDEFINED(0, "UNDEFINED");

    companion object {
        /**
         * Matching ignores case, so "ru" gives RU. Null or blank input gives UNDEFINED, and an
         * unlisted code such as "DE" gives OTHERS.
         */
        @JvmStatic
        fun getByName(ids: String?): GeoCountry =
            if (ids.isNullOrBlank()) UNDEFINED else GeoCountry.values().find { it.value.equals(ids, ignoreCase = true) }
                ?: OTHERS
    }
}
