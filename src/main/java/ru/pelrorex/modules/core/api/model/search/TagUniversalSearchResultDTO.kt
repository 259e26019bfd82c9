package ru.pelrorex.modules.core.api.model.search

/**
 * The tags found for a search query (one result per sport).
 */
class TagUniversalSearchResultDTO(
    val items: List<TagInfoDTO> = emptyList()
) {

    /** A found tag. */
    class TagInfoDTO(
        val id: Long = 0,
        val tagId: Long = 0,
        val tagName: String? = null,
        val logo: String? = null,
        val sportId: Long = 0,
        val tagType: Int = 0,
        val countryId: Int = 0
    )
}
