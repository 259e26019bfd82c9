/*
 * Fills the two injected fields of a FeedCommentsActivity, the shared comments view-model factory
 * and the settings navigator, by assigning provider values straight to the instance.
 */
package ru.pelrorex.modules.comments.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel;
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator;

public final class FeedCommentsActivity_MembersInjector implements MembersInjector<FeedCommentsActivity> {
  private final Provider<CommentsSharedViewModel.Factory> commentsSharedViewModelFactoryProvider;

  private final Provider<SettingsNavigator> settingsNavigatorProvider;

  public FeedCommentsActivity_MembersInjector(Provider<CommentsSharedViewModel.Factory> commentsSharedViewModelFactoryProvider, Provider<SettingsNavigator> settingsNavigatorProvider) {
    this.commentsSharedViewModelFactoryProvider = commentsSharedViewModelFactoryProvider;
    this.settingsNavigatorProvider = settingsNavigatorProvider;
  }

  @Override
  public void injectMembers(FeedCommentsActivity instance) {
    // Both fields are assigned in this one call, view-model factory first. The activity's fields
    // are written directly, so they cannot be private.
    injectCommentsSharedViewModelFactory(instance, commentsSharedViewModelFactoryProvider.get());
    injectSettingsNavigator(instance, settingsNavigatorProvider.get());
  }

  /**
   * These static setters let a caller inject a single field with a ready value, bypassing the
   * providers.
   */
  public static void injectCommentsSharedViewModelFactory(FeedCommentsActivity instance,
      CommentsSharedViewModel.Factory commentsSharedViewModelFactory) {
    instance.commentsSharedViewModelFactory = commentsSharedViewModelFactory;
  }

  public static void injectSettingsNavigator(FeedCommentsActivity instance,
      SettingsNavigator settingsNavigator) {
    instance.settingsNavigator = settingsNavigator;
  }
}
