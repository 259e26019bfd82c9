package ru.pelrorex.modules.feed.extended.exception

/**
 * The personal feed can't be built: the user follows no tags.
 */
class NotEnoughSubscriptionException : RuntimeException()
