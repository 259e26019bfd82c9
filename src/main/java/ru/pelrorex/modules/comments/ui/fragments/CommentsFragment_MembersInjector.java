/*
 * Fills three fields of a CommentsFragment: a CommentsViewModel factory, a CommentsSharedViewModel
 * factory and the UI preferences. injectMembers fetches one value from each provider and hands it
 * to the matching static setter, which assigns it to the fragment's field.
 */
package ru.pelrorex.modules.comments.ui.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel;
import ru.pelrorex.modules.comments.viewmodel.CommentsViewModel;
import ru.pelrorex.modules.core.user.UIPreferences;

public final class CommentsFragment_MembersInjector implements MembersInjector<CommentsFragment> {
  private final Provider<CommentsViewModel.Factory> commentsViewModelFactoryProvider;

  private final Provider<CommentsSharedViewModel.Factory> commentsSharedViewModelFactoryProvider;

  private final Provider<UIPreferences> uiPrefsProvider;

  /**
   * The providers are only stored; none is called until injectMembers runs.
   */
  public CommentsFragment_MembersInjector(Provider<CommentsViewModel.Factory> commentsViewModelFactoryProvider, Provider<CommentsSharedViewModel.Factory> commentsSharedViewModelFactoryProvider, Provider<UIPreferences> uiPrefsProvider) {
    this.commentsViewModelFactoryProvider = commentsViewModelFactoryProvider;
    this.commentsSharedViewModelFactoryProvider = commentsSharedViewModelFactoryProvider;
    this.uiPrefsProvider = uiPrefsProvider;
  }

  @Override
  public void injectMembers(CommentsFragment instance) {
    // Fields are set in the order the providers are declared: the per-fragment view-model factory,
    // then the shared factory, then the preferences.
    injectCommentsViewModelFactory(instance, commentsViewModelFactoryProvider.get());
    injectCommentsSharedViewModelFactory(instance, commentsSharedViewModelFactoryProvider.get());
    injectUiPrefs(instance, uiPrefsProvider.get());
  }

  public static void injectCommentsViewModelFactory(CommentsFragment instance,
      CommentsViewModel.Factory commentsViewModelFactory) {
    instance.commentsViewModelFactory = commentsViewModelFactory;
  }

  public static void injectCommentsSharedViewModelFactory(CommentsFragment instance,
      CommentsSharedViewModel.Factory commentsSharedViewModelFactory) {
    instance.commentsSharedViewModelFactory = commentsSharedViewModelFactory;
  }

  /**
   * Like the other setters, this can inject the preferences alone, for example a test double,
   * without building the injector.
   */
  public static void injectUiPrefs(CommentsFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }
}
