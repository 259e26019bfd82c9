/*
 * Builds NotificationsAppLinkProcessor instances for Dagger: the factory keeps a navigator
 * provider, and each get() asks it for a navigator and passes that navigator to the processor's
 * constructor.
 */
package ru.pelrorex.modules.notifications.applinks;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.core.navigator.NotificationsNavigator;

public final class NotificationsAppLinkProcessor_Factory implements Factory<NotificationsAppLinkProcessor> {
  private final Provider<NotificationsNavigator> navigatorProvider;

  public NotificationsAppLinkProcessor_Factory(Provider<NotificationsNavigator> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public NotificationsAppLinkProcessor get() {
    // Each call builds a new processor. Whether the navigator is shared between processors depends
    // on the provider.
    return newInstance(navigatorProvider.get());
  }

  public static NotificationsAppLinkProcessor_Factory create(
      Provider<NotificationsNavigator> navigatorProvider) {
    return new NotificationsAppLinkProcessor_Factory(navigatorProvider);
  }

  public static NotificationsAppLinkProcessor newInstance(NotificationsNavigator navigator) {
    return new NotificationsAppLinkProcessor(navigator);
  }
}
