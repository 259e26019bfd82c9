/*
 * Assigns five dependencies into fields of a UniversalSearchActivity instance. The constructor
 * stores one Provider per dependency. injectMembers pulls a value from each provider and passes it
 * to a static setter that writes the matching field directly, so those fields must be visible
 * within this package. Each static setter can also be called on its own to set a single field.
 * Whether repeated injections share instances depends on how each Provider is bound.
 */
package ru.pelrorex.modules.search.ui.activities;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

import ru.pelrorex.modules.core.applinks.IAppLinkHandler;
import ru.pelrorex.modules.core.favorites.FavoritesManager;
import ru.pelrorex.modules.core.navigator.ProfileNavigator;
import ru.pelrorex.modules.core.ui.util.ImageLoader;

public final class UniversalSearchActivity_MembersInjector implements MembersInjector<UniversalSearchActivity> {
  /**
   * The five providers are held for the injector's lifetime and queried again on every
   * injectMembers call.
   */
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<FavoritesManager> favManagerProvider;

  private final Provider<ProfileNavigator> profileNavigatorProvider;

  private final Provider<IAppLinkHandler> applinkHandlerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public UniversalSearchActivity_MembersInjector(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<ProfileNavigator> profileNavigatorProvider,
      Provider<IAppLinkHandler> applinkHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.favManagerProvider = favManagerProvider;
    this.profileNavigatorProvider = profileNavigatorProvider;
    this.applinkHandlerProvider = applinkHandlerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UniversalSearchActivity> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<FavoritesManager> favManagerProvider,
      Provider<ProfileNavigator> profileNavigatorProvider,
      Provider<IAppLinkHandler> applinkHandlerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    // This is the same as calling the constructor with the providers in the same order.
    return new UniversalSearchActivity_MembersInjector(imageLoaderProvider, favManagerProvider, profileNavigatorProvider, applinkHandlerProvider, viewModelFactoryProvider);}

  @Override
  public void injectMembers(UniversalSearchActivity instance) {
    // Values are fetched in this order, which differs from the constructor's parameter order,
    // since applinkHandler is resolved before profileNavigator. If a provider's get throws, the
    // fields set before it stay set and the later ones stay untouched.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectFavManager(instance, favManagerProvider.get());
    injectApplinkHandler(instance, applinkHandlerProvider.get());
    injectProfileNavigator(instance, profileNavigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this setter writes. The same pattern
   * holds for each setter below.
   */
  @InjectedFieldSignature("ru.pelrorex.modules.search.ui.activities.UniversalSearchActivity.imageLoader")
  public static void injectImageLoader(UniversalSearchActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("ru.pelrorex.modules.search.ui.activities.UniversalSearchActivity.favManager")
  public static void injectFavManager(UniversalSearchActivity instance,
      FavoritesManager favManager) {
    instance.favManager = favManager;
  }

  @InjectedFieldSignature("ru.pelrorex.modules.search.ui.activities.UniversalSearchActivity.applinkHandler")
  public static void injectApplinkHandler(UniversalSearchActivity instance,
      IAppLinkHandler applinkHandler) {
    instance.applinkHandler = applinkHandler;
  }

  @InjectedFieldSignature("ru.pelrorex.modules.search.ui.activities.UniversalSearchActivity.profileNavigator")
  public static void injectProfileNavigator(UniversalSearchActivity instance,
      ProfileNavigator profileNavigator) {
    instance.profileNavigator = profileNavigator;
  }

  @InjectedFieldSignature("ru.pelrorex.modules.search.ui.activities.UniversalSearchActivity.viewModelFactory")
  public static void injectViewModelFactory(UniversalSearchActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
