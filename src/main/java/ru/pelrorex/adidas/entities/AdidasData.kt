/*
 * Bundles event items and post items into one value, with each list paired with its own header
 * item.
 */
package ru.pelrorex.adidas.entities

import ru.pelrorex.adidas.ui.items.AdidasEventItem
import ru.pelrorex.adidas.ui.items.AdidasHeaderItem
import ru.pelrorex.adidas.ui.items.AdidasPostItem

data class AdidasData(
        val eventsHeader: AdidasHeaderItem,
        val events: List<AdidasEventItem>,
        val postsHeader: AdidasHeaderItem,
        val posts: List<AdidasPostItem>
)
