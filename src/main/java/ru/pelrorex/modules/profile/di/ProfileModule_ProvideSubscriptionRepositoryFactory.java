/*
 * Supplies a NotificationSubscriptionRepository whose only input is an ApolloClient, forwarded to
 * ProfileModule.INSTANCE.provideSubscriptionRepository.
 */
package ru.pelrorex.modules.profile.di;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.profile.data.NotificationSubscriptionRepository;

public final class ProfileModule_ProvideSubscriptionRepositoryFactory implements Factory<NotificationSubscriptionRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  public ProfileModule_ProvideSubscriptionRepositoryFactory(
      Provider<ApolloClient> apolloClientProvider) {
    this.apolloClientProvider = apolloClientProvider;
  }

  @Override
  public NotificationSubscriptionRepository get() {
    // The client is fetched from the provider on every call and no repository is cached, so each
    // get call invokes the module method again.
    return provideSubscriptionRepository(apolloClientProvider.get());
  }

  public static ProfileModule_ProvideSubscriptionRepositoryFactory create(
      Provider<ApolloClient> apolloClientProvider) {
    return new ProfileModule_ProvideSubscriptionRepositoryFactory(apolloClientProvider);
  }

  public static NotificationSubscriptionRepository provideSubscriptionRepository(
      ApolloClient apolloClient) {
    // A null from the module is reported as a NullPointerException rather than returned to the
    // caller.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideSubscriptionRepository(apolloClient));
  }
}
