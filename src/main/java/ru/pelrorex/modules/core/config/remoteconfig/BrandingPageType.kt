/*
 * Page types on which branding can be enabled, each paired with the name used in the remote config
 * list.
 */
package ru.pelrorex.modules.core.config.remoteconfig

enum class BrandingPageType(val typeName: String) {

    BlogPost("blog_post"),

    Material("material"),

    News("news"),

    NewsList("news_list"),

    BlogList("blog_list"),

    MaterialList("material_list"),

    Unknown("unknown"),
    ;

    companion object {
        fun byName(name: String): BrandingPageType? {
            // Case-insensitive match on typeName, so "NEWS" finds News; a name that matches
            // nothing yields null.
            return entries.firstOrNull { it.typeName.equals(name, ignoreCase = true) }
        }
    }
}
