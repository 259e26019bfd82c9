package ru.pelrorex.modules.match.ui.items.match

import ru.pelrorex.modules.core.ui.items.Item

/**
 * Footer item displayed at the bottom of match coefficients grid
 *
 * No data needed
 */
class MatchCoefsFooterItem : Item()
