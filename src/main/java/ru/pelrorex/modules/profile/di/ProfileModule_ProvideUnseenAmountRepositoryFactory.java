/*
 * Supplies an UnseenAmountRepository that ProfileModule.INSTANCE builds from an ApolloClient and
 * an UnseenNotificationAmountModel. The badge, notification repository and subscription factories
 * each request a provider of this same model type. Whether they get one shared object depends on
 * what those providers return.
 */
package ru.pelrorex.modules.profile.di;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.profile.data.UnseenAmountRepository;
import ru.pelrorex.modules.profile.data.model.UnseenNotificationAmountModel;

public final class ProfileModule_ProvideUnseenAmountRepositoryFactory implements Factory<UnseenAmountRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<UnseenNotificationAmountModel> modelProvider;

  public ProfileModule_ProvideUnseenAmountRepositoryFactory(
      Provider<ApolloClient> apolloClientProvider,
      Provider<UnseenNotificationAmountModel> modelProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public UnseenAmountRepository get() {
    // Each call reads both providers again and calls the module anew, so nothing is cached here.
    return provideUnseenAmountRepository(apolloClientProvider.get(), modelProvider.get());
  }

  public static ProfileModule_ProvideUnseenAmountRepositoryFactory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<UnseenNotificationAmountModel> modelProvider) {
    return new ProfileModule_ProvideUnseenAmountRepositoryFactory(apolloClientProvider, modelProvider);
  }

  public static UnseenAmountRepository provideUnseenAmountRepository(ApolloClient apolloClient,
      UnseenNotificationAmountModel model) {
    // checkNotNullFromProvides throws NullPointerException when the module result is null.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideUnseenAmountRepository(apolloClient, model));
  }
}
