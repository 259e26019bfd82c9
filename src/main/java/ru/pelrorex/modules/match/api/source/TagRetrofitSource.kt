/*
 * Suspend wrapper that fetches a tag's info from TagApi by id and returns the API's TagInfo
 * unchanged.
 */
package ru.pelrorex.modules.match.api.source

import javax.inject.Inject

import ru.pelrorex.modules.core.api.TagApi
import ru.pelrorex.modules.core.api.model.TagInfo

class TagRetrofitSource @Inject constructor(
        private val api: TagApi
) {

    suspend fun getTagInfo(tagId: Long): TagInfo {
        return api.getTagInfo(tagId)
    }
}
