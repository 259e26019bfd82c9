/*
 * Creates CommentOptionsViewModel objects from a SavedStateHandle and a PageDataProvider given by
 * the caller, plus five injected values: a ResourceManager, a SharedStoryShareHelper, the
 * ApplicationConfig, the AuthManager and the UI preferences. get fetches these from stored
 * providers and passes all seven to newInstance in constructor order.
 * CommentOptionsViewModel_Factory_Impl adapts this class to CommentOptionsViewModel.Factory.
 */
package ru.pelrorex.modules.comments.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.PageDataProvider;
import ru.pelrorex.modules.core.auth.AuthManager;
import ru.pelrorex.modules.core.config.app.ApplicationConfig;
import ru.pelrorex.modules.core.user.UIPreferences;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.core.util.story.SharedStoryShareHelper;

/**
 * It has no no-argument get, so it cannot serve as a Provider itself.
 */
public final class CommentOptionsViewModel_Factory {
  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<SharedStoryShareHelper> sharedStoryHelperProvider;

  private final Provider<ApplicationConfig> appConfigProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<UIPreferences> uiPreferencesProvider;

  public CommentOptionsViewModel_Factory(Provider<ResourceManager> resourceManagerProvider,
      Provider<SharedStoryShareHelper> sharedStoryHelperProvider,
      Provider<ApplicationConfig> appConfigProvider, Provider<AuthManager> authManagerProvider,
      Provider<UIPreferences> uiPreferencesProvider) {
    this.resourceManagerProvider = resourceManagerProvider;
    this.sharedStoryHelperProvider = sharedStoryHelperProvider;
    this.appConfigProvider = appConfigProvider;
    this.authManagerProvider = authManagerProvider;
    this.uiPreferencesProvider = uiPreferencesProvider;
  }

  /**
   * Four of the five dependencies are fetched at once. The story-share helper is wrapped with
   * DoubleCheck.lazy, so sharedStoryHelperProvider is called at most once per view model, and only
   * if that view model calls get on it. For example, a view model that never uses the helper never
   * triggers that provider at all.
   */
  public CommentOptionsViewModel get(SavedStateHandle handle, PageDataProvider pageDataProvider) {
    return newInstance(
        handle, pageDataProvider, resourceManagerProvider.get(), DoubleCheck.lazy(sharedStoryHelperProvider), appConfigProvider.get(), authManagerProvider.get(), uiPreferencesProvider.get());
  }

  public static CommentOptionsViewModel_Factory create(
      Provider<ResourceManager> resourceManagerProvider,
      Provider<SharedStoryShareHelper> sharedStoryHelperProvider,
      Provider<ApplicationConfig> appConfigProvider, Provider<AuthManager> authManagerProvider,
      Provider<UIPreferences> uiPreferencesProvider) {
    return new CommentOptionsViewModel_Factory(resourceManagerProvider, sharedStoryHelperProvider, appConfigProvider, authManagerProvider, uiPreferencesProvider);
  }

  public static CommentOptionsViewModel newInstance(SavedStateHandle handle,
      PageDataProvider pageDataProvider, ResourceManager resourceManager,
      Lazy<SharedStoryShareHelper> sharedStoryHelper, ApplicationConfig appConfig,
      AuthManager authManager, UIPreferences uiPreferences) {
    return new CommentOptionsViewModel(handle, pageDataProvider, resourceManager, sharedStoryHelper, appConfig, authManager, uiPreferences);
  }
}
