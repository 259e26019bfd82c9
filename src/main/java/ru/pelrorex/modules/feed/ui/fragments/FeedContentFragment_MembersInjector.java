/*
 * Assigns each of FeedContentFragment's dependencies to its field, one static method per field.
 * The methods keep no state and are independent of each other, so their order does not matter, but
 * all must run before the fragment uses the matching field. The fields fall into three groups:
 * view-model factories, UI helpers (preferences, image loader, URL resolver), and the router with
 * several navigators. A null argument is stored without any check.
 */
package ru.pelrorex.modules.feed.ui.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import ru.pelrorex.modules.comments.viewmodel.CommentsSharedViewModel;
import ru.pelrorex.modules.comments.viewmodel.CommentsViewModel;
import ru.pelrorex.modules.core.config.MainRouter;
import ru.pelrorex.modules.core.navigator.FeedNavigator;
import ru.pelrorex.modules.core.navigator.MatchNavigator;
import ru.pelrorex.modules.core.navigator.PostEditorNavigator;
import ru.pelrorex.modules.core.navigator.preferences.SettingsNavigator;
import ru.pelrorex.modules.core.runners.content.ContentNavigator;
import ru.pelrorex.modules.core.ui.util.ImageLoader;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.core.util.UrlOpenResolver;
import ru.pelrorex.modules.feed.ui.viewmodels.FeedContentViewModel;
import ru.pelrorex.modules.feed.ui.viewmodels.RecommenderViewModel;

public final class FeedContentFragment_MembersInjector {
  /**
   * This general ViewModelProvider.Factory is kept next to the per-view-model factories below. The
   * fragment therefore holds both a shared factory and typed factories, which are nested types of
   * each view model.
   */
  public static void injectViewModelFactory(FeedContentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * FeedContentViewModel.Factory is stored separately from the general factory above. Filling one
   * does not fill the other.
   */
  public static void injectFeedContentViewModelFactory(FeedContentFragment instance,
      FeedContentViewModel.Factory feedContentViewModelFactory) {
    instance.feedContentViewModelFactory = feedContentViewModelFactory;
  }

  public static void injectRecommenderViewModelFactory(FeedContentFragment instance,
      RecommenderViewModel.Factory recommenderViewModelFactory) {
    instance.recommenderViewModelFactory = recommenderViewModelFactory;
  }

  /**
   * The two comments factories go into separate fields, one for CommentsViewModel and one for
   * CommentsSharedViewModel, and each must be injected on its own.
   */
  public static void injectCommentsViewModelFactory(FeedContentFragment instance,
      CommentsViewModel.Factory commentsViewModelFactory) {
    instance.commentsViewModelFactory = commentsViewModelFactory;
  }

  public static void injectCommentsSharedViewModelFactory(FeedContentFragment instance,
      CommentsSharedViewModel.Factory commentsSharedViewModelFactory) {
    instance.commentsSharedViewModelFactory = commentsSharedViewModelFactory;
  }

  public static void injectUiPrefs(FeedContentFragment instance, UIPreferences uiPrefs) {
    instance.uiPrefs = uiPrefs;
  }

  public static void injectImageLoader(FeedContentFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectUrlResolver(FeedContentFragment instance, UrlOpenResolver urlResolver) {
    instance.urlResolver = urlResolver;
  }

  /**
   * MainRouter is stored alongside the navigators below, and each navigator has its own field and
   * its own method.
   */
  public static void injectRouter(FeedContentFragment instance, MainRouter router) {
    instance.router = router;
  }

  public static void injectContentNavigator(FeedContentFragment instance,
      ContentNavigator contentNavigator) {
    instance.contentNavigator = contentNavigator;
  }

  public static void injectMatchNavigator(FeedContentFragment instance,
      MatchNavigator matchNavigator) {
    instance.matchNavigator = matchNavigator;
  }

  public static void injectSettingsNavigator(FeedContentFragment instance,
      SettingsNavigator settingsNavigator) {
    instance.settingsNavigator = settingsNavigator;
  }

  public static void injectFeedNavigator(FeedContentFragment instance, FeedNavigator feedNavigator) {
    instance.feedNavigator = feedNavigator;
  }

  /**
   * PostEditorNavigator is the last navigator field set here. Like every other method here, it is
   * a single plain assignment.
   */
  public static void injectPostEditorNavigator(FeedContentFragment instance,
      PostEditorNavigator postEditorNavigator) {
    instance.postEditorNavigator = postEditorNavigator;
  }
}
