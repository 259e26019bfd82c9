/*
 * Exposes the id and type string of the object a teaser points to.
 */
package ru.pelrorex.modules.core.ui.items

interface TeaserItem {
    val teaserObjectId: Long
    val teaserObjectType: String
}
