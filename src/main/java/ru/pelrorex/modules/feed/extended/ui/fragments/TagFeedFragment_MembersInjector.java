/*
 * Sets eight dependency fields on a TagFeedFragment from Providers stored at construction.
 * injectMembers goes through the fields in a fixed order and passes each value to a static setter
 * that assigns the field directly. Seven fields get the provider's value at once. The content
 * navigator gets a Lazy wrapper instead, so it is not requested from the graph until the fragment
 * first calls get() on it. Each static setter can also be called alone to set one field.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.pelrorex.modules.core.calendar.CalendarDelegate;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.runners.content.ContentNavigator;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.core.util.UrlOpenResolver;
import ru.pelrorex.modules.feed.extended.ui.adapters.TagFeedAdAdapterWrapperFactory;
import ru.pelrorex.modules.feed.extended.ui.viewmodels.TagFeedViewModel;

public final class TagFeedFragment_MembersInjector implements MembersInjector<TagFeedFragment> {
  private final Provider<TagFeedViewModel.Factory> viewModelFactoryProvider;

  private final Provider<TagFeedAdAdapterWrapperFactory> adWrapperFactoryProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ContentNavigator> contentNavigatorProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<UrlOpenResolver> urlResolverProvider;

  private final Provider<CalendarDelegate> calendarDelegateProvider;

  /**
   * Keeps the eight providers without calling them; nothing is requested from the graph until
   * injectMembers runs. The eight Provider types differ, so passing arguments in the wrong order
   * fails to compile.
   */
  public TagFeedFragment_MembersInjector(Provider<TagFeedViewModel.Factory> viewModelFactoryProvider,
      Provider<TagFeedAdAdapterWrapperFactory> adWrapperFactoryProvider,
      Provider<UIPreferences> uiPrefsProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<ContentNavigator> contentNavigatorProvider, Provider<MainRouter> routerProvider,
      Provider<UrlOpenResolver> urlResolverProvider,
      Provider<CalendarDelegate> calendarDelegateProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.adWrapperFactoryProvider = adWrapperFactoryProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.contentNavigatorProvider = contentNavigatorProvider;
    this.routerProvider = routerProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.calendarDelegateProvider = calendarDelegateProvider;
  }

  /**
   * The setters only assign fields and never read one another, so the order of the calls does not
   * change the result. If a provider throws, the exception stops the sequence, and the fields
   * after it keep whatever they held before.
   */
  @Override
  public void injectMembers(TagFeedFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectAdWrapperFactory(instance, adWrapperFactoryProvider.get());
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // DoubleCheck.lazy wraps the provider so the first get() on the Lazy fetches the navigator,
    // and later calls return that same object. The first fetch is synchronized, so concurrent
    // first calls still yield one navigator.
    injectContentNavigator(instance, DoubleCheck.lazy(contentNavigatorProvider));
    injectRouter(instance, routerProvider.get());
    injectUrlResolver(instance, urlResolverProvider.get());
    injectCalendarDelegate(instance, calendarDelegateProvider.get());
  }

  /**
   * Each setter assigns its argument with no null check, so passing null leaves that field null.
   */
  public static void injectViewModelFactory(TagFeedFragment instance,
      TagFeedViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAdWrapperFactory(TagFeedFragment instance,
      TagFeedAdAdapterWrapperFactory adWrapperFactory) {
    instance.adWrapperFactory = adWrapperFactory;
  }

  public static void injectUiPrefs(TagFeedFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectImageLoader(TagFeedFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Takes a Lazy rather than a ContentNavigator. Code that sets this field by hand must therefore
   * wrap the value, and the fragment reaches the navigator through get().
   */
  public static void injectContentNavigator(TagFeedFragment instance,
      Lazy<ContentNavigator> contentNavigator) {
    instance.contentNavigator = contentNavigator;
  }

  public static void injectRouter(TagFeedFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectUrlResolver(TagFeedFragment instance, UrlOpenResolver urlResolver) {
    instance.urlResolver = urlResolver;
  }

  public static void injectCalendarDelegate(TagFeedFragment instance,
      CalendarDelegate calendarDelegate) {
    instance.calendarDelegate = calendarDelegate;
  }
}
