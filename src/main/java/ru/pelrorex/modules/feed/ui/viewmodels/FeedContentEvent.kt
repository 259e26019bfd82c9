/*
 * Sealed base for feed content events, visible only inside this module.
 */
package ru.pelrorex.modules.feed.ui.viewmodels

internal sealed class FeedContentEvent
