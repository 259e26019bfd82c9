package ru.pelrorex.modules.tour.ui.fragments.dialogs;

import dagger.MembersInjector;

import ru.pelrorex.modules.tour.managers.TourVersionManager;

/**
 * Sets the field directly; it must remain non-private for this to compile.
 */
public final class TourVersionDialogFragment_MembersInjector implements MembersInjector<TourVersionDialogFragment> {
	public static void injectTourVersionManager(TourVersionDialogFragment instance, TourVersionManager tourVersionManager) {
		instance.tourVersionManager = tourVersionManager;
	}
}
