/*
 * Fills the dependency fields of a ProfileFragment from four Providers passed to the constructor.
 * injectMembers takes one value each from the push, favorites and favorites-sync providers and
 * writes it straight into the fragment. For UserInfoTask it stores the Provider itself, so the
 * fragment asks for a UserInfoTask whenever it needs one instead of holding a single instance. The
 * public static setters each assign one field and can be called without an injector object.
 */
package ru.pelrorex.modules.core.ui.fragments.auth;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.favorites.FavoritesSyncManager;
import ru.pelrorex.modules.core.push.PushManager;
import ru.pelrorex.modules.core.tasks.auth.UserInfoTask;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<PushManager> pushManagerProvider;

  private final Provider<FavoritesManager> favoritesManagerProvider;

  private final Provider<FavoritesSyncManager> favoritesSyncManagerProvider;

  private final Provider<UserInfoTask> userInfoTasksProvider;

  public ProfileFragment_MembersInjector(Provider<PushManager> pushManagerProvider,
      Provider<FavoritesManager> favoritesManagerProvider,
      Provider<FavoritesSyncManager> favoritesSyncManagerProvider,
      Provider<UserInfoTask> userInfoTasksProvider) {
    this.pushManagerProvider = pushManagerProvider;
    this.favoritesManagerProvider = favoritesManagerProvider;
    this.favoritesSyncManagerProvider = favoritesSyncManagerProvider;
    this.userInfoTasksProvider = userInfoTasksProvider;
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectPushManager(instance, pushManagerProvider.get());
    injectFavoritesManager(instance, favoritesManagerProvider.get());
    injectFavoritesSyncManager(instance, favoritesSyncManagerProvider.get());
    // Passes the Provider rather than calling get(), so injection creates no UserInfoTask; the
    // fragment may call get() later, once or several times.
    injectUserInfoTasks(instance, userInfoTasksProvider);
  }

  public static void injectPushManager(ProfileFragment instance, PushManager pushManager) {
    instance.pushManager = pushManager;
  }

  public static void injectFavoritesManager(ProfileFragment instance,
      FavoritesManager favoritesManager) {
    instance.favoritesManager = favoritesManager;
  }

  public static void injectFavoritesSyncManager(ProfileFragment instance,
      FavoritesSyncManager favoritesSyncManager) {
    instance.favoritesSyncManager = favoritesSyncManager;
  }

  public static void injectUserInfoTasks(ProfileFragment instance,
      Provider<UserInfoTask> userInfoTasks) {
    instance.userInfoTasks = userInfoTasks;
  }
}
