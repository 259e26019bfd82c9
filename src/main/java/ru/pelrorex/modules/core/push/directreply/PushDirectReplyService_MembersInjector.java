package ru.pelrorex.modules.core.push.directreply;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.push.NotificationBuilder;

/**
 * Fills the two fields of a PushDirectReplyService that the platform created itself. Each call
 * pulls one fresh value from each provider, so it must run once per service instance before either
 * field is read.
 */
public final class PushDirectReplyService_MembersInjector implements MembersInjector<PushDirectReplyService> {
  private final Provider<NotificationBuilder.Factory> notificationBuilderFactoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  public PushDirectReplyService_MembersInjector(
      Provider<NotificationBuilder.Factory> notificationBuilderFactoryProvider,
      Provider<CoroutineScope> applicationScopeProvider) {
    this.notificationBuilderFactoryProvider = notificationBuilderFactoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
  }

  @Override
  public void injectMembers(PushDirectReplyService instance) {
    // The factory is assigned before the scope. Neither setter reads the other field, so the order
    // has no effect.
    injectNotificationBuilderFactory(instance, notificationBuilderFactoryProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
  }

  public static void injectNotificationBuilderFactory(PushDirectReplyService instance,
      NotificationBuilder.Factory notificationBuilderFactory) {
    instance.notificationBuilderFactory = notificationBuilderFactory;
  }

  public static void injectApplicationScope(PushDirectReplyService instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }
}
