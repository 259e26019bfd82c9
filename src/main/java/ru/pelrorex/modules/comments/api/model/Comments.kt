/*
 * Holds a list of comments, empty when none is given.
 */
package ru.pelrorex.modules.comments.api.model

data class Comments(
        val comments: List<Comment> = emptyList()
)
