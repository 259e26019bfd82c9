/*
 * Builds DonationsPagingSource objects, which need a PagingResult from the caller plus two
 * injected dependencies. Unlike a plain Dagger Factory, it has no get() without arguments.
 * get(pagingResult) combines the runtime argument with a repository and a UI model builder taken
 * from the providers. DonationsPagingSource_Factory_Impl wraps this class to expose it through the
 * DonationsPagingSource.Factory interface.
 */
package ru.pelrorex.modules.donations.data.repositories;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.model.PagingResult;
import ru.pelrorex.modules.donations.model.Donation;
import ru.pelrorex.modules.donations.ui.builders.DonationsUiModelBuilder;

public final class DonationsPagingSource_Factory {
  private final Provider<DonationsRepository> donationsRepositoryProvider;

  private final Provider<DonationsUiModelBuilder> uiModelBuilderProvider;

  public DonationsPagingSource_Factory(Provider<DonationsRepository> donationsRepositoryProvider,
      Provider<DonationsUiModelBuilder> uiModelBuilderProvider) {
    this.donationsRepositoryProvider = donationsRepositoryProvider;
    this.uiModelBuilderProvider = uiModelBuilderProvider;
  }

  public DonationsPagingSource get(PagingResult<Integer, Donation> pagingResult) {
    // The caller's PagingResult comes first, followed by the provided repository and builder,
    // matching the constructor order used in newInstance.
    return newInstance(pagingResult, donationsRepositoryProvider.get(), uiModelBuilderProvider.get());
  }

  public static DonationsPagingSource_Factory create(Provider<DonationsRepository> donationsRepositoryProvider,
      Provider<DonationsUiModelBuilder> uiModelBuilderProvider) {
    return new DonationsPagingSource_Factory(donationsRepositoryProvider, uiModelBuilderProvider);
  }

  public static DonationsPagingSource newInstance(PagingResult<Integer, Donation> pagingResult,
      DonationsRepository donationsRepository, DonationsUiModelBuilder uiModelBuilder) {
    return new DonationsPagingSource(pagingResult, donationsRepository, uiModelBuilder);
  }
}
