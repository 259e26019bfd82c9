/*
 * Creates TourAuthViewModel instances for Dagger from a privacy policy repository and a footer
 * text builder. get() resolves both providers and passes the values to newInstance, so each call
 * builds a new view model. create() only wraps the providers in a factory.
 */
package ru.pelrorex.modules.tour.new_tour.ui.fragments;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.repositories.PrivacyPolicyRepository;
import ru.pelrorex.modules.core.util.AuthFooterTextBuilder;

public final class TourAuthViewModel_Factory implements Factory<TourAuthViewModel> {
  private final Provider<PrivacyPolicyRepository> privacyPolicyRepositoryProvider;

  private final Provider<AuthFooterTextBuilder> footerTextBuilderProvider;

  public TourAuthViewModel_Factory(
      Provider<PrivacyPolicyRepository> privacyPolicyRepositoryProvider,
      Provider<AuthFooterTextBuilder> footerTextBuilderProvider) {
    this.privacyPolicyRepositoryProvider = privacyPolicyRepositoryProvider;
    this.footerTextBuilderProvider = footerTextBuilderProvider;
  }

  @Override
  public TourAuthViewModel get() {
    // The repository is fetched before the footer builder. Whether either one is shared or newly
    // made depends on how its provider is bound.
    return newInstance(privacyPolicyRepositoryProvider.get(), footerTextBuilderProvider.get());
  }

  public static TourAuthViewModel_Factory create(
      Provider<PrivacyPolicyRepository> privacyPolicyRepositoryProvider,
      Provider<AuthFooterTextBuilder> footerTextBuilderProvider) {
    return new TourAuthViewModel_Factory(privacyPolicyRepositoryProvider, footerTextBuilderProvider);
  }

  /**
   * Builds the view model directly from values already at hand, without using any provider.
   */
  public static TourAuthViewModel newInstance(PrivacyPolicyRepository privacyPolicyRepository,
      AuthFooterTextBuilder footerTextBuilder) {
    return new TourAuthViewModel(privacyPolicyRepository, footerTextBuilder);
  }
}
