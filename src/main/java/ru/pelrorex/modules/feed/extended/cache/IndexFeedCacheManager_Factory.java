/*
 * Dagger factory for IndexFeedCacheManager. It keeps one provider for each constructor dependency:
 * a Context and five cache mappers covering feed items, polls, trends, matches blocks and video
 * galleries. On every get() it resolves all six providers and passes the results to the
 * constructor in a fixed order, so each new manager receives its dependencies at creation time.
 * The static create method is a shortcut for the constructor.
 */
package ru.pelrorex.modules.feed.extended.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.pelrorex.modules.feed.db.FeedCacheMapper;
import ru.pelrorex.modules.feed.extended.db.IndexVideoGalleryCacheMapper;
import ru.pelrorex.modules.feed.extended.db.MatchesBlockCacheMapper;
import ru.pelrorex.modules.feed.extended.db.PollCacheMapper;
import ru.pelrorex.modules.feed.extended.db.TrendCacheMapper;

public final class IndexFeedCacheManager_Factory implements Factory<IndexFeedCacheManager> {
  private final Provider<Context> ctxProvider;

  private final Provider<FeedCacheMapper> feedMapperProvider;

  private final Provider<PollCacheMapper> pollsMapperProvider;

  private final Provider<TrendCacheMapper> trendsMapperProvider;

  private final Provider<MatchesBlockCacheMapper> matchesBlockMapperProvider;

  private final Provider<IndexVideoGalleryCacheMapper> videoGalleryMapperProvider;

  public IndexFeedCacheManager_Factory(
      Provider<Context> ctxProvider,
      Provider<FeedCacheMapper> feedMapperProvider,
      Provider<PollCacheMapper> pollsMapperProvider,
      Provider<TrendCacheMapper> trendsMapperProvider,
      Provider<MatchesBlockCacheMapper> matchesBlockMapperProvider,
      Provider<IndexVideoGalleryCacheMapper> videoGalleryMapperProvider) {
    // Null checks happen only with assertions enabled; without them a null provider is kept and
    // fails later, when get() dereferences it.
    assert ctxProvider != null;
    this.ctxProvider = ctxProvider;
    assert feedMapperProvider != null;
    this.feedMapperProvider = feedMapperProvider;
    assert pollsMapperProvider != null;
    this.pollsMapperProvider = pollsMapperProvider;
    assert trendsMapperProvider != null;
    this.trendsMapperProvider = trendsMapperProvider;
    assert matchesBlockMapperProvider != null;
    this.matchesBlockMapperProvider = matchesBlockMapperProvider;
    assert videoGalleryMapperProvider != null;
    this.videoGalleryMapperProvider = videoGalleryMapperProvider;
  }

  @Override
  public IndexFeedCacheManager get() {
    // Arguments go in the same order the constructor declares them: context, feed, polls, trends,
    // matches block, then video gallery. All six providers are queried anew on each call.
    return new IndexFeedCacheManager(
        ctxProvider.get(),
        feedMapperProvider.get(),
        pollsMapperProvider.get(),
        trendsMapperProvider.get(),
        matchesBlockMapperProvider.get(),
        videoGalleryMapperProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers; it performs the same null assertions as
   * the constructor.
   */
  public static Factory<IndexFeedCacheManager> create(
      Provider<Context> ctxProvider,
      Provider<FeedCacheMapper> feedMapperProvider,
      Provider<PollCacheMapper> pollsMapperProvider,
      Provider<TrendCacheMapper> trendsMapperProvider,
      Provider<MatchesBlockCacheMapper> matchesBlockMapperProvider,
      Provider<IndexVideoGalleryCacheMapper> videoGalleryMapperProvider) {
    return new IndexFeedCacheManager_Factory(
        ctxProvider,
        feedMapperProvider,
        pollsMapperProvider,
        trendsMapperProvider,
        matchesBlockMapperProvider,
        videoGalleryMapperProvider);
  }
}
