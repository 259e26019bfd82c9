/*
 * Enumerates document kinds with a numeric id, wire name, analytics name and app-link host, and
 * finds entries by each key through a linear scan of values().
 */
package ru.pelrorex.modules.core.api.params

/**
 * An entry that omits them gets analyticsName equal to typeName and an empty appLinkHost; MATERIAL
 * overrides both, giving analytics name article and host material.
 */
enum class DocType constructor(
    val id: Int, val typeName: String, val analyticsName: String = typeName, val appLinkHost: String = "") {

    BLOG_POST(1, "blog_post", appLinkHost = "blog_post"),
    FORUM(2, "forum"),
    MATERIAL(3, "material", "article", "material"),
    PHOTOGALLERY(4, "photogallery", "photo", "photo"),
    PHOTO(5, "photo",appLinkHost = "photo"),
    CONFERENCE(6, "conference"),
    NEWS(7, "news", appLinkHost = "news"),
    STATUS(8, "status", appLinkHost = "status"),
    RUMOUR(9, "rumour"),
    VIDEOGALLERY(10, "videogallery"),
    VIDEO(11, "video"),
    MATCH(12, "match"),
    TREND(13, "trends"),
    POLL(14, "poll"),
    TAG(15, "tag"),
    USER(16, "user"),
    BLOG(17, "blog"),

    COMMENT(1918, "comment"),
    POLL_VARIANT(1901, "poll_variant"),
    SECTION_TITLE(1912, "section_title"),
    SECTION_BUTTON(1917, "section_button"),
    PERSONAL_DIGEST(1920, "personal_digest",appLinkHost = "personal_digest");
    companion object {
        /**
         * Deprecated so new code does not silently map an unknown id to NEWS; use byIdOrNull instead.
         */
        @Deprecated("Не должно быть значения по умолчанию", level = DeprecationLevel.WARNING)
        fun byId(id: Int): DocType = byIdOrNull(id) ?: NEWS

        fun byIdOrNull(id: Int) = values().find { it.id == id }

        /**
         * Case-insensitive match on typeName only, so "PHOTO" gives PHOTO, while "article" gives
         * null because analyticsName is not searched.
         */
        fun byName(name: String) = values().find { it.typeName.equals(name, ignoreCase = true) }

        /**
         * Returns the first declared match: PHOTOGALLERY and PHOTO both use host photo, so "photo"
         * resolves to PHOTOGALLERY.
         */
        fun byAppLinkHost(host: String) = values().find { it.appLinkHost.equals(host, ignoreCase = true) }
    }
}
