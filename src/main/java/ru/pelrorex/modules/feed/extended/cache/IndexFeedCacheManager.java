/*
 * Saves the index page's mixed list of entities for one category into database tables under the
 * key "index_cache_<categoryId>", and rebuilds a list from those rows later. cache first deletes
 * every row for the key across all seven tables, then saves each entity through the mapper chosen
 * by its doc type, and last stores the save time in preferences. readFromCache queries each table
 * on its own and joins the results in a fixed order by kind. It then puts section titles and
 * buttons back at the list positions they were saved with. expired uses the stored time to decide
 * whether the rows for a category are more than an hour old.
 */
package ru.pelrorex.modules.feed.extended.cache;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Queue;

import javax.inject.Inject;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.entities.DocTypable;
import ru.pelrorex.modules.core.user.PreferencesAdapter;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.db.FeedCacheMapper;
import ru.pelrorex.modules.feed.entities.SectionButton;
import ru.pelrorex.modules.feed.entities.SectionTitle;
import ru.pelrorex.modules.feed.extended.api.model.Trend;
import ru.pelrorex.modules.feed.extended.api.model.polls.Poll;
import ru.pelrorex.modules.feed.extended.db.IndexVideoGalleryCacheMapper;
import ru.pelrorex.modules.feed.extended.db.MatchesBlockCacheMapper;
import ru.pelrorex.modules.feed.extended.db.PollCacheMapper;
import ru.pelrorex.modules.feed.extended.db.TrendCacheMapper;
import ru.pelrorex.modules.feed.extended.entities.IndexVideoGallery;
import ru.pelrorex.modules.feed.extended.entities.MatchesBlock;
import ru.pelrorex.modules.storage.SportsDatabase;
import ru.pelrorex.modules.storage.model.IndexVideoGalleryCache;
import ru.pelrorex.modules.storage.model.IndexVideoGalleryCache_Table;
import ru.pelrorex.modules.storage.model.SectionButtonCache;
import ru.pelrorex.modules.storage.model.SectionButtonCache_Table;
import ru.pelrorex.modules.storage.model.SectionTitleCache;
import ru.pelrorex.modules.storage.model.SectionTitleCache_Table;
import ru.pelrorex.modules.storage.model.TrendCache;
import ru.pelrorex.modules.storage.model.TrendCache_Table;
import ru.pelrorex.modules.storage.model.feed.FeedCache;
import ru.pelrorex.modules.storage.model.feed.FeedCache_Table;
import ru.pelrorex.modules.storage.model.match.MatchesBlockCache;
import ru.pelrorex.modules.storage.model.match.MatchesBlockCache_Table;
import ru.pelrorex.modules.storage.model.polls.PollCache;
import ru.pelrorex.modules.storage.model.polls.PollCache_Table;
import ru.pelrorex.modules.utils.CollectionUtils;
import ru.pelrorex.modules.utils.text.TextUtils;

import rx.Observable;

public class IndexFeedCacheManager {

    /**
     * Holds the time of the last save for each category, under the hashed key built by
     * getPrefsKey.
     */
    private PreferencesAdapter prefs;
    /**
     * Each mapper works both ways: map(key, entity) builds a cache row to save, and map(list)
     * turns the rows read back into entities.
     */
    private FeedCacheMapper feedMapper;
    private PollCacheMapper pollsMapper;
    private TrendCacheMapper trendsMapper;
    private IndexVideoGalleryCacheMapper videoGalleryMapper;
    private MatchesBlockCacheMapper matchesBlockMapper;

    @Inject
    public IndexFeedCacheManager(Context ctx, FeedCacheMapper feedMapper, PollCacheMapper pollsMapper,
                                 TrendCacheMapper trendsMapper, MatchesBlockCacheMapper matchesBlockMapper,
                                 IndexVideoGalleryCacheMapper videoGalleryMapper) {
        prefs = PreferencesAdapter.forDefault(ctx);
        this.feedMapper = feedMapper;
        this.pollsMapper = pollsMapper;
        this.trendsMapper = trendsMapper;
        this.videoGalleryMapper = videoGalleryMapper;
        this.matchesBlockMapper = matchesBlockMapper;
    }

