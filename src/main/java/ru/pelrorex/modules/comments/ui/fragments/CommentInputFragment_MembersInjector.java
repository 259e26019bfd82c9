package ru.pelrorex.modules.comments.ui.fragments;

import dagger.MembersInjector;

import ru.pelrorex.modules.comments.viewmodel.CommentInputViewModel;
import ru.pelrorex.modules.core.util.UrlOpenResolver;

/**
 * Fills the input fragment's injected fields with a view model factory and a URL resolver.
 */
public final class CommentInputFragment_MembersInjector implements MembersInjector<CommentInputFragment> {
  public static void injectViewModelFactory(CommentInputFragment instance,
      CommentInputViewModel.Factory viewModelFactory) {
    // The factory is kept because the view model needs runtime arguments the graph cannot supply.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUrlOpenResolver(CommentInputFragment instance,
      UrlOpenResolver urlOpenResolver) {
    instance.urlOpenResolver = urlOpenResolver;
  }
}
