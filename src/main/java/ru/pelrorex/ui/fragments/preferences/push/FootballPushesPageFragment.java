/*
 * Football push settings page: gives the base fragment the football preference XML and the
 * football category id, which it uses to load and remove favorites.
 */
package ru.pelrorex.ui.fragments.preferences.push;

import ru.pelrorex.R;
import ru.pelrorex.api.internal.Categories;

public class FootballPushesPageFragment extends PushesPageBaseFragment {

    @Override
    protected int getPreferencesXmlResource() {
        return R.xml.preferences_push_football;
    }

    @Override
    protected int getFavoritesCategory() {
        return (int) Categories.FOOTBALL.id;
    }
}
