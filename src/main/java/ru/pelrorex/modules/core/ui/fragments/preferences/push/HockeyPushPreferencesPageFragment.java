/*
 * Hockey variant of the push preferences page: returns the hockey preference XML resource and the
 * HOCKEY category id, converted to int, as its favorites category.
 */
package ru.pelrorex.modules.core.ui.fragments.preferences.push;

import ru.pelrorex.modules.core.R;
import ru.pelrorex.modules.core.categories.Categories;

public class HockeyPushPreferencesPageFragment extends PushesPageBaseFragment {
	@Override protected int getPreferencesXmlResource() {
		return R.xml.preferences_push_hockey;
	}

	@Override protected int getFavoritesCategory() {
		return (int) Categories.HOCKEY.id;
	}
}
