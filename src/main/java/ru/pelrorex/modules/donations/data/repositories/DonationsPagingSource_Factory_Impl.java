/*
 * Adapts DonationsPagingSource_Factory to the DonationsPagingSource.Factory interface, so callers
 * can create a paging source from a PagingResult alone. Both static methods wrap a new adapter in
 * an InstanceFactory, so the provider they return hands back that same adapter object on every
 * get().
 */
package ru.pelrorex.modules.donations.data.repositories;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.api.model.PagingResult;
import ru.pelrorex.modules.donations.model.Donation;

public final class DonationsPagingSource_Factory_Impl implements DonationsPagingSource.Factory {
  private final DonationsPagingSource_Factory delegateFactory;

  DonationsPagingSource_Factory_Impl(DonationsPagingSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DonationsPagingSource create(PagingResult<Integer, Donation> paging) {
    // Forwards the paging argument to the delegate, which supplies the repository and the UI model
    // builder itself.
    return delegateFactory.get(paging);
  }

  public static Provider<DonationsPagingSource.Factory> create(
      DonationsPagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new DonationsPagingSource_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<ru.pelrorex.modules.donations.data.repositories.DonationsPagingSource.Factory> createFactoryProvider(
      ru.pelrorex.modules.donations.data.repositories.DonationsPagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new DonationsPagingSource_Factory_Impl(delegateFactory));
  }
}
