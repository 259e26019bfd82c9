/*
 * Fills the injected fields of a UniversalSearchFragment. injectMembers pulls one value from each
 * of its five providers and writes it into the matching fragment field through a static inject
 * method. The fields are assigned by direct access, so they must stay visible within this package.
 * They hold nothing until injectMembers has run on that fragment.
 */
package ru.pelrorex.modules.search.ui.fragments;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.core.IAppLinkHandler;
import ru.pelrorex.modules.core.navigator.ProfileNavigator;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.search.ui.viewmodels.SearchViewModel;

public final class UniversalSearchFragment_MembersInjector implements MembersInjector<UniversalSearchFragment> {
  private final Provider<SearchViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  private final Provider<IAppLinkHandler> applinkHandlerProvider;

  private final Provider<ProfileNavigator> profileNavigatorProvider;

  public UniversalSearchFragment_MembersInjector(
      Provider<SearchViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<InputMethodManager> inputMethodManagerProvider,
      Provider<IAppLinkHandler> applinkHandlerProvider,
      Provider<ProfileNavigator> profileNavigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
    this.applinkHandlerProvider = applinkHandlerProvider;
    this.profileNavigatorProvider = profileNavigatorProvider;
  }

  @Override
  public void injectMembers(UniversalSearchFragment instance) {
    // Providers are queried afresh for every fragment passed in, in this order: view-model
    // factory, image loader, input method manager, app-link handler, profile navigator. No step
    // reads a field set by an earlier one, so the order carries no dependency.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
    injectApplinkHandler(instance, applinkHandlerProvider.get());
    injectProfileNavigator(instance, profileNavigatorProvider.get());
  }

  /**
   * Each static injector sets a single field, so one dependency can be put into a fragment without
   * the providers.
   */
  public static void injectViewModelFactory(UniversalSearchFragment instance,
      SearchViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(UniversalSearchFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectInputMethodManager(UniversalSearchFragment instance,
      InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }

  public static void injectApplinkHandler(UniversalSearchFragment instance,
      IAppLinkHandler applinkHandler) {
    instance.applinkHandler = applinkHandler;
  }

  public static void injectProfileNavigator(UniversalSearchFragment instance,
      ProfileNavigator profileNavigator) {
    instance.profileNavigator = profileNavigator;
  }
}
