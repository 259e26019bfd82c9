/*
 * Produces an ISidebarItemAdapterFactory for the favourite-team sidebar item through
 * AppModule.provideFavTeamSidebarItemAdapterFactory. It needs three inputs: a FavoriteTagsManager,
 * a MainRouter and a MyFavTeam, each held behind its own Provider. get() resolves all three and
 * passes them with the module to the static provide method, which calls the module and rejects a
 * null result.
 */
package ru.pelrorex.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.core.runners.sidebar.base.ISidebarItemAdapterFactory;
import ru.pelrorex.modules.core.util.MyFavTeam;

/**
 * Dagger factory for AppModule.provideFavTeamSidebarItemAdapterFactory; each get() asks the
 * providers again, so it builds a new value unless the binding is scoped.
 */
public final class AppModule_ProvideFavTeamSidebarItemAdapterFactoryFactory implements Factory<ISidebarItemAdapterFactory> {
  private final AppModule module;

  /**
   * None of the three providers is touched until get(), so building this Factory creates none of
   * its dependencies.
   */
  private final Provider<FavoriteTagsManager> favTagManagerProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<MyFavTeam> myFavTeamProvider;

  public AppModule_ProvideFavTeamSidebarItemAdapterFactoryFactory(
      AppModule module, Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<MainRouter> routerProvider, Provider<MyFavTeam> myFavTeamProvider) {
    this.module = module;
    this.favTagManagerProvider = favTagManagerProvider;
    this.routerProvider = routerProvider;
    this.myFavTeamProvider = myFavTeamProvider;
  }

  @Override
  public ISidebarItemAdapterFactory get() {
    // Java evaluates arguments left to right, so the tag manager is resolved first, then the
    // router, then MyFavTeam. All three are resolved before the module method runs.
    return provideFavTeamSidebarItemAdapterFactory(
        module, favTagManagerProvider.get(), routerProvider.get(), myFavTeamProvider.get());
  }

  /**
   * The parameter order must stay the same as the constructor's, because create passes its
   * arguments straight through.
   */
  public static AppModule_ProvideFavTeamSidebarItemAdapterFactoryFactory create(
      AppModule module, Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<MainRouter> routerProvider, Provider<MyFavTeam> myFavTeamProvider) {
    return new AppModule_ProvideFavTeamSidebarItemAdapterFactoryFactory(
        module, favTagManagerProvider, routerProvider, myFavTeamProvider);
  }

  public static ISidebarItemAdapterFactory provideFavTeamSidebarItemAdapterFactory(
      AppModule instance, FavoriteTagsManager favTagManager, MainRouter router,
      MyFavTeam myFavTeam) {
    // A null adapter factory from the module ends in a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(
        instance.provideFavTeamSidebarItemAdapterFactory(favTagManager, router, myFavTeam));
  }
}
