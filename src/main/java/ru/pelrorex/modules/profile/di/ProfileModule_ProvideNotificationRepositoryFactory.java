/*
 * Supplies a NotificationRepository that ProfileModule.INSTANCE builds from an ApolloClient and an
 * UnseenNotificationAmountModel. get reads both providers and forwards them to the static
 * provideNotificationRepository, which callers may also use directly.
 */
package ru.pelrorex.modules.profile.di;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.profile.data.NotificationRepository;
import ru.pelrorex.modules.profile.data.model.UnseenNotificationAmountModel;

public final class ProfileModule_ProvideNotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  private final Provider<UnseenNotificationAmountModel> unseenModelProvider;

  public ProfileModule_ProvideNotificationRepositoryFactory(
      Provider<ApolloClient> apolloClientProvider,
      Provider<UnseenNotificationAmountModel> unseenModelProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.unseenModelProvider = unseenModelProvider;
  }

  @Override
  public NotificationRepository get() {
    // No repository is kept between calls, so each get queries both providers and the module
    // again.
    return provideNotificationRepository(apolloClientProvider.get(), unseenModelProvider.get());
  }

  public static ProfileModule_ProvideNotificationRepositoryFactory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<UnseenNotificationAmountModel> unseenModelProvider) {
    return new ProfileModule_ProvideNotificationRepositoryFactory(apolloClientProvider, unseenModelProvider);
  }

  public static NotificationRepository provideNotificationRepository(
      ApolloClient apolloClient, UnseenNotificationAmountModel unseenModel) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
    // never receives a null repository.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideNotificationRepository(apolloClient, unseenModel));
  }
}
