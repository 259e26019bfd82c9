/*
 * Sets the view-model factory field and the URL-open resolver field of a CommentInputFragment, one
 * provider value each, when injectMembers is called on a fragment that already exists.
 */
package ru.pelrorex.modules.comments.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.viewmodel.CommentInputViewModel;
import ru.pelrorex.modules.core.util.UrlOpenResolver;

public final class CommentInputFragment_MembersInjector implements MembersInjector<CommentInputFragment> {
  private final Provider<CommentInputViewModel.Factory> viewModelFactoryProvider;

  private final Provider<UrlOpenResolver> urlOpenResolverProvider;

  public CommentInputFragment_MembersInjector(Provider<CommentInputViewModel.Factory> viewModelFactoryProvider, Provider<UrlOpenResolver> urlOpenResolverProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.urlOpenResolverProvider = urlOpenResolverProvider;
  }

  @Override
  public void injectMembers(CommentInputFragment instance) {
    // The factory is assigned before the resolver. Each injectMembers call queries both providers
    // again, so injecting a fragment a second time may replace both fields with new objects.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectUrlOpenResolver(instance, urlOpenResolverProvider.get());
  }

  public static void injectViewModelFactory(CommentInputFragment instance,
      CommentInputViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the field directly, so the field must be visible from this package.
   */
  public static void injectUrlOpenResolver(CommentInputFragment instance,
      UrlOpenResolver urlOpenResolver) {
    instance.urlOpenResolver = urlOpenResolver;
  }
}
