package ru.pelrorex.modules.profile.data.model

import ru.pelrorex.modules.storage.model.match.TagType

/**
 * A tag the user subscribes to: id is the object the tag stands for (team, player, ...), tagId the
 * tag itself; sportId is -1 for a tag without a sport.
 */
class UserTag(
        val id: Long,
        val tagId: Long,
        val name: String,
        val image: String?,
        val subscribers: Int,
        val type: TagType,
        val sportId: Long
)
