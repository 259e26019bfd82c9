/*
 * Supplies an AuthNotificationFragment with its ImageLoader and BadgeCounter through Dagger. The
 * providers passed to create are held, and injectMembers pulls one value from each and assigns it
 * to the fragment's imageLoader and badgeDelegate fields. The static inject methods set a single
 * field each and are reused by injectMembers.
 */
package ru.pelrorex.modules.notifications.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ui.delegates.BadgeCounter;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class AuthNotificationFragment_MembersInjector implements MembersInjector<AuthNotificationFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<BadgeCounter> badgeDelegateProvider;

  private AuthNotificationFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<BadgeCounter> badgeDelegateProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.badgeDelegateProvider = badgeDelegateProvider;
  }

  /**
   * The image loader is assigned before the badge counter. get is called on every injection, so
   * whether each fragment receives a new value depends on the provider's scope.
   */
  @Override
  public void injectMembers(AuthNotificationFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectBadgeDelegate(instance, badgeDelegateProvider.get());
  }

  public static MembersInjector<AuthNotificationFragment> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<BadgeCounter> badgeDelegateProvider) {
    return new AuthNotificationFragment_MembersInjector(imageLoaderProvider, badgeDelegateProvider);
  }

  public static void injectImageLoader(AuthNotificationFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectBadgeDelegate(AuthNotificationFragment instance,
      BadgeCounter badgeDelegate) {
    instance.badgeDelegate = badgeDelegate;
  }
}
