package ru.pelrorex.modules.tour.new_tour.ui.item

import ru.pelrorex.modules.core.ui.items.Item

/** The header row over the push types of the tour's notifications step. */
class TourPushHeaderItem : Item()
