/*
 * Sealed base for feed content states; Loading is one of its cases.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

sealed class FeedContentState
