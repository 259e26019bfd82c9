package ru.pelrorex.modules.profile.data.repositories

import javax.inject.Inject
import ru.pelrorex.modules.core.api.model.PagingResult
import ru.pelrorex.modules.core.ui.items.Item
import ru.pelrorex.modules.core.util.paginator.Paginator
import ru.pelrorex.modules.profile.data.model.UserProfile
import ru.pelrorex.modules.profile.data.model.UserTag
import ru.pelrorex.modules.profile.ui.builders.ProfileInfoItemsBuilder

/**
 * The tags a user subscribes to, as list items: the first page is the one the profile was loaded
 * with, later pages are asked for after the last tag id.
 */
class ProfileTagsPagingSource(
    private val userId: Long,
    private val firstPage: PagingResult<String, UserTag>,
    private val repository: ProfileInfoRepository,
    private val itemsBuilder: ProfileInfoItemsBuilder
) : Paginator.Source<String, Item> {

    override suspend fun load(key: String?, count: Int): Paginator.Result.Data<String, Item> {
        val result = if (key == null) firstPage else repository.getUserTags(userId, count, key)
        return Paginator.Result.Data(itemsBuilder.buildTagItems(result.data), result.nextKey)
    }

    class Factory @Inject constructor(
        private val repository: ProfileInfoRepository,
        private val itemsBuilder: ProfileInfoItemsBuilder
    ) {
        fun create(userId: Long, profile: UserProfile): ProfileTagsPagingSource =
            ProfileTagsPagingSource(userId, profile.tags, repository, itemsBuilder)
    }
}
