package ru.pelrorex.modules.core.ui.viewmodels

/**
 * Marker for an event a screen sends to its view model.
 */
interface UIEvent
