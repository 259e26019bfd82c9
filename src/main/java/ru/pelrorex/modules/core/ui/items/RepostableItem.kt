package ru.pelrorex.modules.core.ui.items

/**
 * An item the user can repost to their statuses: how often it was reposted and whether by them.
 */
interface RepostableItem {
    val id: Long
    var isAlreadyReposted: Boolean
    var repostCount: Int
    val isOwnItem: Boolean
}
