/*
 * Writes three dependencies into a PushDirectReplyService that already exists. create() and the
 * constructor only store three providers. injectMembers reads one value from each provider and
 * passes it to a static setter, and each setter assigns one field. The static setters can also be
 * called on their own, with values the caller already holds.
 */
package ru.pelrorex.modules.core.push.directreply;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.push.NotificationBuilder;

/**
 * Fills the fields of a PushDirectReplyService that the platform created itself. Each call
 * pulls one fresh value from each provider, so it must run once per receiver instance before any
 * field is read.
 */
public final class PushDirectReplyService_MembersInjector implements MembersInjector<PushDirectReplyService> {
  /**
   * Supplies the value for the notificationBuilderFactory field. Like the other two providers, it
   * is read only inside injectMembers and never in the constructor.
   */
  private final Provider<NotificationBuilder.Factory> notificationBuilderFactoryProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Analytics> analyticsProvider;

  public PushDirectReplyService_MembersInjector(
      Provider<NotificationBuilder.Factory> notificationBuilderFactoryProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Analytics> analyticsProvider) {
    this.notificationBuilderFactoryProvider = notificationBuilderFactoryProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<PushDirectReplyService> create(
      Provider<NotificationBuilder.Factory> notificationBuilderFactoryProvider,
      Provider<CoroutineScope> applicationScopeProvider, Provider<Analytics> analyticsProvider) {
    return new PushDirectReplyService_MembersInjector(notificationBuilderFactoryProvider, applicationScopeProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(PushDirectReplyService instance) {
    // Providers are read in field order: factory, then scope, then analytics. If a provider
    // throws, the fields set by earlier lines stay set and the later fields stay unset.
    injectNotificationBuilderFactory(instance, notificationBuilderFactoryProvider.get());
    injectApplicationScope(instance, applicationScopeProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  @InjectedFieldSignature("ru.pelrorex.modules.core.push.directreply.PushDirectReplyService.notificationBuilderFactory")
  public static void injectNotificationBuilderFactory(PushDirectReplyService instance,
      NotificationBuilder.Factory notificationBuilderFactory) {
    // Assigns the field directly, so the field must stay visible to this package. Whatever value
    // is passed, null included, is stored without a check.
    instance.notificationBuilderFactory = notificationBuilderFactory;
  }

  @InjectedFieldSignature("ru.pelrorex.modules.core.push.directreply.PushDirectReplyService.applicationScope")
  public static void injectApplicationScope(PushDirectReplyService instance,
      CoroutineScope applicationScope) {
    instance.applicationScope = applicationScope;
  }

  @InjectedFieldSignature("ru.pelrorex.modules.core.push.directreply.PushDirectReplyService.analytics")
  public static void injectAnalytics(PushDirectReplyService instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
