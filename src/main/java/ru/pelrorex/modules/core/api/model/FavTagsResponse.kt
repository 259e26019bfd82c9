/*
 * Holds a list of favorite tag records whose properties can be read from outside but set only
 * inside the class. Each value starts as empty, zero or null until filled, and tagType later feeds
 * Favorite.fromTagType.
 */
package ru.pelrorex.modules.core.api.model

class FavTagsResponse {

    var tags: List<FavoriteInfo> = emptyList()
        private set

    class FavoriteInfo {
        var id: Long = 0
            private set

        var tagId: Long = 0
            private set

        var tagType: Int = 0
            private set

        var countryId: Int = 0
            private set

        var name: String = ""
            private set

        var sportId: Long = 0
            private set

        var logo: String? = null
            private set
    }
}
