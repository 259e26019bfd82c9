/*
 * Item that holds a spacing size named dp, with a layout-based VIEW_TYPE.
 */
package ru.pelrorex.modules.core.ui.items

import ru.pelrorex.modules.core.R

class SpaceItem(val dp: Int): Item() {
    companion object {
        val VIEW_TYPE: Int = R.layout.item_space
    }
}
