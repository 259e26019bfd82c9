/*
 * Builds recommender Interaction records for user actions on a piece of content. Each factory
 * passes the content id, the type name, an action name and the current time, formatted with the
 * pattern "yyyy-MM-dd'T'HH:mm:ssZ". Only the rating factory adds an ActionRating. The time is read
 * when the record is built, not when it is sent, so an Interaction built early and sent later
 * carries its build time. These records are the kind that RecommenderHelper.sendData wraps and
 * sends.
 */
package ru.pelrorex.modules.core.api.helper

import android.content.Context

import java.util.Calendar

import ru.pelrorex.modules.core.api.model.recommender.Action
import ru.pelrorex.modules.core.api.model.recommender.ActionRating
import ru.pelrorex.modules.core.api.model.recommender.ContentType
import ru.pelrorex.modules.core.api.model.recommender.Interaction
import ru.pelrorex.modules.core.util.DateTimeUtils

class InteractionHelper {
    companion object {
        /**
         * The rating is passed to ActionRating unchanged, with no range check.
         */
        fun getInteractionForRating(
            context: Context,
            contentId: String,
            contentType: ContentType,
            rating: Int
        ): Interaction = Interaction(
            contentId,
            contentType.typeName,
            Action.RATE.actionName,
            DateTimeUtils.format(context, Calendar.getInstance().timeInMillis, "yyyy-MM-dd'T'HH:mm:ssZ"),
            ActionRating(rating)
        )

        /**
         * This and the remaining factories use the four-argument Interaction form, without a
         * rating.
         */
        fun getInteractionForView(
            context: Context,
            contentId: String,
            contentType: ContentType
        ): Interaction = Interaction(
            contentId,
            contentType.typeName,
            Action.VIEW.actionName,
            DateTimeUtils.format(context, Calendar.getInstance().timeInMillis, "yyyy-MM-dd'T'HH:mm:ssZ")
        )

        fun getInteractionForShare(
            context: Context,
            contentId: String,
            contentType: ContentType
        ): Interaction = Interaction(
            contentId,
            contentType.typeName,
            Action.SHARE.actionName,
            DateTimeUtils.format(context, Calendar.getInstance().timeInMillis, "yyyy-MM-dd'T'HH:mm:ssZ")
        )

        fun getInteractionForComment(
            context: Context,
            contentId: String,
            contentType: ContentType
        ): Interaction = Interaction(
            contentId,
            contentType.typeName,
            Action.COMMENT.actionName,
            DateTimeUtils.format(context, Calendar.getInstance().timeInMillis, "yyyy-MM-dd'T'HH:mm:ssZ")
        )

        /**
         * Differs from getInteractionForRecView only in the action: REC_CLICK here, REC_VIEW
         * there.
         */
        fun getInteractionForRecClick(
            context: Context,
            contentId: String,
            contentType: ContentType
        ): Interaction = Interaction(
            contentId,
            contentType.typeName,
            Action.REC_CLICK.actionName,
            DateTimeUtils.format(context, Calendar.getInstance().timeInMillis, "yyyy-MM-dd'T'HH:mm:ssZ")
        )

        fun getInteractionForRecView(
            context: Context,
            contentId: String,
            contentType: ContentType
        ): Interaction = Interaction(
            contentId,
            contentType.typeName,
            Action.REC_VIEW.actionName,
            DateTimeUtils.format(context, Calendar.getInstance().timeInMillis, "yyyy-MM-dd'T'HH:mm:ssZ")
        )
    }
}
