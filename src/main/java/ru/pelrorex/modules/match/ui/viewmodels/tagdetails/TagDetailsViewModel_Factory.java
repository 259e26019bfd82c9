/*
 * Produces TagDetailsViewModel objects from a SavedStateHandle given at call time and five
 * dependencies held as providers. The factory itself is built through create or the constructor.
 * get resolves all five providers and forwards them, together with the handle, to newInstance,
 * which calls the view model constructor. Unlike the other view model factories here, the handle
 * goes last in the argument list, matching the view model constructor's own order.
 */
package ru.pelrorex.modules.match.ui.viewmodels.tagdetails;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.favorites.tags.FavoriteTagsManager;
import ru.pelrorex.modules.core.language.LanguageFeatures;
import ru.pelrorex.modules.match.repository.TagRepository;
import ru.pelrorex.modules.match.repository.tagdetails.TagDetailsRepositoryFactory;

public final class TagDetailsViewModel_Factory {
  private final Provider<TagDetailsRepositoryFactory> repositoryFactoryProvider;

  private final Provider<TagRepository> tagRepositoryProvider;

  private final Provider<FavoriteTagsManager> favTagManagerProvider;

  private final Provider<LanguageFeatures> languageFeaturesProvider;

  private final Provider<Analytics> analyticsProvider;

  public TagDetailsViewModel_Factory(Provider<TagDetailsRepositoryFactory> repositoryFactoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider,
      Provider<Analytics> analyticsProvider) {
    this.repositoryFactoryProvider = repositoryFactoryProvider;
    this.tagRepositoryProvider = tagRepositoryProvider;
    this.favTagManagerProvider = favTagManagerProvider;
    this.languageFeaturesProvider = languageFeaturesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Providers are resolved left to right before construction, so if any provider throws, creation
   * stops before a view model exists.
   */
  public TagDetailsViewModel get(SavedStateHandle handle) {
    return newInstance(repositoryFactoryProvider.get(), tagRepositoryProvider.get(), favTagManagerProvider.get(), languageFeaturesProvider.get(), analyticsProvider.get(), handle);
  }

  /**
   * Static wrapper around the constructor, with the same provider order.
   */
  public static TagDetailsViewModel_Factory create(
      Provider<TagDetailsRepositoryFactory> repositoryFactoryProvider,
      Provider<TagRepository> tagRepositoryProvider,
      Provider<FavoriteTagsManager> favTagManagerProvider,
      Provider<LanguageFeatures> languageFeaturesProvider,
      Provider<Analytics> analyticsProvider) {
    return new TagDetailsViewModel_Factory(repositoryFactoryProvider, tagRepositoryProvider, favTagManagerProvider, languageFeaturesProvider, analyticsProvider);
  }

  /**
   * Each parameter has a distinct type, so passing arguments in the wrong order fails to compile
   * instead of silently swapping dependencies.
   */
  public static TagDetailsViewModel newInstance(TagDetailsRepositoryFactory repositoryFactory,
      TagRepository tagRepository, FavoriteTagsManager favTagManager,
      LanguageFeatures languageFeatures, Analytics analytics, SavedStateHandle handle) {
    return new TagDetailsViewModel(repositoryFactory, tagRepository, favTagManager, languageFeatures, analytics, handle);
  }
}
