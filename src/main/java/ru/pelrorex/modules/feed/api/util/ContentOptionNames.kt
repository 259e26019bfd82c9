/*
 * Lists content option names with their JSON strings; isAdvert reports advertising, returning true
 * for advert_material, special, advert or betting_insider, and false for any other name or null.
 */
package ru.pelrorex.modules.feed.api.util

enum class ContentOptionNames(val value: String) {
    ADVERT_MATERIAL("advert_material"),
    SPECIAL("special"),
    ADVERT("advert"),
    TRIBUNA("tribuna"),
    PHOTO("photo"),
    VIDEO("video"),
    LIVE("live");

    companion object {
        @JvmStatic
        fun isAdvert(name: String?): Boolean =
                name == ADVERT_MATERIAL.value ||
                        name == SPECIAL.value ||
                        name == ADVERT.value ||
                        name == ADVERT_MATERIAL.value ||
                        name == "betting_insider"
    }
}
