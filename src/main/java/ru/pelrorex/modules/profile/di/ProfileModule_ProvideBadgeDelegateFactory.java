/*
 * Builds a BadgeCounter by pulling an UnseenAmountRepository, an UnseenNotificationAmountModel, an
 * AuthManager and a Context from their providers and handing them to
 * ProfileModule.INSTANCE.provideBadgeDelegate. The instance method get serves injection through
 * the Dagger Factory interface. The static provideBadgeDelegate can be called directly with values
 * the caller already holds. Both paths end in the same null check.
 */
package ru.pelrorex.modules.profile.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.ui.delegates.BadgeCounter;
import ru.pelrorex.modules.profile.data.UnseenAmountRepository;
import ru.pelrorex.modules.profile.data.model.UnseenNotificationAmountModel;

public final class ProfileModule_ProvideBadgeDelegateFactory implements Factory<BadgeCounter> {
  /**
   * The four providers are stored as they are, and none is asked for a value until get runs, so
   * creating the factory resolves nothing.
   */
  private final Provider<UnseenAmountRepository> repositoryProvider;

  private final Provider<UnseenNotificationAmountModel> modelProvider;

  private final Provider<AuthManager> authProvider;

  private final Provider<Context> contextProvider;

  public ProfileModule_ProvideBadgeDelegateFactory(
      Provider<UnseenAmountRepository> repositoryProvider,
      Provider<UnseenNotificationAmountModel> modelProvider, Provider<AuthManager> authProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.modelProvider = modelProvider;
    this.authProvider = authProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BadgeCounter get() {
    // Nothing is cached here: each call asks all four providers again, left to right, and calls
    // the module method anew.
    return provideBadgeDelegate(repositoryProvider.get(), modelProvider.get(), authProvider.get(), contextProvider.get());
  }

  public static ProfileModule_ProvideBadgeDelegateFactory create(
      Provider<UnseenAmountRepository> repositoryProvider,
      Provider<UnseenNotificationAmountModel> modelProvider, Provider<AuthManager> authProvider,
      Provider<Context> contextProvider) {
    return new ProfileModule_ProvideBadgeDelegateFactory(repositoryProvider, modelProvider, authProvider, contextProvider);
  }

  public static BadgeCounter provideBadgeDelegate(UnseenAmountRepository repository,
      UnseenNotificationAmountModel model, AuthManager authManager, Context context) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideBadgeDelegate(repository, model, authManager, context));
  }
}
