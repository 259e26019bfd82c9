package ru.pelrorex.modules.feed.extended.entities.personalfeed

import ru.pelrorex.modules.core.ui.items.Item

/**
 * A loaded personal feed page: the list items built from its documents and its paging state.
 */
data class PersonalFeedInfo(
    val items: List<Item>,
    val state: PersonalFeedState
)
