package ru.pelrorex.modules.core.ui.items

/**
 * Marker of items that show no content of their own (a row kept for its extras or as a request).
 */
interface EmptyItem
