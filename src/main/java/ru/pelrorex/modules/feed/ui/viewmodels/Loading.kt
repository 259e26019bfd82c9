package ru.pelrorex.modules.feed.ui.viewmodels

/**
 * Single shared feed content state instance, usable only inside this module.
 */
internal object Loading : FeedContentState()
