/*
 * Supplies a tournament's document feed and its matches for a chosen day. Feed pages and single
 * documents come from FeedApi, and the cache and preference keys for the inherited caching are
 * built from the tag id and feed types. getMatches fetches a day's matches from TournamentApi,
 * turns each into a FeedMatchItem and sorts them by time. When ads are shown, it also attaches a
 * betting promo to the list. The result is wrapped in a single TournamentMatchesItem and delivered
 * inside a list on the main thread.
 */
package ru.pelrorex.modules.match.sources;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import ru.pelrorex.modules.core.api.params.DocType;
import ru.pelrorex.modules.core.bookmakers.Bookmaker;
import ru.pelrorex.modules.core.ui.items.Item;
import ru.pelrorex.modules.core.ads.ShowAdHolder;
import ru.pelrorex.modules.core.util.rx.RxExtensionsKt;
import ru.pelrorex.modules.feed.api.FeedApi;
import ru.pelrorex.modules.feed.api.model.Feed;
import ru.pelrorex.modules.feed.api.model.FeedWrapper;
import ru.pelrorex.modules.feed.cache.FeedCacheManager;
import ru.pelrorex.modules.feed.legacy.cache.AbstractFeedDataSource;
import ru.pelrorex.modules.feed.ui.builders.FeedItemBuilder;
import ru.pelrorex.modules.match.api.TournamentApi;
import ru.pelrorex.modules.core.api.model.bookmakers.BookmakerCoefsTarget;
import ru.pelrorex.modules.match.legacy.api.model.Match;
import ru.pelrorex.modules.match.legacy.api.model.MatchBettingPromo;
import ru.pelrorex.modules.match.legacy.api.model.MatchDTO;
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDay;
import ru.pelrorex.modules.match.legacy.api.model.MatchOfDayTarget;
import ru.pelrorex.modules.match.legacy.ui.builders.MatchBuilder;
import ru.pelrorex.modules.match.legacy.util.MatchStatusExtensions;
import ru.pelrorex.modules.match.repository.BookmakerCoefsRepository;
import ru.pelrorex.modules.match.repository.MatchRepository;
import ru.pelrorex.modules.match.sources.params.TournamentFeedParams;
import ru.pelrorex.modules.match.ui.items.teamfeed.FeedMatchItem;
import ru.pelrorex.modules.match.ui.items.tournament.TournamentMatchesItem;
import ru.pelrorex.modules.utils.CollectionUtils;

