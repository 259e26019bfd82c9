/*
 * Parcelable key identifying one item by its ids and document type.
 */
package ru.pelrorex.modules.core.api.datasource.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.pelrorex.modules.core.api.params.DocType

@Parcelize
data class ItemParams(val id: Long, val postId: Long, val docType: DocType, val isRecommendation: Boolean = false) : Parcelable {
    /**
     * A positive postId wins: id 5 with postId 0 gives 5, and with postId 9 gives 9.
     */
    val finalObjectId: Long
        get() = if (postId > 0) postId else id
}
