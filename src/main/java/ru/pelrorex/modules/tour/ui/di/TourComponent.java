/*
 * Declares an inject method for each tour screen that takes dependencies: the activity, the push,
 * auth, search and video fragments, and the version dialog fragment.
 */
package ru.pelrorex.modules.tour.ui.di;

import ru.pelrorex.modules.tour.ui.activities.TourActivity;
import ru.pelrorex.modules.tour.ui.fragments.TourAuthFragment;
import ru.pelrorex.modules.tour.ui.fragments.TourPushFragment;
import ru.pelrorex.modules.tour.ui.fragments.TourSearchFragment;
import ru.pelrorex.modules.tour.ui.fragments.TourVideoFragment;
import ru.pelrorex.modules.tour.ui.fragments.dialogs.TourVersionDialogFragment;

public interface TourComponent {
	void inject(TourActivity tourActivity);

	void inject(TourPushFragment pushFragment);

	void inject(TourAuthFragment authFragment);

	void inject(TourSearchFragment searchFragment);

	void inject(TourVideoFragment videoFragment);

    /**
     * Java picks the overload by the argument's static type, so each screen has to be passed as
     * its own class.
     */
    void inject(TourVersionDialogFragment fragment);
}