    /**
     * The key for category 42 is "index_cache_42", the same format readFromCache builds. An entity
     * whose class does not match its doc type is skipped without error, and so is any doc type not
     * listed. The saves are not wrapped in a transaction, unlike the clearing step.
     */
    public void cache(List<? extends DocTypable> sectionsEntities, long categoryId) {
        String key = String.format(Locale.US, "index_cache_%d", categoryId);
        // Clearing comes first so rows from an earlier save under the same key never mix with the
        // new list.
        clearCache(key);
        for (int i = 0; i < sectionsEntities.size(); i++) {
            DocTypable entity = sectionsEntities.get(i);
            switch (entity.getDocType()) {
                case MATCH:
                    if (entity instanceof MatchesBlock) cacheMatchesBlock(key, (MatchesBlock) entity);
                    break;
                case NEWS:
                case MATERIAL:
                case BLOG_POST:
                    if (entity instanceof Feed) cacheFeed(key, (Feed) entity);
                    break;
                case VIDEO:
                    if (entity instanceof IndexVideoGallery) cacheVideos(key, (IndexVideoGallery) entity);
                    break;
                case TREND:
                    if (entity instanceof Trend)cacheTrend(key, (Trend) entity);
                    break;
                case POLL:
                    if (entity instanceof Poll)cachePoll(key, (Poll) entity);
                    break;
                case SECTION_TITLE:
                    // i is the index in the whole input list, counting entities that were skipped.
                    // appendSectionTitlesAndButtons uses it to put the title back in the same
                    // place.
                    if (entity instanceof SectionTitle) cacheSectionTitle(key, (SectionTitle) entity, i);
                    break;
                case SECTION_BUTTON:
                    if (entity instanceof SectionButton) cacheSectionButton(key, (SectionButton) entity, i);
                    break;
                default:
                    break;
            }
        }
        // Written after the saves and also for an empty list, which makes expired report false for
        // the next hour.
        prefs.put(getPrefsKey(categoryId), System.currentTimeMillis());
    }

    private void cacheFeed(String key, Feed feed) {
        feedMapper.map(key, feed).save();
    }

    private void cachePoll(String key, Poll poll) {
        pollsMapper.map(key, poll).save();
    }

    private void cacheTrend(String key, Trend trend) {
        trendsMapper.map(key, trend).save();
    }

    private void cacheVideos(String key, IndexVideoGallery videoGallery) {
        videoGalleryMapper.map(key, videoGallery).save();
    }

    private void cacheMatchesBlock(String key, MatchesBlock matchesBlock) {
        matchesBlockMapper.map(key, matchesBlock).save();
    }

    private void cacheSectionTitle(String key, SectionTitle title, int position) {
        // Titles and buttons are the only rows that store a position, because on reading they are
        // put back in place while all other entities keep only the order of their kind.
        new SectionTitleCache(key, title.getDocTypeId(), title.getTitle(), position).save();
    }

    private void cacheSectionButton(String key, SectionButton button, int position) {
        new SectionButtonCache(key, button.getButtonTitle(), button.getButtonParams(), position).save();
    }

    /**
     * Each source runs its query when subscribed, on the subscriber's thread, since no scheduler
     * is set here. zip emits once, after all five lists have arrived. Kinds come in this order:
     * matches blocks, feed, video galleries, trends, polls. Within each kind, rows keep the order
     * the query returns.
     */
    public Observable<List<? extends DocTypable>> readFromCache(long categoryId) {
        String key = String.format(Locale.US, "index_cache_%d", categoryId);
        return Observable.zip(readMatchesBlocks(key), readFeed(key), readVideoGalleries(key), readTrends(key), readPolls(key),
            (List<? extends DocTypable> matchesBlocks, List<? extends DocTypable> feed, List<? extends DocTypable> videoGalleries,
             List<? extends DocTypable> trends, List<? extends DocTypable> polls) -> {
                    List<DocTypable> combinedEntities = new ArrayList<>();
                    combinedEntities.addAll(matchesBlocks);
                    combinedEntities.addAll(feed);
                    // video galleries go right before the first blog post, or at the end if there is none
                    int firstBlogPostPosition = CollectionUtils.indexOf(combinedEntities, entity -> entity.getDocType() == DocType.BLOG_POST);
                    // Example: matches [M] and feed [N1, B1, N2] give [M, N1, B1, N2]. The first
                    // blog post is at index 2, so the galleries go in there and give [M, N1, V,
                    // B1, N2].
                    if (firstBlogPostPosition != -1) combinedEntities.addAll(firstBlogPostPosition, videoGalleries);
                    else combinedEntities.addAll(videoGalleries);
                    combinedEntities.addAll(trends);
                    combinedEntities.addAll(polls);
                    return combinedEntities;
                })
            .map(entities -> appendSectionTitlesAndButtons(key, entities));
    }

    /**
     * Each read method pairs a keyed table query with the matching mapper's list conversion. An
     * empty table gives an empty list, not an error, so zip still emits.
     */
    private Observable<List<? extends DocTypable>> readMatchesBlocks(String key) {
        return Observable.fromCallable(() -> readMatchesBlocksCache(key))
            .map(matchesBlockMapper::map);
    }

    private Observable<List<? extends DocTypable>> readFeed(String key) {
        return Observable.fromCallable(() -> readFeedCache(key))
            .map(feedMapper::map);
    }

    private Observable<List<? extends DocTypable>> readTrends(String key) {
        return Observable.fromCallable(() -> readTrendsCache(key))
            .map(trendsMapper::map);
    }

    private Observable<List<? extends DocTypable>> readPolls(String key) {
        return Observable.fromCallable(() -> readPollsCache(key))
            .map(pollsMapper::map);
    }

