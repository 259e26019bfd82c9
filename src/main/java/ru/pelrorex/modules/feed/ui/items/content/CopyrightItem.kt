package ru.pelrorex.modules.feed.ui.items.content

/**
 * Marks the items that close a document's body (source, authors, who published it), after which
 * the items that follow the body are put.
 */
interface CopyrightItem
