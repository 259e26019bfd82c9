package ru.pelrorex.modules.settings.ui.fragments.push

import ru.pelrorex.modules.core.categories.Categories
import ru.pelrorex.modules.settings.R

/**
 * Hockey page of the match push settings: its preference screen and its favourites category.
 */
class HockeyPushPreferencesPageFragment : MatchPushPreferencesPageBaseFragment() {

    override val preferencesXmlResource: Int = R.xml.preferences_push_hockey

    override val favoritesCategory: Long = Categories.HOCKEY.id
}
