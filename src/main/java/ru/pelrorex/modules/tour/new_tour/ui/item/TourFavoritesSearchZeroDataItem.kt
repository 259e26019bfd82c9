package ru.pelrorex.modules.tour.new_tour.ui.item

import androidx.annotation.StringRes
import ru.pelrorex.modules.core.ui.items.Item

/** The row shown when the tour's favourites search finds nothing; [textRes] is its text. */
class TourFavoritesSearchZeroDataItem(@StringRes val textRes: Int) : Item()
