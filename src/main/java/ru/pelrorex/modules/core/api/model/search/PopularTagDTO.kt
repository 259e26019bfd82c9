package ru.pelrorex.modules.core.api.model.search

/**
 * A popular tag (team, player, tournament) offered before the user searches.
 */
class PopularTagDTO(
    val id: Long = 0,
    val tagId: Long = 0,
    val tagName: String? = null,
    val logo: String? = null,
    val sportId: Long = 0,
    val tagType: Int = 0,
    val countryId: Int = 0
)
