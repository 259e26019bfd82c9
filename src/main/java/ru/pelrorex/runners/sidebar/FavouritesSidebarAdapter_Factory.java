/*
 * Builds FavouritesSidebarAdapter instances from two values given per call, the SidebarItemConfig
 * and the CoroutineScope, plus five taken from providers: MainRouter, ApplicationConfig,
 * FavoriteTagsManager, SearchNavigator and Analytics. get() asks each provider again and passes
 * everything to newInstance(), which calls the constructor. create() is the static route to a
 * factory.
 */
package ru.pelrorex.runners.sidebar;


import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.config.sidebar.SidebarItemConfig;
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.core.navigator.SearchNavigator;

/**
 * Dagger factory of FavouritesSidebarAdapter: the assisted values come with get(), the others
 * from their providers on each call.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class FavouritesSidebarAdapter_Factory {
  // Each provider's number is the constructor position it fills: arg2 to arg6 come after the two
  // per-call values arg0 and arg1.
  private final Provider<MainRouter> arg2Provider;

  private final Provider<ApplicationConfig> arg3Provider;

  private final Provider<FavoriteTagsManager> arg4Provider;

  private final Provider<SearchNavigator> arg5Provider;

  private final Provider<Analytics> arg6Provider;

  public FavouritesSidebarAdapter_Factory(Provider<MainRouter> arg2Provider, Provider<ApplicationConfig> arg3Provider, Provider<FavoriteTagsManager> arg4Provider, Provider<SearchNavigator> arg5Provider, Provider<Analytics> arg6Provider) {
    this.arg2Provider = arg2Provider;
    this.arg3Provider = arg3Provider;
    this.arg4Provider = arg4Provider;
    this.arg5Provider = arg5Provider;
    this.arg6Provider = arg6Provider;
  }

  // The config and scope go first, then the provided values in the order the constructor takes
  // them; each call builds a new adapter.
  public FavouritesSidebarAdapter get(SidebarItemConfig arg0, CoroutineScope arg1) {
    return newInstance(arg0, arg1, arg2Provider.get(), arg3Provider.get(), arg4Provider.get(), arg5Provider.get(), arg6Provider.get());
  }

  public static FavouritesSidebarAdapter_Factory create(Provider<MainRouter> arg2Provider, Provider<ApplicationConfig> arg3Provider, Provider<FavoriteTagsManager> arg4Provider, Provider<SearchNavigator> arg5Provider, Provider<Analytics> arg6Provider) {
    return new FavouritesSidebarAdapter_Factory(arg2Provider, arg3Provider, arg4Provider, arg5Provider, arg6Provider);
  }

  public static FavouritesSidebarAdapter newInstance(SidebarItemConfig arg0, CoroutineScope arg1, MainRouter arg2, ApplicationConfig arg3, FavoriteTagsManager arg4, SearchNavigator arg5, Analytics arg6) {
    return new FavouritesSidebarAdapter(arg0, arg1, arg2, arg3, arg4, arg5, arg6);
  }
}
