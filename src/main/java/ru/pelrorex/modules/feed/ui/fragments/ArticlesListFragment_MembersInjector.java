package ru.pelrorex.modules.feed.ui.fragments;

import dagger.MembersInjector;

import ru.pelrorex.modules.bookmaker.bonus.ui.viewmodels.BookmakerBonusViewModel;
import ru.pelrorex.modules.core.ads.ContentUrlHelper;
import ru.pelrorex.modules.core.ads.special.AdRequestMapBuilder;
import ru.pelrorex.modules.core.api.sources.DataSourceProvider;
import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.runners.content.IContentRunnerFactory;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.feed.ui.callbacks.BookmakerWidgetCallback;

/**
 * Field setters for the fragment; each target field must stay non-private and keep its type, or
 * these assignments will not compile.
 */
public final class ArticlesListFragment_MembersInjector implements MembersInjector<ArticlesListFragment> {
  /**
   * Sets the bookmaker bonus view model on the fragment.
   */
  public static void injectBookmakerViewModel(ArticlesListFragment instance,
      BookmakerBonusViewModel bookmakerViewModel) {
    instance.bookmakerViewModel = bookmakerViewModel;
  }

  /**
   * Sets the factory the fragment uses for bookmaker widget callbacks.
   */
  public static void injectBookmakerWidgetCallbackFactory(ArticlesListFragment instance,
      BookmakerWidgetCallback.Factory bookmakerWidgetCallbackFactory) {
    instance.bookmakerWidgetCallbackFactory = bookmakerWidgetCallbackFactory;
  }

  public static void injectAppLinkHandler(ArticlesListFragment instance,
      IAppLinkHandler appLinkHandler) {
    instance.appLinkHandler = appLinkHandler;
  }

  public static void injectRouter(ArticlesListFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectUiPrefs(ArticlesListFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectImageLoader(ArticlesListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectDataSourceProvider(ArticlesListFragment instance,
      DataSourceProvider dataSourceProvider) {
    instance.dataSourceProvider = dataSourceProvider;
  }

  public static void injectCategoriesManager(ArticlesListFragment instance,
      CategoriesManager categoriesManager) {
    instance.categoriesManager = categoriesManager;
  }

  public static void injectRunnerFactory(ArticlesListFragment instance,
      IContentRunnerFactory runnerFactory) {
    instance.runnerFactory = runnerFactory;
  }

  /**
   * Sets the factory for ad request map builders; the fragment gets the factory, not a built map.
   */
  public static void injectAdRequestMapBuilderFactory(ArticlesListFragment instance,
      AdRequestMapBuilder.Factory adRequestMapBuilderFactory) {
    instance.adRequestMapBuilderFactory = adRequestMapBuilderFactory;
  }

  /**
   * Sets the content URL helper.
   */
  public static void injectContentUrlHelper(ArticlesListFragment instance,
      ContentUrlHelper contentUrlHelper) {
    instance.contentUrlHelper = contentUrlHelper;
  }
}
