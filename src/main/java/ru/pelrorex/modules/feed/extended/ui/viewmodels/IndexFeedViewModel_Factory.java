/*
 * Builds IndexFeedViewModel instances by combining a SavedStateHandle from the caller with twelve
 * dependencies pulled from Providers. The constructor, or the static create shortcut, only stores
 * the providers. get resolves all twelve and forwards them with the handle to newInstance, which
 * calls the view-model constructor. Each get call therefore produces a new view model, while the
 * dependencies are as fresh or shared as their bindings' scopes make them. Changing the view
 * model's constructor means updating the fields, the constructor, create, get and newInstance
 * together, keeping one argument order.
 */
package ru.pelrorex.modules.feed.extended.ui.viewmodels;

import android.content.Context;
import androidx.lifecycle.SavedStateHandle;
import dagger.internal.DoubleCheck;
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
 * Assisted factory of IndexFeedViewModel: the assisted values come from the caller, the rest from the graph.
 */
public final class IndexFeedViewModel_Factory {
  private final Provider<Context> contextProvider;

  private final Provider<CategoriesManager> categoriesManagerProvider;

  /**
   * The numbered providers map by position: factoryProvider supplies the paging-source factory,
   * factory2Provider the poll-controller factory, factory3Provider the ad-loader factory and
   * factory4Provider the special-targeting factory. Only their types tell them apart.
   */
  private final Provider<IndexFeedPagingSource.Factory> factoryProvider;

  private final Provider<PollController.Factory> factory2Provider;

  private final Provider<FreeCastsConfig> freeCastsConfigProvider;

  private final Provider<IndexFeedTracker> indexFeedTrackerProvider;

  private final Provider<UniteAdLoader.Factory> factory3Provider;

  private final Provider<SpecialTargetingBuilder.Factory> factory4Provider;

  private final Provider<ContentUrlHelper> contentUrlHelperProvider;

  private final Provider<BirthdaySpecial> birthdaySpecialProvider;

  /**
   * Supplies ShowAdHolder and, on the next field, AdsRemoteConfig. These are the last two
   * arguments of newInstance, so they must stay at the end of every argument list here.
   */
  private final Provider<ShowAdHolder> showAdHolderProvider;

  private final Provider<AdsRemoteConfig> adsRemoteConfigProvider;

  /**
   * Stores the providers without calling them, so the factory can be built before any dependency
   * exists.
   */
  public IndexFeedViewModel_Factory(Provider<Context> contextProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<IndexFeedPagingSource.Factory> factoryProvider,
      Provider<PollController.Factory> factory2Provider,
      Provider<FreeCastsConfig> freeCastsConfigProvider,
      Provider<IndexFeedTracker> indexFeedTrackerProvider,
      Provider<UniteAdLoader.Factory> factory3Provider,
      Provider<SpecialTargetingBuilder.Factory> factory4Provider,
      Provider<ContentUrlHelper> contentUrlHelperProvider,
      Provider<BirthdaySpecial> birthdaySpecialProvider,
      Provider<ShowAdHolder> showAdHolderProvider,
      Provider<AdsRemoteConfig> adsRemoteConfigProvider) {
    this.contextProvider = contextProvider;
    this.categoriesManagerProvider = categoriesManagerProvider;
    this.factoryProvider = factoryProvider;
    this.factory2Provider = factory2Provider;
    this.freeCastsConfigProvider = freeCastsConfigProvider;
    this.indexFeedTrackerProvider = indexFeedTrackerProvider;
    this.factory3Provider = factory3Provider;
    this.factory4Provider = factory4Provider;
    this.contentUrlHelperProvider = contentUrlHelperProvider;
    this.birthdaySpecialProvider = birthdaySpecialProvider;
    this.showAdHolderProvider = showAdHolderProvider;
    this.adsRemoteConfigProvider = adsRemoteConfigProvider;
  }

  /**
   * Makes thirteen arguments for each call: the caller's handle first, then one get() from each of
   * the twelve providers in field order. A provider that throws aborts the call before any view
   * model is built.
   */
  public IndexFeedViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, contextProvider.get(), categoriesManagerProvider.get(), factoryProvider.get(), factory2Provider.get(), freeCastsConfigProvider.get(), indexFeedTrackerProvider.get(), factory3Provider.get(), factory4Provider.get(), contentUrlHelperProvider.get(), birthdaySpecialProvider.get(), showAdHolderProvider.get(), adsRemoteConfigProvider.get());
  }

  /**
   * Same argument order as the constructor, which it calls directly; it adds no caching, so every
   * call returns a new factory.
   */
  public static IndexFeedViewModel_Factory create(Provider<Context> contextProvider,
      Provider<CategoriesManager> categoriesManagerProvider,
      Provider<IndexFeedPagingSource.Factory> factoryProvider,
      Provider<PollController.Factory> factory2Provider,
      Provider<FreeCastsConfig> freeCastsConfigProvider,
      Provider<IndexFeedTracker> indexFeedTrackerProvider,
      Provider<UniteAdLoader.Factory> factory3Provider,
      Provider<SpecialTargetingBuilder.Factory> factory4Provider,
      Provider<ContentUrlHelper> contentUrlHelperProvider,
      Provider<BirthdaySpecial> birthdaySpecialProvider,
      Provider<ShowAdHolder> showAdHolderProvider,
      Provider<AdsRemoteConfig> adsRemoteConfigProvider) {
    return new IndexFeedViewModel_Factory(contextProvider, categoriesManagerProvider, factoryProvider, factory2Provider, freeCastsConfigProvider, indexFeedTrackerProvider, factory3Provider, factory4Provider, contentUrlHelperProvider, birthdaySpecialProvider, showAdHolderProvider, adsRemoteConfigProvider);
  }

  /**
   * Builds the view model from values already in hand, without touching any provider. Its thirteen
   * parameter types are all different, so a call with arguments out of order fails to compile
   * instead of passing a wrong value.
   */
  public static IndexFeedViewModel newInstance(SavedStateHandle savedStateHandle, Context context, CategoriesManager categoriesManager, IndexFeedPagingSource.Factory factory, PollController.Factory factory2, FreeCastsConfig freeCastsConfig, IndexFeedTracker indexFeedTracker, UniteAdLoader.Factory factory3, SpecialTargetingBuilder.Factory factory4, ContentUrlHelper contentUrlHelper, BirthdaySpecial birthdaySpecial, ShowAdHolder showAdHolder, AdsRemoteConfig adsRemoteConfig) {
    return new IndexFeedViewModel(savedStateHandle, context, categoriesManager, factory, factory2, freeCastsConfig, indexFeedTracker, factory3, factory4, contentUrlHelper, birthdaySpecial, showAdHolder, adsRemoteConfig);
  }
}
