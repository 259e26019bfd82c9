package ru.pelrorex.modules.core.ui.viewmodels

/**
 * Marker for a state a view model publishes to its screen.
 */
interface UIState
