package ru.pelrorex.modules.feed.extended.exception

/**
 * The personal feed has no further page (the server ended it or answered with another status).
 */
class NoMorePagesException : RuntimeException()
