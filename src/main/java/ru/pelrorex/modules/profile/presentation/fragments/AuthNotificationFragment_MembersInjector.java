/*
 * Fills three fields of an AuthNotificationFragment through Dagger's MembersInjector contract. The
 * constructor keeps one Provider per dependency. injectMembers asks each provider for a value and
 * hands it to a static setter that assigns the matching field. Each setter can also be called on
 * its own to set a single field.
 */
package ru.pelrorex.modules.profile.presentation.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.ui.delegates.BadgeCounter;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class AuthNotificationFragment_MembersInjector implements MembersInjector<AuthNotificationFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<IAppLinkHandler> applinkHandlerProvider;

  private final Provider<BadgeCounter> badgeDelegateProvider;

  public AuthNotificationFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<IAppLinkHandler> applinkHandlerProvider,
      Provider<BadgeCounter> badgeDelegateProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.applinkHandlerProvider = applinkHandlerProvider;
    this.badgeDelegateProvider = badgeDelegateProvider;
  }

  @Override
  public void injectMembers(AuthNotificationFragment instance) {
    // Each provider's get() runs at injection time, in this order: image loader, app link handler,
    // badge counter. Whether the value is shared or new depends on the provider's binding.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectApplinkHandler(instance, applinkHandlerProvider.get());
    injectBadgeDelegate(instance, badgeDelegateProvider.get());
  }

  /**
   * Assigns the field directly, so the field must be visible from this package.
   */
  public static void injectImageLoader(AuthNotificationFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectApplinkHandler(AuthNotificationFragment instance,
      IAppLinkHandler applinkHandler) {
    instance.applinkHandler = applinkHandler;
  }

  public static void injectBadgeDelegate(AuthNotificationFragment instance,
      BadgeCounter badgeDelegate) {
    instance.badgeDelegate = badgeDelegate;
  }
}
