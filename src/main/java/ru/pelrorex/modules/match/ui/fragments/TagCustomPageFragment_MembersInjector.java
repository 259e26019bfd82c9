/*
 * Fills the dependency fields of a TagCustomPageFragment. The injector holds four providers, and
 * each injectMembers call takes one value from each and writes it into the fragment through the
 * matching static helper. The helpers assign the fragment's fields directly, so those fields must
 * be visible from this package and must not be final. The static helpers can also be called with
 * values the caller already has, without building an injector.
 */
package ru.pelrorex.modules.match.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.core.util.UrlOpenResolver;
import ru.pelrorex.modules.match.ui.viewmodels.tag.TagCustomPageViewModel;

public final class TagCustomPageFragment_MembersInjector implements MembersInjector<TagCustomPageFragment> {
  private final Provider<TagCustomPageViewModel.Factory> viewModelFactoryProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  private final Provider<ShowAdHolder> showAdHolderProvider;

  private final Provider<UrlOpenResolver> urlResolverProvider;

  public TagCustomPageFragment_MembersInjector(
      Provider<TagCustomPageViewModel.Factory> viewModelFactoryProvider,
      Provider<UIPreferences> uiPrefsProvider, Provider<ShowAdHolder> showAdHolderProvider,
      Provider<UrlOpenResolver> urlResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.uiPrefsProvider = uiPrefsProvider;
    this.showAdHolderProvider = showAdHolderProvider;
    this.urlResolverProvider = urlResolverProvider;
  }

  /**
   * Builds the same injector as the constructor does, returned as the MembersInjector interface.
   */
  public static MembersInjector<TagCustomPageFragment> create(
      Provider<TagCustomPageViewModel.Factory> viewModelFactoryProvider,
      Provider<UIPreferences> uiPrefsProvider, Provider<ShowAdHolder> showAdHolderProvider,
      Provider<UrlOpenResolver> urlResolverProvider) {
    return new TagCustomPageFragment_MembersInjector(viewModelFactoryProvider, uiPrefsProvider, showAdHolderProvider, urlResolverProvider);
  }

  @Override
  public void injectMembers(TagCustomPageFragment instance) {
    // Every get() runs again on each injectMembers call. Whether the fragment receives a new or a
    // shared object depends on how each provider is bound, not on this class.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUiPrefs(instance, uiPrefsProvider.get());
    injectShowAdHolder(instance, showAdHolderProvider.get());
    injectUrlResolver(instance, urlResolverProvider.get());
  }

  public static void injectViewModelFactory(TagCustomPageFragment instance,
      TagCustomPageViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUiPrefs(TagCustomPageFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectShowAdHolder(TagCustomPageFragment instance, ShowAdHolder showAdHolder) {
    instance.showAdHolder = showAdHolder;
  }

  public static void injectUrlResolver(TagCustomPageFragment instance, UrlOpenResolver urlResolver) {
    instance.urlResolver = urlResolver;
  }
}
