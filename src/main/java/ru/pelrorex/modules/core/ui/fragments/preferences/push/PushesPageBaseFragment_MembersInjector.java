/*
 * Sets the PushManager and FavoritesManager fields of a PushesPageBaseFragment. Because the
 * parameter type is the base class, the same injector and static setters also accept the football
 * and hockey page fragments. injectMembers asks each Provider once per call and stores the
 * results.
 */
package ru.pelrorex.modules.core.ui.fragments.preferences.push;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.push.PushManager;

public final class PushesPageBaseFragment_MembersInjector implements MembersInjector<PushesPageBaseFragment> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  public PushesPageBaseFragment_MembersInjector(Provider<PushManager> pushManagerProvider,
      Provider<FavoritesManager> favManagerProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.favManagerProvider = favManagerProvider;
  }

  @Override
  public void injectMembers(PushesPageBaseFragment instance) {
    injectPushManager(instance, pushManagerProvider.get());
    injectFavManager(instance, favManagerProvider.get());
  }

  /**
   * Static, so a caller holding a PushManager can set just this field without an injector.
   */
  public static void injectPushManager(PushesPageBaseFragment instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectFavManager(PushesPageBaseFragment instance,
      FavoritesManager favManager) {
    instance.favManager = favManager;
  }
}
