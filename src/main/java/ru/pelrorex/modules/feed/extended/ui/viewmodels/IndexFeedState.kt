/*
 * Sealed base for index feed states, so a when over them can be exhaustive.
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels

sealed class IndexFeedState
