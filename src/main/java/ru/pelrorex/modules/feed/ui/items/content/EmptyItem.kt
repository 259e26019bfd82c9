/*
 * Marker interface with no members, used to tag items as empty.
 */
package ru.pelrorex.modules.feed.ui.items.content

interface EmptyItem
