/*
 * Builds a MarkReadButtonDelegate for Dagger from four providers. The constructor only stores
 * them. Each get() pulls the application scope, auth manager, unread-amount repository and unread
 * model, then passes them to the static provideReadAllButtonDelegate. That static method calls the
 * companion's provides method and runs the result through Preconditions.checkNotNullFromProvides,
 * so a null from the module fails at once instead of reaching a screen. The component obtains the
 * factory through create. Code that already holds the four dependencies can call the static method
 * directly, without providers.
 */
package ru.pelrorex.modules.notifications.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.notifications.data.UnreadAmountRepository;
import ru.pelrorex.modules.notifications.data.model.UnreadNotificationAmountModel;
import ru.pelrorex.modules.notifications.presentation.delegates.MarkReadButtonDelegate;

/**
 * Dagger factory for NotificationsModule.provideReadAllButtonDelegate (on NotificationsModule.Companion); each get() asks the providers again, so it builds a new value unless the binding is scoped.
 */
public final class NotificationsModule_Companion_ProvideReadAllButtonDelegateFactory implements Factory<MarkReadButtonDelegate> {
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<UnreadAmountRepository> repositoryProvider;

  private final Provider<UnreadNotificationAmountModel> modelProvider;

  public NotificationsModule_Companion_ProvideReadAllButtonDelegateFactory(Provider<CoroutineScope> applicationScopeProvider, Provider<AuthManager> authManagerProvider, Provider<UnreadAmountRepository> repositoryProvider, Provider<UnreadNotificationAmountModel> modelProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.authManagerProvider = authManagerProvider;
    this.repositoryProvider = repositoryProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MarkReadButtonDelegate get() {
    // Providers are read in parameter order and nothing is cached here.
    // UnreadNotificationAmountModel is a singleton, so every delegate built this way follows the
    // same unread count.
    return provideReadAllButtonDelegate(applicationScopeProvider.get(), authManagerProvider.get(), repositoryProvider.get(), modelProvider.get());
  }

  public static NotificationsModule_Companion_ProvideReadAllButtonDelegateFactory create(Provider<CoroutineScope> applicationScopeProvider, Provider<AuthManager> authManagerProvider, Provider<UnreadAmountRepository> repositoryProvider, Provider<UnreadNotificationAmountModel> modelProvider) {
    return new NotificationsModule_Companion_ProvideReadAllButtonDelegateFactory(applicationScopeProvider, authManagerProvider, repositoryProvider, modelProvider);
  }

  public static MarkReadButtonDelegate provideReadAllButtonDelegate(CoroutineScope applicationScope, AuthManager authManager, UnreadAmountRepository repository, UnreadNotificationAmountModel model) {
    return Preconditions.checkNotNullFromProvides(NotificationsModule.Companion.provideReadAllButtonDelegate(applicationScope, authManager, repository, model));
  }
}
