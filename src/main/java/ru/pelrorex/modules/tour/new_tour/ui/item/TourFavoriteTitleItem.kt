package ru.pelrorex.modules.tour.new_tour.ui.item

import ru.pelrorex.modules.core.ui.items.Item

/** The title row over the choices of the tour's favourites step. */
class TourFavoriteTitleItem : Item()
