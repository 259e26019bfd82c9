/*
 * Supplies an UnreadAmountRepository that ProfileModule.INSTANCE builds from an ApolloClient and
 * an UnreadNotificationAmountModel. The Factory get path and the static
 * provideUnreadAmountRepository path reach the same module call and the same null check.
 */
package ru.pelrorex.modules.profile.di;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.profile.data.UnreadAmountRepository;
import ru.pelrorex.modules.profile.data.model.UnreadNotificationAmountModel;

public final class ProfileModule_ProvideUnreadAmountRepositoryFactory implements Factory<UnreadAmountRepository> {
  private final Provider<ApolloClient> apolloClientProvider;

  /**
   * This provider yields the unread model, not the unseen model that the unseen-amount and badge
   * factories request. The two types differ, so mixing them up fails to compile.
   */
  private final Provider<UnreadNotificationAmountModel> modelProvider;

  public ProfileModule_ProvideUnreadAmountRepositoryFactory(
      Provider<ApolloClient> apolloClientProvider,
      Provider<UnreadNotificationAmountModel> modelProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public UnreadAmountRepository get() {
    // Both providers are queried on each call, client first, and the result is not cached.
    return provideUnreadAmountRepository(apolloClientProvider.get(), modelProvider.get());
  }

  public static ProfileModule_ProvideUnreadAmountRepositoryFactory create(
      Provider<ApolloClient> apolloClientProvider,
      Provider<UnreadNotificationAmountModel> modelProvider) {
    return new ProfileModule_ProvideUnreadAmountRepositoryFactory(apolloClientProvider, modelProvider);
  }

  public static UnreadAmountRepository provideUnreadAmountRepository(ApolloClient apolloClient,
      UnreadNotificationAmountModel model) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideUnreadAmountRepository(apolloClient, model));
  }
}
