/*
 * Item whose view type is whatever layout resource id the caller passes.
 */
package ru.pelrorex.modules.match.ui.items

import androidx.annotation.LayoutRes

import ru.pelrorex.modules.core.ui.items.Item

@Deprecated("")
class LegacyHeaderItem(
    @LayoutRes
    override val viewType: Int
) : Item(
)
