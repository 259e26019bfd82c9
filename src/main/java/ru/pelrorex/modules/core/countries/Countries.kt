/*
 * Maps short country codes to numeric ids. Lookup by code is exact and case-sensitive, and any
 * unknown code falls back to RU.
 */
package ru.pelrorex.modules.core.countries

enum class Countries(val id: Int, val sname: String) {
    RU(1285, "RU"),
    UA(1317, "UA"),
    BY(1302, "BY"),
    KZ(1290, "KZ"),
    UZ(1298, "UZ");

    companion object {
        fun byShortName(name: String): Countries {
            values().forEach {
                if (name == it.sname) return it
            }
            return RU
        }
    }
}
