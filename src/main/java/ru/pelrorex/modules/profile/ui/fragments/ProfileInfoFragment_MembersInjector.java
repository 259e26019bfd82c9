package ru.pelrorex.modules.profile.ui.fragments;

import dagger.MembersInjector;

import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.navigator.DonationsNavigator;
import ru.pelrorex.modules.core.navigator.MatchNavigator;
import ru.pelrorex.modules.core.navigator.SearchNavigator;
import ru.pelrorex.modules.core.runners.content.ContentNavigator;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.profile.ui.viewmodels.ProfileInfoViewModel;

/**
 * One static setter per injected field. Each assigns the field directly, so none of these fields
 * can be private, and a field stays null until its setter has run.
 */
public final class ProfileInfoFragment_MembersInjector implements MembersInjector<ProfileInfoFragment> {
  /**
   * Assigns the factory the fragment uses to create its ProfileInfoViewModel.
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
