package ru.pelrorex.modules.feed.ui.holders.content.structuredbody

import android.view.View
import ru.pelrorex.modules.feed.ui.items.content.structuredbody.DotsDividerItem

/**
 * The dots that divide parts of a structured body; the layout draws them, nothing is bound.
 */
class DotsDividerHolder(itemView: View) : StructuredBodyHolder<DotsDividerItem>(itemView)
