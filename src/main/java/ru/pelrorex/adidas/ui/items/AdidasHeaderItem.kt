/*
 * Carries a header's title resource id, which defaults to 0.
 */
package ru.pelrorex.adidas.ui.items

import ru.pelrorex.modules.core.ui.items.Item

class AdidasHeaderItem(val title: Int = 0) : Item()
