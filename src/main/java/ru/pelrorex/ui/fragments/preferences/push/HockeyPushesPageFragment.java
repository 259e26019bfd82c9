/*
 * Hockey push settings page: gives the base fragment the hockey preference XML and the hockey
 * category id, which it uses to load and remove favorites.
 */
package ru.pelrorex.ui.fragments.preferences.push;

import ru.pelrorex.R;
import ru.pelrorex.api.internal.Categories;

public class HockeyPushesPageFragment extends PushesPageBaseFragment {

    @Override
    protected int getPreferencesXmlResource() {
        return R.xml.preferences_push_hockey;
    }

    @Override
    protected int getFavoritesCategory() {
        return (int) Categories.HOCKEY.id;
    }
}
