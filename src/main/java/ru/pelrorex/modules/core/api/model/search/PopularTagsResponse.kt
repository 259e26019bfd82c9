package ru.pelrorex.modules.core.api.model.search

/**
 * The popular tags of a sport and tag type.
 */
class PopularTagsResponse(
    val result: List<PopularTagDTO> = emptyList()
)