    private Observable<List<? extends DocTypable>> readVideoGalleries(String key) {
        return Observable.fromCallable(() -> readVideoGalleryCache(key))
            .map(videoGalleryMapper::map);
    }

    /**
     * The five table queries below are also used by clearCache to find the rows to delete.
     */
    private List<IndexVideoGalleryCache> readVideoGalleryCache(String key) {
        return new Select().from(IndexVideoGalleryCache.class)
            .where(IndexVideoGalleryCache_Table.key.eq(key))
            .queryList();
    }

    private List<MatchesBlockCache> readMatchesBlocksCache(String key) {
        return new Select().from(MatchesBlockCache.class)
            .where(MatchesBlockCache_Table.key.eq(key))
            .queryList();
    }

    private List<PollCache> readPollsCache(String key) {
        return new Select().from(PollCache.class)
            .where(PollCache_Table.key.eq(key))
            .queryList();
    }

    private List<FeedCache> readFeedCache(String key) {
        return new Select().from(FeedCache.class)
            .where(FeedCache_Table.key.eq(key))
            .queryList();
    }

    private List<TrendCache> readTrendsCache(String key) {
        return new Select().from(TrendCache.class)
            .where(TrendCache_Table.key.eq(key))
            .queryList();
    }

    /**
     * Fills positions 0 to totalSize-1, one slot per saved title, button or entity. Example:
     * titles saved at 0 and 3, no buttons, entities [A, B, C] give totalSize 5, and the loop
     * builds [T, A, B, T, C].
     */
    private List<DocTypable> appendSectionTitlesAndButtons(String key, List<? extends DocTypable> entities) {
        List<DocTypable> result;
        // With no entities the result is empty even when titles or buttons are stored, so a cache
        // that holds only headers reads back as nothing.
        if (CollectionUtils.isEmpty(entities)) result = CollectionUtils.emptyList();
        else {
            Queue<DocTypable> entitiesQueue = new ArrayDeque<>(entities);
            List<SectionTitleCache> cachedTitles = new Select().from(SectionTitleCache.class)
                .where(SectionTitleCache_Table.key.eq(key))
                .queryList();
            List<SectionButtonCache> cachedButtons = new Select().from(SectionButtonCache.class)
                .where(SectionButtonCache_Table.key.eq(key))
                .queryList();
            int totalSize = entities.size() + cachedTitles.size() + cachedButtons.size();
            result = new ArrayList<>(totalSize);
            // titles and buttons return to their saved positions, entities fill the gaps in order
            for (int i = 0; i < totalSize; i++) {
                // Finds the cached title whose saved position equals i, or null if there is none.
                SectionTitleCache title = CollectionUtils.binarySeacrh(cachedTitles, i, null,
                        o -> o.getPositionInList());
                SectionButtonCache button = CollectionUtils.binarySeacrh(cachedButtons, i, null,
                        o -> o.getPositionInList());
                if (title != null) result.add(new SectionTitle(title));
                if (button != null) result.add(new SectionButton(button));
                // An entity is taken from the queue only when no title or button claims this
                // position, which keeps the entities in their merged order.
                if (title == null && button == null) if (!entitiesQueue.isEmpty()) result.add(entitiesQueue.poll());
            }
        }
        return result;
    }

    /**
     * cache and expired both use this key, so the time written by one is the time read by the
     * other. The hash is taken over the formatted string.
     */
    private String getPrefsKey(long categoryId) {
        String key = String.format(Locale.US, "key_index_last_cache_time_%d", categoryId);
        return TextUtils.md5(key);
    }

    /**
     * If a category was never saved, the stored time falls back to 0, so it counts as expired.
     * Package-private, so only classes in this package can ask.
     */
    boolean expired(long categoryId) {
        long lastCachTime = prefs.get(getPrefsKey(categoryId), 0L);
        // cache lives for one hour
        return System.currentTimeMillis() - lastCachTime >= 3600000L;
    }

    /**
     * All deletes run inside one database transaction. Rows of the five mapped kinds are loaded
     * and then deleted one model at a time. Titles and buttons are removed with a single keyed
     * DELETE query.
     */
    private void clearCache(String key) {
        FlowManager.getDatabase(SportsDatabase.class)
            .executeTransaction(wrapper -> {
                CollectionUtils.perform(readFeedCache(key), o -> o.delete());
                CollectionUtils.perform(readPollsCache(key), o -> o.delete());
                CollectionUtils.perform(readTrendsCache(key), o -> o.delete());
                CollectionUtils.perform(readVideoGalleryCache(key), o -> o.delete());
                CollectionUtils.perform(readMatchesBlocksCache(key), o -> o.delete());
                new Delete().from(SectionTitleCache.class).where(SectionTitleCache_Table.key.eq(key)).execute();
                new Delete().from(SectionButtonCache.class).where(SectionButtonCache_Table.key.eq(key)).execute();
            });
    }

}
