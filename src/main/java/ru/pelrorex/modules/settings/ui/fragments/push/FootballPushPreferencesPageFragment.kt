package ru.pelrorex.modules.settings.ui.fragments.push

import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.settings.R

/**
 * Football page of the match push settings: its preference screen and its favourites category.
 */
class FootballPushPreferencesPageFragment : MatchPushPreferencesPageBaseFragment() {

    override val preferencesXmlResource: Int = R.xml.preferences_push_football

    override val favoritesCategory: Long = Categories.FOOTBALL.id
}
