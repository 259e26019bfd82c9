/*
 * Builds IndexFeedTracker objects from six tracker dependencies: teaser views, bandit supertop,
 * post editor CTA, ads views, feed blocks and the World Cup banner. Each dependency comes from its
 * own Provider. The constructor only stores the providers, so no tracker is created or looked up
 * until get runs. Then get resolves all six and hands them to newInstance.
 */
package ru.pelrorex.modules.feed.extended.analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.ads.analytics.AdsViewTracker;
import ru.pelrorex.modules.feed.analytics.helper.TeaserViewTracker;
import ru.pelrorex.modules.worldcup.analytics.WorldCupBannerTracker;

public final class IndexFeedTracker_Factory implements Factory<IndexFeedTracker> {
  private final Provider<TeaserViewTracker> teaserViewTrackerProvider;

  private final Provider<BanditSupertopTracker> banditTrackerProvider;

  private final Provider<PostEditorCtaTracker> postEditorCtaTrackerProvider;

  private final Provider<AdsViewTracker> adsViewTrackerProvider;

  private final Provider<IndexFeedBlockTracker> blockTrackerProvider;

  private final Provider<WorldCupBannerTracker> worldCupBannerTrackerProvider;

  public IndexFeedTracker_Factory(Provider<TeaserViewTracker> teaserViewTrackerProvider,
      Provider<BanditSupertopTracker> banditTrackerProvider,
      Provider<PostEditorCtaTracker> postEditorCtaTrackerProvider,
      Provider<AdsViewTracker> adsViewTrackerProvider,
      Provider<IndexFeedBlockTracker> blockTrackerProvider,
      Provider<WorldCupBannerTracker> worldCupBannerTrackerProvider) {
    this.teaserViewTrackerProvider = teaserViewTrackerProvider;
    this.banditTrackerProvider = banditTrackerProvider;
    this.postEditorCtaTrackerProvider = postEditorCtaTrackerProvider;
    this.adsViewTrackerProvider = adsViewTrackerProvider;
    this.blockTrackerProvider = blockTrackerProvider;
    this.worldCupBannerTrackerProvider = worldCupBannerTrackerProvider;
  }

  @Override
  public IndexFeedTracker get() {
    // Calls each provider's get once per call, in the same order as newInstance's parameters.
    // Whether two IndexFeedTracker objects share a sub-tracker depends only on how each provider
    // is scoped.
    return newInstance(teaserViewTrackerProvider.get(), banditTrackerProvider.get(), postEditorCtaTrackerProvider.get(), adsViewTrackerProvider.get(), blockTrackerProvider.get(), worldCupBannerTrackerProvider.get());
  }

  /**
   * A static entry point that produces the same result as the constructor.
   */
  public static IndexFeedTracker_Factory create(
      Provider<TeaserViewTracker> teaserViewTrackerProvider,
      Provider<BanditSupertopTracker> banditTrackerProvider,
      Provider<PostEditorCtaTracker> postEditorCtaTrackerProvider,
      Provider<AdsViewTracker> adsViewTrackerProvider,
      Provider<IndexFeedBlockTracker> blockTrackerProvider,
      Provider<WorldCupBannerTracker> worldCupBannerTrackerProvider) {
    return new IndexFeedTracker_Factory(teaserViewTrackerProvider, banditTrackerProvider, postEditorCtaTrackerProvider, adsViewTrackerProvider, blockTrackerProvider, worldCupBannerTrackerProvider);
  }

  /**
   * Builds the tracker straight from resolved trackers, without any providers. Its parameter order
   * has to match the IndexFeedTracker constructor.
   */
  public static IndexFeedTracker newInstance(TeaserViewTracker teaserViewTracker,
      BanditSupertopTracker banditTracker, PostEditorCtaTracker postEditorCtaTracker,
      AdsViewTracker adsViewTracker, IndexFeedBlockTracker blockTracker,
      WorldCupBannerTracker worldCupBannerTracker) {
    return new IndexFeedTracker(teaserViewTracker, banditTracker, postEditorCtaTracker, adsViewTracker, blockTracker, worldCupBannerTracker);
  }
}
