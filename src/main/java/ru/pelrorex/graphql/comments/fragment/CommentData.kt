/*
 * Immutable value holder for one comment: its text, publish time, author, plus and minus rating
 * counts, and flags, with a nested type for each sub-object. The parent comment and the donation
 * may be null.
 */
package ru.pelrorex.graphql.comments.fragment

import ru.pelrorex.graphql.type.OrderStatus

data class CommentData(
    val id: String,
    val text: String,
    val published: Published,
    val author: Author,
    val rating: Rating,
    val parentComment: ParentComment?,
    val donation: Donation?,
    val linksEnabled: Boolean,
    val isInBlacklist: Boolean,
    val isDeleted: Boolean,
) {
    data class Published(
        val epoch: Int,
    )

    data class Author(
        val id: String,
        val nick: String,
        val picture: Picture?,
        val blocked: Boolean,
        val balls: Int,
        val rate: Rate,
    )

    data class Picture(
        val url: String,
    )

    data class Rate(
        val points: Int,
    )

    data class Rating(
        val plus: Int,
        val minus: Int,
    )

    /**
     * The comment being replied to. Its author is the slimmer Author1, so only id, nick and
     * blocked are known for that author, with no picture, balls or rate.
     */
    data class ParentComment(
        val id: String,
        val author: Author1,
        val text: String,
        val isInBlacklist: Boolean,
        val isDeleted: Boolean,
    )

    data class Author1(
        val id: String,
        val nick: String,
        val blocked: Boolean,
    )

    data class Donation(
        val amount: Double,
        val status: OrderStatus,
    )
}
