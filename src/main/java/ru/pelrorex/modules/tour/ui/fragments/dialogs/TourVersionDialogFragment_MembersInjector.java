/*
 * Implements Dagger's MembersInjector for TourVersionDialogFragment and fills its single @Inject
 * field, the tour version manager. Each injectMembers call gets a fresh value from the provider.
 * The static setter writes the package-private field directly, so it must stay in the dialog's
 * package.
 */
package ru.pelrorex.modules.tour.ui.fragments.dialogs;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.tour.managers.TourVersionManager;

public final class TourVersionDialogFragment_MembersInjector implements MembersInjector<TourVersionDialogFragment> {
  private final Provider<TourVersionManager> tourVersionManagerProvider;

  public TourVersionDialogFragment_MembersInjector(Provider<TourVersionManager> tourVersionManagerProvider) {
    this.tourVersionManagerProvider = tourVersionManagerProvider;
  }

  @Override
  public void injectMembers(TourVersionDialogFragment instance) {
    injectTourVersionManager(instance, tourVersionManagerProvider.get());
  }

	public static void injectTourVersionManager(TourVersionDialogFragment instance, TourVersionManager tourVersionManager) {
		instance.tourVersionManager = tourVersionManager;
	}
}