import rx.Completable;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TournamentFeedSource extends AbstractFeedDataSource<TournamentFeedParams> {

    /**
     * Formats the day as year, month, day digits for the matches request; formatting happens when
     * getMatches is called, not on the io scheduler.
     */
    private final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    private FeedApi api;
    private MatchRepository matchRepository;
    private BookmakerCoefsRepository coefsRepository;
    private TournamentApi tournamentApi;
    private MatchBuilder matchBuilder;

    public TournamentFeedSource(FeedApi api, TournamentApi tournamentApi, MatchRepository matchRepository,
                                BookmakerCoefsRepository coefsRepository, MatchBuilder matchBuilder,
                                FeedItemBuilder feedItemBuilder, FeedCacheManager feedCacheManager, ShowAdHolder showAd) {
        super(feedItemBuilder, feedCacheManager, showAd);

        this.api = api;
        this.matchRepository = matchRepository;
        this.coefsRepository = coefsRepository;
        this.tournamentApi = tournamentApi;
        this.matchBuilder = matchBuilder;
    }

    @Override
    public String getCacheKey(TournamentFeedParams params) {
        // Arrays.toString gives a bracketed, comma-separated list, so each combination of feed
        // types gets its own key; Locale.US keeps the digits ASCII.
        String docs = Arrays.toString(params.getFeedTypes());
        return String.format(Locale.US, "tournament_feed_cache_%d_%s", params.getTagId(), docs);
    }

    @Override
    public String getPreferencesKey(TournamentFeedParams params) {
        String docs = Arrays.toString(params.getFeedTypes());
        // Uses the same parts as the cache key under a different prefix, so each cache entry has a
        // matching timestamp key.
        return String.format(Locale.US, "key_tournament_feed_last_cache_time_%d_%s", params.getTagId(), docs);
    }

    @Override
    public Observable<List<Feed>> getLoadListObservable(TournamentFeedParams params) {
        final List<Long> tagList = params.getTagsList();
        // FeedWrapper::unwrap turns the response into the plain List<Feed> that the base class
        // works with.
        return api.getTagListFeed(tagList, 30, params.getLastItemTimestamp(), params.getFeedTypes(), 0, 2).map(FeedWrapper::unwrap);
    }

    public Observable<List<TournamentMatchesItem>> getMatches(TournamentFeedParams params, Date date) {
        // DTOs are built on io and sorted by time, collected into one list, given a promo and
        // wrapped. Any error becomes an empty stream, and the filter drops a wrapper with no
        // matches. Because of the final toList, subscribers always get a list with either zero or
        // one TournamentMatchesItem: a day without matches, or a failed request, yields an empty
        // list.
        return tournamentApi.getMatches(params.getTournamentId(), params.getCategoryId(), sdf.format(date)).subscribeOn(Schedulers.io())
                .flatMapIterable(dtos -> dtos)
                 .map(this::buildMatch)
                .sorted((o1, o2) -> (int) (o1.getTime() - o2.getTime()))
                .toList()
                .flatMap(a -> this.addBettingPromo(params, date, a))
                .map(this::buildMatchItems)
                .onErrorResumeNext(Observable.empty())
                .filter(this::filterEmpty)
                .toList()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * With ads off, the list is returned untouched. Otherwise the match-of-day promo is tried
     * first, and the same mutated list instance is emitted afterwards.
     */
    private Observable<List<FeedMatchItem>> addBettingPromo(TournamentFeedParams params, Date date,
                                                                       List<FeedMatchItem> matchItems) {
        if (!showAd.get()) {
            return Observable.just(matchItems);
        }
        // The repository call is a suspend function: it runs blocking on the io scheduler below.
        Completable matchOfDayPromo = Observable.fromCallable(() -> BuildersKt.<MatchOfDay>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> matchRepository.getMatchOfDay(CollectionUtils.list(params.getCategoryId()), date, (int) params.getTagId(),
                        (int) Bookmaker.FONBET.getId(), MatchOfDayTarget.TOURNAMENT_FEED, continuation)))
                .map(matchOfDay -> {
                    // The match of day is built from its own response, and its promo comes from
                    // that same response.
                    FeedMatchItem match = this.buildMatch(matchOfDay);
                    match.setMatchBettingPromo(matchOfDay.getPromo());
                    return match;
                })
                .doOnNext(m -> {
                    // Keeps the match of day unique in the list: for [A, B, C] with B as match of
                    // day, the plain B is removed and the promo copy is inserted first, giving
                    // [B', A, C].
                    int index = CollectionUtils.indexOf(matchItems, item -> item.getMatchId() == m.getMatchId());
                    if (index >= 0) {
                        matchItems.remove(index);
                    }
                    matchItems.add(0, m);
                }).toCompletable();
        // first(predicate) signals an error when every match has ended, and onErrorComplete below
        // turns that into plain completion.
        Completable unfinishedMatchPromo = Observable.from(matchItems)
                .first(it -> !MatchStatusExtensions.isEnded(it.getMatchStatus()))
                .flatMap(this::addBettingPromo)
                .toCompletable();
        // The fallback is subscribed only when the match-of-day chain fails, so at most one promo
        // is added. Its own errors are swallowed, so the list is emitted whichever path runs.
        return matchOfDayPromo.onErrorResumeNext(t -> unfinishedMatchPromo.onErrorComplete())
                .andThen(Observable.just(matchItems))
                .subscribeOn(Schedulers.io());
    }

    private Observable<FeedMatchItem> addBettingPromo(FeedMatchItem match) {
        // Blocks on the subscribing thread; a null promo is rejected by first, so the Observable
        // fails instead of emitting the match.
        return Observable.fromCallable(() -> BuildersKt.<MatchBettingPromo>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> coefsRepository.getBettingPromo(match.getMatchId(), Bookmaker.FONBET, BookmakerCoefsTarget.TOURNAMENT_FEED, continuation)))
                .first(it -> it != null)
                .map(bettingPromo -> {
                    match.setMatchBettingPromo(bettingPromo);
                    return match;
                });
    }

    private FeedMatchItem buildMatch(MatchDTO matchDTO) {
        return this.buildMatch(matchBuilder.build(matchDTO));
    }

    /**
     * Reads tournament, status, result and both teams from the match, so each of them must be
     * present.
     */
    private FeedMatchItem buildMatch(Match match) {
        // A tournament page has no team of its own, so teamTagId stays 0; the penalty win flag is 1
        // when that team has a penalty score.
        return new FeedMatchItem(
                0L,
                match.getId(),
                match.getTournament().getName(),
                null,
                match.getStatus().getValue(),
                match.getStatus(),
                null,
                match.getTime(),
                match.getResult().name(),
                false,
                match.getHomeTeam().getName(),
                match.getHomeTeam().getTagId(),
                match.getGuestTeam().getTagId(),
                match.getHomeTeam().getPenaltyScore(),
                match.getGuestTeam().getPenaltyScore(),
                match.getHomeTeam().getScore(),
                match.getHomeTeam().hasPenaltyScore() ? 1 : 0,
                match.getHomeTeam().getLogoUrl(),
                match.getGuestTeam().getName(),
                match.getGuestTeam().getScore(),
                match.getGuestTeam().hasPenaltyScore() ? 1 : 0,
                match.getGuestTeam().getLogoUrl(),
                true,
                null,
                false,
                false,
                FeedMatchItem.Companion.getVIEW_TYPE_TOURNAMENT());
    }

    private TournamentMatchesItem buildMatchItems(List<FeedMatchItem> matches) {
        TournamentMatchesItem item = new TournamentMatchesItem();
        item.setMatches(matches);
        return item;
    }

    /**
     * The cast holds because only TournamentMatchesItem values reach this filter in getMatches.
     */
    private Boolean filterEmpty(Item item) {
        TournamentMatchesItem matchesItem = (TournamentMatchesItem) item;
        return matchesItem.getMatches().size() > 0;
    }

    @Override
    public Observable<Feed> getLoadItemObservable(TournamentFeedParams params) {
        final Observable<Feed> feedContent;
        // Each supported type tags the loaded content with its own doc type id, and NEWS and
        // MATERIAL share one endpoint with a different path word. Any other type returns an error
        // Observable instead of throwing.
        switch (params.getDocType()) {
            case NEWS:
                feedContent = api.getFeedContent("news", params.getId()).map(a -> a.setDocTypeId(DocType.NEWS.getId()));
                break;
            case MATERIAL:
                feedContent = api.getFeedContent("material", params.getId()).map(a -> a.setDocTypeId(DocType.MATERIAL.getId()));
                break;
            case BLOG_POST:
                feedContent = api.getBlogPostContent(params.getId()).map(a -> a.setDocTypeId(DocType.BLOG_POST.getId()));
                break;
            default:
                feedContent = Observable.error(new IllegalStateException("can not load feed content, wrong doc type specified: " + params.getDocType().getTypeName()));
        }
        return feedContent;
    }
}
