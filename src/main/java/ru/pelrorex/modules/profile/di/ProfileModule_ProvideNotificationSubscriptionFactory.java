/*
 * Assembles a NotificationSubscription from five dependencies: the unseen and new notification
 * models, the subscription and unread amount repositories, and an AuthManager. Each provider is
 * only held until get is called. At that point all five are resolved and passed in this order to
 * the static provideNotificationSubscription, which delegates to ProfileModule.INSTANCE and
 * rejects a null result. The static create method and the public constructor take the same five
 * providers in the same order.
 */
package ru.pelrorex.modules.profile.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.ui.delegates.NotificationSubscription;
import ru.pelrorex.modules.profile.data.NotificationSubscriptionRepository;
import ru.pelrorex.modules.profile.data.UnreadAmountRepository;
import ru.pelrorex.modules.profile.data.model.NewNotificationsModel;
import ru.pelrorex.modules.profile.data.model.UnseenNotificationAmountModel;

public final class ProfileModule_ProvideNotificationSubscriptionFactory implements Factory<NotificationSubscription> {
  /**
   * The providers follow the parameter order of the module method, which get relies on when it
   * passes their values by position.
   */
  private final Provider<UnseenNotificationAmountModel> unseenProvider;

  private final Provider<NewNotificationsModel> newNotificationsProvider;

  private final Provider<NotificationSubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<UnreadAmountRepository> unreadRepositoryProvider;

  private final Provider<AuthManager> authProvider;

  public ProfileModule_ProvideNotificationSubscriptionFactory(
      Provider<UnseenNotificationAmountModel> unseenProvider,
      Provider<NewNotificationsModel> newNotificationsProvider,
      Provider<NotificationSubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UnreadAmountRepository> unreadRepositoryProvider,
      Provider<AuthManager> authProvider) {
    this.unseenProvider = unseenProvider;
    this.newNotificationsProvider = newNotificationsProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.unreadRepositoryProvider = unreadRepositoryProvider;
    this.authProvider = authProvider;
  }

  @Override
  public NotificationSubscription get() {
    // Java evaluates arguments left to right, so the providers are asked in field order. If one
    // throws, the later ones are never queried and no subscription is built.
    return provideNotificationSubscription(unseenProvider.get(), newNotificationsProvider.get(), subscriptionRepositoryProvider.get(), unreadRepositoryProvider.get(), authProvider.get());
  }

  public static ProfileModule_ProvideNotificationSubscriptionFactory create(
      Provider<UnseenNotificationAmountModel> unseenProvider,
      Provider<NewNotificationsModel> newNotificationsProvider,
      Provider<NotificationSubscriptionRepository> subscriptionRepositoryProvider,
      Provider<UnreadAmountRepository> unreadRepositoryProvider,
      Provider<AuthManager> authProvider) {
    return new ProfileModule_ProvideNotificationSubscriptionFactory(unseenProvider, newNotificationsProvider, subscriptionRepositoryProvider, unreadRepositoryProvider, authProvider);
  }

  public static NotificationSubscription provideNotificationSubscription(
      UnseenNotificationAmountModel unseenAmountModel, NewNotificationsModel newNotificationsModel,
      NotificationSubscriptionRepository repository,
      UnreadAmountRepository unreadAmountRepository, AuthManager authManager) {
    // A null return from the module becomes a NullPointerException here instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideNotificationSubscription(unseenAmountModel, newNotificationsModel, repository, unreadAmountRepository, authManager));
  }
}
