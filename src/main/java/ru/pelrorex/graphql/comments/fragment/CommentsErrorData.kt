/*
 * Holds a result's type name and, when present, an error message in a nested value.
 */
package ru.pelrorex.graphql.comments.fragment

data class CommentsErrorData(
    val __typename: String,
    val onErrorInterface: OnErrorInterface?,
) {
    data class OnErrorInterface(
        val message: String,
    )
}
