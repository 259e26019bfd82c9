/*
 * Creates RecommenderViewModel instances from two per-call values, ItemParams and
 * PageDataProvider, plus four dependencies held as providers. get passes the per-call values
 * first. It wraps the recommender repository provider in DoubleCheck.lazy and queries the other
 * three providers directly. newInstance then calls the view model constructor positionally.
 */
package ru.pelrorex.modules.feed.ui.viewmodels;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import ru.pelrorex.modules.core.analytics.core.Analytics;
import ru.pelrorex.modules.core.analytics.core.PageDataProvider;
import ru.pelrorex.modules.core.api.datasource.params.ItemParams;
import ru.pelrorex.modules.core.util.ResourceManager;
import ru.pelrorex.modules.feed.api.helper.RecommenderHelper;
import ru.pelrorex.modules.feed.repositories.recommender.NewRecommenderRepository;

/**
 * Assisted factory of RecommenderViewModel: the assisted values come from the caller, the rest from the graph.
 */
public final class RecommenderViewModel_Factory {
  /**
   * get never queries this provider itself; it only wraps it in a Lazy, so the repository is
   * resolved the first time the view model calls get on that Lazy, and is then cached by it.
   */
  private final Provider<NewRecommenderRepository> newRecommenderRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<RecommenderHelper> recommenderHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  public RecommenderViewModel_Factory(Provider<NewRecommenderRepository> newRecommenderRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RecommenderHelper> recommenderHelperProvider,
      Provider<Analytics> analyticsProvider) {
    this.newRecommenderRepositoryProvider = newRecommenderRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.recommenderHelperProvider = recommenderHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public RecommenderViewModel get(ItemParams itemParams, PageDataProvider pageDataProvider) {
    // A new Lazy is built per call, so each view model caches its own repository reference; if the
    // view model never touches it, the provider is not called at all.
    return newInstance(itemParams, pageDataProvider, DoubleCheck.lazy(newRecommenderRepositoryProvider), resourceManagerProvider.get(), recommenderHelperProvider.get(), analyticsProvider.get());
  }

  public static RecommenderViewModel_Factory create(Provider<NewRecommenderRepository> newRecommenderRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RecommenderHelper> recommenderHelperProvider,
      Provider<Analytics> analyticsProvider) {
    return new RecommenderViewModel_Factory(newRecommenderRepositoryProvider, resourceManagerProvider, recommenderHelperProvider, analyticsProvider);
  }

  /**
   * Expects the repository already wrapped as a Lazy, which is why get supplies a DoubleCheck.lazy
   * result rather than a resolved instance.
   */
  public static RecommenderViewModel newInstance(ItemParams itemParams, PageDataProvider pageDataProvider, Lazy<NewRecommenderRepository> newRecommenderRepository, ResourceManager resourceManager, RecommenderHelper recommenderHelper, Analytics analytics) {
    return new RecommenderViewModel(itemParams, pageDataProvider, newRecommenderRepository, resourceManager, recommenderHelper, analytics);
  }
}
