/*
 * Empty-state item with image, action and message resource ids, each 0 by default. Data-class
 * equality compares all three.
 */
package ru.pelrorex.modules.core.ui.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ru.pelrorex.modules.core.ui.adapters.delegates.search.ZeroDataAdapterDelegate

data class ZeroDataItem(
    @DrawableRes val image: Int = 0,
    @StringRes val action: Int = 0,
    @StringRes val message: Int = 0
) : Item() {
    override val viewType: Int
        get() = ZeroDataAdapterDelegate.VIEW_TYPE
}
