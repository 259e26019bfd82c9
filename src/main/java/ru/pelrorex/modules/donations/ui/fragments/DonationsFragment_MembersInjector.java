/*
 * Fills four dependency fields of a DonationsFragment: a ViewModelProvider.Factory, a
 * ProfileNavigator, a PostEditorNavigator and a UrlOpenResolver. injectMembers resolves each
 * provider once and passes the value to a matching static setter, which writes the field directly.
 * Each static setter can also be called on its own to set a single field.
 */
package ru.pelrorex.modules.donations.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.core.navigator.PostEditorNavigator;
import ru.pelrorex.modules.core.navigator.ProfileNavigator;
import ru.pelrorex.modules.core.util.UrlOpenResolver;

public final class DonationsFragment_MembersInjector implements MembersInjector<DonationsFragment> {
  /**
   * Supplies the factory for the fragment's view models. Its get() is called again on each
   * injectMembers call.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ProfileNavigator> profileNavigatorProvider;

  private final Provider<PostEditorNavigator> postEditorNavigatorProvider;

  private final Provider<UrlOpenResolver> urlResolverProvider;

  DonationsFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ProfileNavigator> profileNavigatorProvider,
      Provider<PostEditorNavigator> postEditorNavigatorProvider,
      Provider<UrlOpenResolver> urlResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.profileNavigatorProvider = profileNavigatorProvider;
    this.postEditorNavigatorProvider = postEditorNavigatorProvider;
    this.urlResolverProvider = urlResolverProvider;
  }

  @Override
  public void injectMembers(DonationsFragment instance) {
    // Fields are set in the order they are declared. Each provider's get() runs once per
    // injection, so injecting the same fragment again replaces all four fields with whatever the
    // providers return at that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectProfileNavigator(instance, profileNavigatorProvider.get());
    injectPostEditorNavigator(instance, postEditorNavigatorProvider.get());
    injectUrlResolver(instance, urlResolverProvider.get());
  }

  public static void injectViewModelFactory(DonationsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // The field is written directly, so viewModelFactory, like the other three target fields, must
    // not be private in DonationsFragment.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectProfileNavigator(DonationsFragment instance,
      ProfileNavigator profileNavigator) {
    instance.profileNavigator = profileNavigator;
  }

  public static void injectPostEditorNavigator(DonationsFragment instance,
      PostEditorNavigator postEditorNavigator) {
    instance.postEditorNavigator = postEditorNavigator;
  }

  public static void injectUrlResolver(DonationsFragment instance, UrlOpenResolver urlResolver) {
    instance.urlResolver = urlResolver;
  }
}
