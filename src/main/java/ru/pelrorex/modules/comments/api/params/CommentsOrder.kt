/*
 * Comment sort orders, each declared with a numeric id and a string.
 */
package ru.pelrorex.modules.comments.api.params

enum class CommentsOrder(id: Int, value: String) {
    NEW(0, "new"),
    OLD(3, "old"),
    TOP(1, "top10"),
    ACTUAL(2, "actual");

    companion object
}
