/*
 * Page types on which the catfish sticker can be shown, with their remote config names; byName
 * matches case-insensitively and returns null for anything else, and MainCategory is listed as
 * "category_main".
 */
package ru.pelrorex.modules.core.config.remoteconfig

enum class CatfishStickerPageType(val typeName: String) {

    Main("main"),

    MainCategory("category_main"),

    NewsList("news_list"),

    MaterialList("material_list"),

    Unknown("unknown"),
    ;

    companion object {
        fun byName(name: String): CatfishStickerPageType? {
            return entries.firstOrNull { it.typeName.equals(name, ignoreCase = true) }
        }
    }
}
