/*
 * Assigns seven dependencies to a ProfileInfoFragment: a view-model factory, an image loader, a
 * router and four navigators. The constructor only stores one Provider per dependency.
 * injectMembers later pulls one value from each Provider and hands it to a matching static setter,
 * which writes the fragment's field directly. The static setters can also be called on their own
 * to set a single field without any Provider.
 */
package ru.pelrorex.modules.profile.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.navigator.DonationsNavigator;
import ru.pelrorex.modules.core.navigator.MatchNavigator;
import ru.pelrorex.modules.core.navigator.SearchNavigator;
import ru.pelrorex.modules.core.runners.content.ContentNavigator;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.profile.ui.viewmodels.ProfileInfoViewModel;

public final class ProfileInfoFragment_MembersInjector implements MembersInjector<ProfileInfoFragment> {
  private final Provider<ProfileInfoViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<MainRouter> routerProvider;

  private final Provider<ContentNavigator> contentNavigatorProvider;

  private final Provider<MatchNavigator> matchNavigatorProvider;

  private final Provider<SearchNavigator> searchNavigatorProvider;

  private final Provider<DonationsNavigator> donationsNavigatorProvider;

  /**
   * Nothing is resolved here, so a Provider that cannot supply its value fails only when
   * injectMembers runs, not when the injector is built.
   */
  public ProfileInfoFragment_MembersInjector(Provider<ProfileInfoViewModel.Factory> viewModelFactoryProvider, Provider<ImageLoader> imageLoaderProvider, Provider<MainRouter> routerProvider, Provider<ContentNavigator> contentNavigatorProvider, Provider<MatchNavigator> matchNavigatorProvider, Provider<SearchNavigator> searchNavigatorProvider, Provider<DonationsNavigator> donationsNavigatorProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.routerProvider = routerProvider;
    this.contentNavigatorProvider = contentNavigatorProvider;
    this.matchNavigatorProvider = matchNavigatorProvider;
    this.searchNavigatorProvider = searchNavigatorProvider;
    this.donationsNavigatorProvider = donationsNavigatorProvider;
  }

  @Override
  public void injectMembers(ProfileInfoFragment instance) {
    // The setters run one after another in this order. If a get() throws partway through, the
    // fields assigned before it keep their new values and the later fields keep whatever they held
    // before.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectRouter(instance, routerProvider.get());
    injectContentNavigator(instance, contentNavigatorProvider.get());
    injectMatchNavigator(instance, matchNavigatorProvider.get());
    injectSearchNavigator(instance, searchNavigatorProvider.get());
    injectDonationsNavigator(instance, donationsNavigatorProvider.get());
  }

  /**
   * No null check is made here or in the other setters, so a null argument is stored as given and
   * only fails when the fragment later uses the field.
   */
  public static void injectViewModelFactory(ProfileInfoFragment instance,
      ProfileInfoViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectImageLoader(ProfileInfoFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectRouter(ProfileInfoFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectContentNavigator(ProfileInfoFragment instance,
      ContentNavigator contentNavigator) {
    instance.contentNavigator = contentNavigator;
  }

  public static void injectMatchNavigator(ProfileInfoFragment instance,
      MatchNavigator matchNavigator) {
    instance.matchNavigator = matchNavigator;
  }

  public static void injectSearchNavigator(ProfileInfoFragment instance,
      SearchNavigator searchNavigator) {
    instance.searchNavigator = searchNavigator;
  }

  public static void injectDonationsNavigator(ProfileInfoFragment instance,
      DonationsNavigator donationsNavigator) {
    instance.donationsNavigator = donationsNavigator;
  }
}
