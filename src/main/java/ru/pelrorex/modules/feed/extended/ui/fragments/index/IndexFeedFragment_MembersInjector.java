/*
 * Sets nine dependency fields on an IndexFeedFragment, each from a Provider stored by the
 * constructor. injectMembers requests every value right away and passes it to a static setter that
 * writes the matching field. The content navigator is also requested right away here, as a plain
 * object, so it is created during injection. The static setters can be used alone to set a single
 * field, for example in code that builds the fragment by hand.
 */
package ru.pelrorex.modules.feed.extended.ui.fragments.index;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.birthdayspecial.config.BirthdaySpecial;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.navigator.PostEditorNavigator;
import ru.pelrorex.modules.core.runners.content.ContentNavigator;
import ru.pelrorex.modules.core.sidebar.SidebarSwitcherHolder;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.core.util.UrlOpenResolver;
import ru.pelrorex.modules.feed.extended.ui.viewmodels.IndexFeedViewModel;

public final class IndexFeedFragment_MembersInjector implements MembersInjector<IndexFeedFragment> {
  private final Provider<IndexFeedViewModel.Factory> viewModelFactoryProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<UrlOpenResolver> urlResolverProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SidebarSwitcherHolder> sidebarSwitcherHolderProvider;

  private final Provider<ContentNavigator> contentNavigatorProvider;

  private final Provider<PostEditorNavigator> postEditorNavigatorProvider;

  private final Provider<BirthdaySpecial> birthdaySpecialProvider;

  /**
   * Stores the nine providers without invoking them. All nine Provider types differ, so arguments
   * passed out of order fail to compile rather than being swapped.
   */
  public IndexFeedFragment_MembersInjector(
      Provider<IndexFeedViewModel.Factory> viewModelFactoryProvider,
      Provider<MainRouter> routerProvider, Provider<UIPreferences> uiPrefsProvider,
      Provider<UrlOpenResolver> urlResolverProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<SidebarSwitcherHolder> sidebarSwitcherHolderProvider,
      Provider<ContentNavigator> contentNavigatorProvider,
      Provider<PostEditorNavigator> postEditorNavigatorProvider,
      Provider<BirthdaySpecial> birthdaySpecialProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.urlResolverProvider = urlResolverProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.sidebarSwitcherHolderProvider = sidebarSwitcherHolderProvider;
    this.contentNavigatorProvider = contentNavigatorProvider;
    this.postEditorNavigatorProvider = postEditorNavigatorProvider;
    this.birthdaySpecialProvider = birthdaySpecialProvider;
  }

  /**
   * One get() per provider on each call; injecting the same fragment twice replaces all nine
   * fields. A provider that throws stops the sequence, and the fields set before it keep their new
   * values.
   */
  @Override
  public void injectMembers(IndexFeedFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectUrlResolver(instance, urlResolverProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSidebarSwitcherHolder(instance, sidebarSwitcherHolderProvider.get());
    // The navigator is obtained directly, not through a Lazy, so any cost of creating it is paid
    // during injection, before the fragment uses it.
    injectContentNavigator(instance, contentNavigatorProvider.get());
    injectPostEditorNavigator(instance, postEditorNavigatorProvider.get());
    injectBirthdaySpecial(instance, birthdaySpecialProvider.get());
  }

  /**
   * The setters assign their argument as is, with no null check. They need the fragment's fields
   * to be visible to this package, because they write them directly.
   */
  public static void injectViewModelFactory(IndexFeedFragment instance,
      IndexFeedViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRouter(IndexFeedFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectUiPrefs(IndexFeedFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectUrlResolver(IndexFeedFragment instance, UrlOpenResolver urlResolver) {
    instance.urlResolver = urlResolver;
  }

  public static void injectImageLoader(IndexFeedFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSidebarSwitcherHolder(IndexFeedFragment instance,
      SidebarSwitcherHolder sidebarSwitcherHolder) {
    instance.sidebarSwitcherHolder = sidebarSwitcherHolder;
  }

  public static void injectContentNavigator(IndexFeedFragment instance,
      ContentNavigator contentNavigator) {
    instance.contentNavigator = contentNavigator;
  }

  public static void injectPostEditorNavigator(IndexFeedFragment instance,
      PostEditorNavigator postEditorNavigator) {
    instance.postEditorNavigator = postEditorNavigator;
  }

  /**
   * Called last in injectMembers; the setters are independent, so the order affects only how far
   * the sequence gets if a provider throws.
   */
  public static void injectBirthdaySpecial(IndexFeedFragment instance,
      BirthdaySpecial birthdaySpecial) {
    instance.birthdaySpecial = birthdaySpecial;
  }
}
