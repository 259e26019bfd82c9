/*
 * Creates DonationsViewModel objects from five dependencies: a repository, a UI model builder, a
 * ResourceManager, a ToastManager and a DonationsPagingSource.Factory. get() resolves each
 * provider once and passes the values to newInstance, which calls the constructor in that order.
 * The view model is not given a finished paging source. Instead it receives
 * DonationsPagingSource.Factory, whose create method takes a PagingResult, so paging sources can
 * be made from runtime data.
 */
package ru.pelrorex.modules.donations.ui.viewmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.core.util.ToastManager;
import ru.pelrorex.modules.donations.data.repositories.DonationsPagingSource;
import ru.pelrorex.modules.donations.data.repositories.DonationsRepository;
import ru.pelrorex.modules.donations.ui.builders.DonationsUiModelBuilder;

public final class DonationsViewModel_Factory implements Factory<DonationsViewModel> {
  private final Provider<DonationsRepository> donationsRepositoryProvider;

  private final Provider<DonationsUiModelBuilder> uiModelBuilderProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<ToastManager> toastManagerProvider;

  /**
   * This holds a provider of the factory interface rather than of DonationsPagingSource itself. A
   * paging source cannot be built without a PagingResult supplied by the caller.
   */
  private final Provider<DonationsPagingSource.Factory> donationsPagingSourceFactoryProvider;

  public DonationsViewModel_Factory(Provider<DonationsRepository> donationsRepositoryProvider,
      Provider<DonationsUiModelBuilder> uiModelBuilderProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<DonationsPagingSource.Factory> donationsPagingSourceFactoryProvider) {
    this.donationsRepositoryProvider = donationsRepositoryProvider;
    this.uiModelBuilderProvider = uiModelBuilderProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.toastManagerProvider = toastManagerProvider;
    this.donationsPagingSourceFactoryProvider = donationsPagingSourceFactoryProvider;
  }

  @Override
  public DonationsViewModel get() {
    // Each call resolves all five providers, so two view models share a dependency only if its
    // provider returns a shared instance.
    return newInstance(donationsRepositoryProvider.get(), uiModelBuilderProvider.get(), resourceManagerProvider.get(), toastManagerProvider.get(), donationsPagingSourceFactoryProvider.get());
  }

  public static DonationsViewModel_Factory create(
      Provider<DonationsRepository> donationsRepositoryProvider,
      Provider<DonationsUiModelBuilder> uiModelBuilderProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<ToastManager> toastManagerProvider,
      Provider<DonationsPagingSource.Factory> donationsPagingSourceFactoryProvider) {
    // create() resolves nothing; the providers are stored and only called inside get().
    return new DonationsViewModel_Factory(donationsRepositoryProvider, uiModelBuilderProvider, resourceManagerProvider, toastManagerProvider, donationsPagingSourceFactoryProvider);
  }

  public static DonationsViewModel newInstance(DonationsRepository donationsRepository,
      DonationsUiModelBuilder uiModelBuilder, ResourceManager resourceManager,
      ToastManager toastManager,
      DonationsPagingSource.Factory donationsPagingSourceFactory) {
    return new DonationsViewModel(donationsRepository, uiModelBuilder, resourceManager, toastManager, donationsPagingSourceFactory);
  }
}
