package ru.pelrorex.modules.feed.extended.ui.viewmodels;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.custom.freecasts.FreeCastsConfig;
import ru.pelrorex.modules.ads.framework.unite.ContentUrlHelper;
import ru.pelrorex.modules.ads.framework.unite.UniteAdLoader;
import ru.pelrorex.modules.ads.framework.unite.special.SpecialTargetingBuilder;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.birthdayspecial.config.BirthdaySpecial;
import ru.pelrorex.modules.core.categories.CategoriesManager;
import ru.pelrorex.modules.core.config.remoteconfig.AdsRemoteConfig;
import ru.pelrorex.modules.feed.extended.analytics.IndexFeedTracker;
import ru.pelrorex.modules.feed.extended.repository.IndexFeedPagingSource;
import ru.pelrorex.modules.feed.ui.viewmodels.PollController;

/**
 * Assisted factory for IndexFeedViewModel. The SavedStateHandle comes from the caller, while the
 * twelve other dependencies come from providers held here.
 */
public final class IndexFeedViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  private final Provider<IndexFeedPagingSource.Factory> pagingSourceFactoryProvider;

  private final Provider<PollController.Factory> pollControllerFactoryProvider;

  private final Provider<FreeCastsConfig> freeCastsConfigProvider;

  private final Provider<IndexFeedTracker> indexFeedTrackerProvider;

  private final Provider<UniteAdLoader.Factory> adLoaderFactoryProvider;

  private final Provider<SpecialTargetingBuilder.Factory> specialTargetingBuilderFactoryProvider;

  private final Provider<ContentUrlHelper> contentUrlHelperProvider;

  private final Provider<BirthdaySpecial> birthdaySpecialProvider;

  private final Provider<ShowAdHolder> showAdProvider;

  private final Provider<AdsRemoteConfig> adsRemoteConfigProvider;

  /**
   * Arguments are positional. Two providers of the same type placed in the wrong order would
   * compile silently and cross-wire the view model.
   */
  public IndexFeedViewModel_Factory(Provider<Context> context,
      Provider<CategoriesManager> categoriesManager,
      Provider<IndexFeedPagingSource.Factory> pagingSourceFactory,
      Provider<PollController.Factory> pollControllerFactory,
      Provider<FreeCastsConfig> freeCastsConfig, Provider<IndexFeedTracker> indexFeedTracker,
      Provider<UniteAdLoader.Factory> adLoaderFactory,
      Provider<SpecialTargetingBuilder.Factory> specialTargetingBuilderFactory,
      Provider<ContentUrlHelper> contentUrlHelper, Provider<BirthdaySpecial> birthdaySpecial,
      Provider<ShowAdHolder> showAd, Provider<AdsRemoteConfig> adsRemoteConfig) {
    this.contextProvider = context;
    this.categoriesManagerProvider = categoriesManager;
    this.pagingSourceFactoryProvider = pagingSourceFactory;
    this.pollControllerFactoryProvider = pollControllerFactory;
    this.freeCastsConfigProvider = freeCastsConfig;
    this.indexFeedTrackerProvider = indexFeedTracker;
    this.adLoaderFactoryProvider = adLoaderFactory;
    this.specialTargetingBuilderFactoryProvider = specialTargetingBuilderFactory;
    this.contentUrlHelperProvider = contentUrlHelper;
    this.birthdaySpecialProvider = birthdaySpecial;
    this.showAdProvider = showAd;
    this.adsRemoteConfigProvider = adsRemoteConfig;
  }

  /**
   * Resolves all twelve providers on every call, so each view model gets whatever each binding
   * yields at that moment (shared if scoped, new if not). SavedStateHandle is passed through
   * unchanged as the first argument.
   */
  public IndexFeedViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, contextProvider.get(), categoriesManagerProvider.get(), pagingSourceFactoryProvider.get(), pollControllerFactoryProvider.get(), freeCastsConfigProvider.get(), indexFeedTrackerProvider.get(), adLoaderFactoryProvider.get(), specialTargetingBuilderFactoryProvider.get(), contentUrlHelperProvider.get(), birthdaySpecialProvider.get(), showAdProvider.get(), adsRemoteConfigProvider.get());
  }

  /**
   * Static creator that only stores the providers. Nothing is resolved until get() is called.
   */
  public static IndexFeedViewModel_Factory create(Provider<Context> context,
      Provider<CategoriesManager> categoriesManager,
      Provider<IndexFeedPagingSource.Factory> pagingSourceFactory,
      Provider<PollController.Factory> pollControllerFactory,
      Provider<FreeCastsConfig> freeCastsConfig, Provider<IndexFeedTracker> indexFeedTracker,
      Provider<UniteAdLoader.Factory> adLoaderFactory,
      Provider<SpecialTargetingBuilder.Factory> specialTargetingBuilderFactory,
      Provider<ContentUrlHelper> contentUrlHelper, Provider<BirthdaySpecial> birthdaySpecial,
      Provider<ShowAdHolder> showAd, Provider<AdsRemoteConfig> adsRemoteConfig) {
    return new IndexFeedViewModel_Factory(context, categoriesManager, pagingSourceFactory, pollControllerFactory, freeCastsConfig, indexFeedTracker, adLoaderFactory, specialTargetingBuilderFactory, contentUrlHelper, birthdaySpecial, showAd, adsRemoteConfig);
  }

  /**
   * Direct construction with no provider lookup. The argument order must match the
   * IndexFeedViewModel constructor exactly.
   */
  public static IndexFeedViewModel newInstance(SavedStateHandle savedStateHandle, Context context,
      CategoriesManager categoriesManager, IndexFeedPagingSource.Factory pagingSourceFactory,
      PollController.Factory pollControllerFactory, FreeCastsConfig freeCastsConfig,
      IndexFeedTracker indexFeedTracker, UniteAdLoader.Factory adLoaderFactory,
      SpecialTargetingBuilder.Factory specialTargetingBuilderFactory,
      ContentUrlHelper contentUrlHelper, BirthdaySpecial birthdaySpecial, ShowAdHolder showAd,
      AdsRemoteConfig adsRemoteConfig) {
    return new IndexFeedViewModel(savedStateHandle, context, categoriesManager, pagingSourceFactory, pollControllerFactory, freeCastsConfig, indexFeedTracker, adLoaderFactory, specialTargetingBuilderFactory, contentUrlHelper, birthdaySpecial, showAd, adsRemoteConfig);
  }
}
