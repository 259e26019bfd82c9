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
 * Assisted factory for RecommenderViewModel. Item params and the page data provider come from the
 * caller, and the rest comes from providers.
 */
public final class RecommenderViewModel_Factory {
  private final Provider<NewRecommenderRepository> recommenderRepositoryProvider;

  private final Provider<ResourceManager> resourceManagerProvider;

  private final Provider<RecommenderHelper> recommenderHelperProvider;

  private final Provider<Analytics> analyticsProvider;

  public RecommenderViewModel_Factory(
      Provider<NewRecommenderRepository> recommenderRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RecommenderHelper> recommenderHelperProvider, Provider<Analytics> analyticsProvider) {
    this.recommenderRepositoryProvider = recommenderRepositoryProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.recommenderHelperProvider = recommenderHelperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The recommender repository is passed as a DoubleCheck.lazy wrapper. It is not resolved until
   * the view model first asks for it, and after that the same instance is returned for that view
   * model. The other dependencies are resolved immediately on each call.
   */
  public RecommenderViewModel get(ItemParams itemParams, PageDataProvider pageDataProvider) {
    return newInstance(itemParams, pageDataProvider, DoubleCheck.lazy(recommenderRepositoryProvider), resourceManagerProvider.get(), recommenderHelperProvider.get(), analyticsProvider.get());
  }

  public static RecommenderViewModel_Factory create(
      Provider<NewRecommenderRepository> recommenderRepositoryProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<RecommenderHelper> recommenderHelperProvider, Provider<Analytics> analyticsProvider) {
    // Only stores the providers, and nothing is resolved until get.
    return new RecommenderViewModel_Factory(recommenderRepositoryProvider, resourceManagerProvider, recommenderHelperProvider, analyticsProvider);
  }

  /**
   * Parameter order must match the RecommenderViewModel constructor, where the repository arrives
   * as a Lazy.
   */
  public static RecommenderViewModel newInstance(ItemParams itemParams,
      PageDataProvider pageDataProvider, Lazy<NewRecommenderRepository> recommenderRepository,
      ResourceManager resourceManager, RecommenderHelper recommenderHelper, Analytics analytics) {
    return new RecommenderViewModel(itemParams, pageDataProvider, recommenderRepository, resourceManager, recommenderHelper, analytics);
  }
}
