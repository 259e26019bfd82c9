/*
 * Base for every match snippet row. The companion functions let callers compare two rows of
 * unknown kind, and only same-class rows reach the subclass checks.
 */
package ru.pelrorex.modules.feed.ui.items.content.structuredbody.matchsnippet

import ru.pelrorex.modules.core.ui.items.Item

abstract class MatchSnippetItem<T>(
    val matchId: Long,
) : Item() {
    protected abstract fun areItemsTheSame(other: T): Boolean
    protected abstract fun areContentsTheSame(other: T): Boolean

    companion object {
        fun <T> areItemsTheSame(first: MatchSnippetItem<T>, other: MatchSnippetItem<*>): Boolean {
            // The class check runs first and && short-circuits, so the unchecked cast only ever
            // hands over an instance of the same subclass.
            return first::class == other::class && first.areItemsTheSame(other as T)
        }

        fun <T> areContentsTheSame(first: MatchSnippetItem<T>, other: MatchSnippetItem<*>): Boolean {
            return first::class == other::class && first.areContentsTheSame(other as T)
        }
    }
}
