/*
 * Lists the supported ad networks and resolves one from a string by case-insensitive name match,
 * giving null when none match.
 */
package ru.pelrorex.modules.ads.framework.unite

enum class AdNetwork {

    GOOGLE, ADFOX;

    companion object {

        fun byName(name: String): AdNetwork? {
            values().forEach {
                if (it.name.equals(name, ignoreCase = true)) {
                    return it
                }
            }
            return null
        }
    }
}
