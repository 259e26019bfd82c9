/*
 * Parcelable choice of which comments to load: an order-based query, a fixed id list, or a single
 * id. Both id-based modes always report NEW order.
 */
package ru.pelrorex.modules.comments.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.pelrorex.modules.core.api.model.CommentTier
import ru.pelrorex.modules.core.util.CommentsOrder

sealed class CommentsMode : Parcelable {

    abstract val tier: CommentTier?

    abstract val order: CommentsOrder

    /**
     * When not given, count defaults to Integer.MAX_VALUE and tier defaults to null.
     */
    @Parcelize
    data class Default(
        override val order: CommentsOrder,
        override val tier: CommentTier? = null,
        val count: Int = Integer.MAX_VALUE,
    ) : CommentsMode()

    /**
     * Always reports tier ONE. FixedIds and Single are plain classes, so equality is by reference.
     */
    @Parcelize
    class FixedIds(val ids: List<String>) : CommentsMode() {
        override val tier: CommentTier
            get() = CommentTier.ONE
        override val order: CommentsOrder
            get() = CommentsOrder.NEW
    }

    @Parcelize
    class Single(val id: String, override val tier: CommentTier?) : CommentsMode() {
        override val order: CommentsOrder
            get() = CommentsOrder.NEW
    }
}
